/*
 * Connects HintSureFragment's nine view fields to views found by id under the given root view, and
 * unbind sets them all back to null.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class HintSureFragment_ViewBinding implements Unbinder {
  private HintSureFragment target;

  public HintSureFragment_ViewBinding(HintSureFragment target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from source makes the constructor fail with the quoted
    // field name in the message, and the AsType variants also check the view's class.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.cancle = Utils.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    HintSureFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw rather than clear
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_bg = null;
    target.tv_hint = null;
    target.tv_content = null;
    target.sure = null;
    target.tv_sure = null;
    target.cancle = null;
    target.tv_cancle = null;
  }
}
