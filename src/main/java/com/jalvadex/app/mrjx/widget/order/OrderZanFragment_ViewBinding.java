/*
 * Connects OrderZanFragment's four layout views to its fields and nulls them on unbind. The
 * toolbar and OrderZanView are type-checked while being found. A missing id makes the constructor
 * fail.
 */
package com.jalvadex.app.mrjx.widget.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.order.OrderZanView;

public class OrderZanFragment_ViewBinding implements Unbinder {
  private OrderZanFragment target;

  public OrderZanFragment_ViewBinding(OrderZanFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_zan = Utils.findRequiredViewAsType(source, R.id.v_zan, "field 'v_zan'", OrderZanView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    OrderZanFragment target = this.target;
    // unbind is single-use: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_zan = null;
    target.iv_close = null;
  }
}
