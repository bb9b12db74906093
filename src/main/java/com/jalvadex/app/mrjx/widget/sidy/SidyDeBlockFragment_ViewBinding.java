/*
 * Connects SidyDeBlockFragment's four view fields to the views with matching ids under source, and
 * clears them on unbind. findRequiredView throws if an id is missing from the inflated layout, and
 * findRequiredViewAsType also requires toolbar to be a Toolbar.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyDeBlockFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private SidyDeBlockFragment target;

  public SidyDeBlockFragment_ViewBinding(SidyDeBlockFragment target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_know = Utils.findRequiredView(source, R.id.v_know, "field 'v_know'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyDeBlockFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.v_know = null;
    target.iv_close = null;
  }
}
