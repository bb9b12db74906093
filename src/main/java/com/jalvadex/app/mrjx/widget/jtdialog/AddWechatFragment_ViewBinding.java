/*
 * Fills the fragment's four view fields from a view tree by id, and clears them again on unbind.
 * Each lookup is required, so a layout that lacks any of the ids makes construction fail with an
 * error naming the field.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class AddWechatFragment_ViewBinding implements Unbinder {
  private AddWechatFragment target;

  public AddWechatFragment_ViewBinding(AddWechatFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.v_add = Utils.findRequiredView(source, R.id.v_add, "field 'v_add'");
  }

  @Override
  public void unbind() {
    AddWechatFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_bg = null;
    target.v_add = null;
  }
}
