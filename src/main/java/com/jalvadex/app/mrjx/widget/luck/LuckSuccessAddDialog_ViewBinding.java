/*
 * Binds LuckSuccessAddDialog's four fields to views found by id in its layout and clears them
 * again in unbind. Binding must come before the dialog uses any field, and unbind succeeds only
 * once.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LuckSuccessAddDialog_ViewBinding implements Unbinder {
  private LuckSuccessAddDialog target;

  public LuckSuccessAddDialog_ViewBinding(LuckSuccessAddDialog target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw with the field name in its message, so all four
    // views must be present.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_get = Utils.findRequiredView(source, R.id.fl_get, "field 'fl_get'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    LuckSuccessAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.fl_get = null;
    target.iv_close = null;
  }
}
