/*
 * Binds the views of LuckFailedDialog. The constructor finds each required view by id in the given
 * root and stores it in the dialog's matching field, checking the type where the field is typed.
 * unbind sets all five fields back to null. Utils throws with the quoted field name if an id is
 * absent.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LuckFailedDialog_ViewBinding implements Unbinder {
  private LuckFailedDialog target;

  public LuckFailedDialog_ViewBinding(LuckFailedDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_luck_title = Utils.findRequiredViewAsType(source, R.id.tv_luck_title, "field 'tv_luck_title'", TextView.class);
    target.fl_get = Utils.findRequiredView(source, R.id.fl_get, "field 'fl_get'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    LuckFailedDialog target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_luck_title = null;
    target.fl_get = null;
    target.iv_close = null;
  }
}
