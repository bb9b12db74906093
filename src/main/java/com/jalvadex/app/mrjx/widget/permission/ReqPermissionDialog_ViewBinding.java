/*
 * Binds each view field of a ReqPermissionDialog to the view with the matching id under a given
 * root, and nulls those fields again on unbind.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class ReqPermissionDialog_ViewBinding implements Unbinder {
  private ReqPermissionDialog target;

  /**
   * Each lookup throws, naming the field, if its id is missing under source. The typed lookups
   * also check the view's class, so the layout must hold a Toolbar and a MedTextView under those
   * ids.
   */
  public ReqPermissionDialog_ViewBinding(ReqPermissionDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MedTextView.class);
    target.tv_cancle = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'");
    target.tv_sure = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
  }

  @Override
  public void unbind() {
    ReqPermissionDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, which is the state its null checks on the
    // buttons and content view cover.
    target.fl_root = null;
    target.iv_close = null;
    target.toolbar = null;
    target.tv_content = null;
    target.tv_cancle = null;
    target.tv_sure = null;
  }
}
