/*
 * Connects HintFragment's four view fields to views found by id under the given root view, and
 * unbind sets them back to null.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class HintFragment_ViewBinding implements Unbinder {
  private HintFragment target;

  public HintFragment_ViewBinding(HintFragment target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from source makes the constructor fail, with the
    // quoted field name in the error.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    HintFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_hint = null;
    target.tv_cancle = null;
  }
}
