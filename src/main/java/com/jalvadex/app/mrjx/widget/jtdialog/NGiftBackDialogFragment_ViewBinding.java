/*
 * Connects NGiftBackDialogFragment's six view fields to views found by id under the given root
 * view, and unbind sets them back to null.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class NGiftBackDialogFragment_ViewBinding implements Unbinder {
  private NGiftBackDialogFragment target;

  public NGiftBackDialogFragment_ViewBinding(NGiftBackDialogFragment target, View source) {
    this.target = target;

    // A missing id makes the constructor fail with the quoted field name; only toolbar is checked
    // against a specific class, the others stay plain View.
    target.v_root = Utils.findRequiredView(source, R.id.v_root, "field 'v_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.v_stay = Utils.findRequiredView(source, R.id.v_stay, "field 'v_stay'");
    target.tv_out = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    NGiftBackDialogFragment target = this.target;
    // Nulling target first means a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_root = null;
    target.toolbar = null;
    target.v_bg = null;
    target.v_stay = null;
    target.tv_out = null;
    target.iv_close = null;
  }
}
