/*
 * Binds LuckInviteDialog's five views by id from the inflated layout and sets them back to null on
 * unbind.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LuckInviteDialog_ViewBinding implements Unbinder {
  private LuckInviteDialog target;

  @UiThread
  public LuckInviteDialog_ViewBinding(LuckInviteDialog target, View source) {
    // All five lookups are required and throw on a missing id, and toolbar and iv_bitmap also
    // throw on a wrong type. center and iv_close must exist in the layout even though the dialog
    // never reads them.
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
    target.iv_bitmap = Utils.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'iv_bitmap'", ImageView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // One unbind per binding: target is cleared first, so a second call throws
    // IllegalStateException. Afterwards the dialog's bound views are all null.
    LuckInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.center = null;
    target.iv_bitmap = null;
    target.iv_close = null;
  }
}
