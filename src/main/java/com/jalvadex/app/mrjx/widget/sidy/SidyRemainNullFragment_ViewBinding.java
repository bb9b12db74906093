/*
 * Looks up the four views of a SidyRemainNullFragment by id under the given root and stores them
 * in the fragment's fields; unbind nulls those fields and drops the target.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyRemainNullFragment_ViewBinding implements Unbinder {
  private SidyRemainNullFragment target;

  public SidyRemainNullFragment_ViewBinding(SidyRemainNullFragment target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null when the id is absent from the layout.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_know = Utils.findRequiredView(source, R.id.v_know, "field 'v_know'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyRemainNullFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.v_know = null;
    target.iv_close = null;
  }
}
