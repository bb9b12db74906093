/*
 * Butter Knife binder for ExplainPermissionDialog: the constructor finds all eight bound views in
 * source by id and writes them into the dialog's fields. Views typed as TextView or Toolbar are
 * cast by findRequiredViewAsType, and missing ids make the lookup fail with the field name in the
 * message. unbind nulls every one of those fields and the target reference.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ExplainPermissionDialog_ViewBinding implements Unbinder {
  private ExplainPermissionDialog target;

  public ExplainPermissionDialog_ViewBinding(ExplainPermissionDialog target, View source) {
    this.target = target;

    // Lookup order does not matter; each field is assigned independently from source.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.cancle = Utils.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplainPermissionDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_bg = null;
    target.tv_hint = null;
    target.sure = null;
    target.tv_sure = null;
    target.cancle = null;
    target.tv_cancle = null;
  }
}
