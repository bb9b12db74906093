/*
 * Looks up the five view fields of SidyEnterActivity by id from a root view, and sets them back to
 * null on unbind.
 */
package com.jalvadex.app.mrjx.ui.sidy.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyEnterActivity_ViewBinding implements Unbinder {
  private SidyEnterActivity target;

  public SidyEnterActivity_ViewBinding(SidyEnterActivity target) {
    // When only the activity is given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SidyEnterActivity_ViewBinding(SidyEnterActivity target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the field, if the id is not in the layout, so a
    // missing view fails at bind time rather than on first use.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_join = Utils.findRequiredView(source, R.id.v_join, "field 'v_join'");
    target.v_ignore = Utils.findRequiredView(source, R.id.v_ignore, "field 'v_ignore'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyEnterActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.v_join = null;
    target.v_ignore = null;
    target.iv_close = null;
  }
}
