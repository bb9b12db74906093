/*
 * Connects SidyNotEnoughFragment's five view fields, including the message TextView tv_content, to
 * the views with matching ids under source, and clears them on unbind. A missing id throws, and so
 * do toolbar or tv_content views of the wrong type.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyNotEnoughFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private SidyNotEnoughFragment target;

  public SidyNotEnoughFragment_ViewBinding(SidyNotEnoughFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.v_know = Utils.findRequiredView(source, R.id.v_know, "field 'v_know'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyNotEnoughFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fl_root = null;
    target.tv_content = null;
    target.v_know = null;
    target.iv_close = null;
  }
}
