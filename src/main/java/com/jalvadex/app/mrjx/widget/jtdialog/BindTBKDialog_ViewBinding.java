/*
 * Binds the four views of the Taobao binding dialog from a view tree by id, and clears them on
 * unbind. A layout missing any of the ids makes construction fail with an error naming that field.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class BindTBKDialog_ViewBinding implements Unbinder {
  private BindTBKDialog target;

  public BindTBKDialog_ViewBinding(BindTBKDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    BindTBKDialog target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.sure = null;
    target.iv_close = null;
  }
}
