/*
 * Connects a ShaidanImgFragment to the views of its inflated layout. The constructor finds each
 * view by id under source and stores it in the matching fragment field, and unbind sets those
 * fields back to null. Lookups go through findRequiredView, so a layout lacking any of these ids
 * fails at binding time instead of leaving a null field.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ShaidanImgFragment_ViewBinding implements Unbinder {
  private ShaidanImgFragment target;

  @UiThread
  public ShaidanImgFragment_ViewBinding(ShaidanImgFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_direct = Utils.findRequiredViewAsType(source, R.id.tv_direct, "field 'tv_direct'", TextView.class);
    target.v_upload = Utils.findRequiredView(source, R.id.v_upload, "field 'v_upload'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaidanImgFragment target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_hint = null;
    target.tv_direct = null;
    target.v_upload = null;
    target.iv_close = null;
    target.root = null;
  }
}
