/*
 * Finds the root, toolbar, confirm and close views of a SidyRemainReceiveFragment by id and writes
 * them into its fields; unbind clears the same four fields.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyRemainReceiveFragment_ViewBinding implements Unbinder {
  private SidyRemainReceiveFragment target;

  public SidyRemainReceiveFragment_ViewBinding(SidyRemainReceiveFragment target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    // The toolbar lookup also checks the view's class and throws on a mismatch or a missing id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_know = Utils.findRequiredView(source, R.id.v_know, "field 'v_know'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyRemainReceiveFragment target = this.target;
    // target is nulled before the fields are cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.v_know = null;
    target.iv_close = null;
  }
}
