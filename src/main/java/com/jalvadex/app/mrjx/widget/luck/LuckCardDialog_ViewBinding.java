/*
 * Binds LuckCardDialog's six annotated views from the inflated source view into its
 * package-private fields. Each id must be present, and tv_code, tv_hint and toolbar are
 * type-checked. unbind() nulls them and throws if called again.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LuckCardDialog_ViewBinding implements Unbinder {
  private LuckCardDialog target;

  public LuckCardDialog_ViewBinding(LuckCardDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.fl_get = Utils.findRequiredView(source, R.id.fl_get, "field 'fl_get'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    LuckCardDialog target = this.target;
    // Guards against unbinding twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_code = null;
    target.tv_hint = null;
    target.fl_get = null;
    target.iv_close = null;
  }
}
