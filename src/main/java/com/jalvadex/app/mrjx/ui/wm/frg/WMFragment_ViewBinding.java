/*
 * Wires the four view fields of a WMFragment to views found by id in the given root, and clears
 * them again on unbind, which throws if the bindings were already cleared.
 */
package com.jalvadex.app.mrjx.ui.wm.frg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class WMFragment_ViewBinding implements Unbinder {
  private WMFragment target;

  @UiThread
  public WMFragment_ViewBinding(WMFragment target, View source) {
    this.target = target;

    // These required lookups throw an exception naming the field when an id is missing from the
    // layout, instead of leaving the field null.
    target.v_top_img = Utils.findRequiredView(source, R.id.v_top_img, "field 'v_top_img'");
    target.iv_wm_logo = Utils.findRequiredViewAsType(source, R.id.iv_wm_logo, "field 'iv_wm_logo'", ImageView.class);
    target.iv_wm_title = Utils.findRequiredViewAsType(source, R.id.iv_wm_title, "field 'iv_wm_title'", ImageView.class);
    target.iv_wm_bg = Utils.findRequiredViewAsType(source, R.id.iv_wm_bg, "field 'iv_wm_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any second unbind call fail the check above.
    this.target = null;

    target.v_top_img = null;
    target.iv_wm_logo = null;
    target.iv_wm_title = null;
    target.iv_wm_bg = null;
  }
}
