/*
 * Connects OrderZanActionFragment's six layout views to its fields and clears them again. The
 * constructor finds each id inside source, checking type for the toolbar and the three custom
 * order views, and assigns it to the target. unbind nulls the same six fields and drops the target
 * reference, so it works only once per binding.
 */
package com.jalvadex.app.mrjx.widget.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.order.zan.OrderAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnZanView;

public class OrderZanActionFragment_ViewBinding implements Unbinder {
  private OrderZanActionFragment target;

  public OrderZanActionFragment_ViewBinding(OrderZanActionFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three custom views are type-checked at bind time. A layout that uses another class for
    // these ids fails here, not later in initUI.
    target.v_unzan = Utils.findRequiredViewAsType(source, R.id.v_unzan, "field 'v_unzan'", OrderUnZanView.class);
    target.v_unassit = Utils.findRequiredViewAsType(source, R.id.v_unassit, "field 'v_unassit'", OrderUnAssitedZanView.class);
    target.v_assit = Utils.findRequiredViewAsType(source, R.id.v_assit, "field 'v_assit'", OrderAssitedZanView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    OrderZanActionFragment target = this.target;
    // Guards against double unbinding, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_unzan = null;
    target.v_unassit = null;
    target.v_assit = null;
    target.iv_close = null;
  }
}
