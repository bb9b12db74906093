/*
 * Looks up all nine views of a SidyRemainUseFragment by id under the given root and stores them in
 * the fragment's fields. The toolbar, the title and the four price rows are cast to their declared
 * types along the way. unbind nulls every field and drops the target.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.sidy.SidyUsePointView;

public class SidyRemainUseFragment_ViewBinding implements Unbinder {
  private SidyRemainUseFragment target;

  public SidyRemainUseFragment_ViewBinding(SidyRemainUseFragment target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType throws rather than returning null when the id is missing or the view
    // is of another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_oprice = Utils.findRequiredViewAsType(source, R.id.v_oprice, "field 'v_oprice'", SidyUsePointView.class);
    target.v_discount = Utils.findRequiredViewAsType(source, R.id.v_discount, "field 'v_discount'", SidyUsePointView.class);
    target.v_remain = Utils.findRequiredViewAsType(source, R.id.v_remain, "field 'v_remain'", SidyUsePointView.class);
    target.v_nprice = Utils.findRequiredViewAsType(source, R.id.v_nprice, "field 'v_nprice'", SidyUsePointView.class);
    target.v_know = Utils.findRequiredView(source, R.id.v_know, "field 'v_know'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyRemainUseFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_title = null;
    target.v_oprice = null;
    target.v_discount = null;
    target.v_remain = null;
    target.v_nprice = null;
    target.v_know = null;
    target.iv_close = null;
  }
}
