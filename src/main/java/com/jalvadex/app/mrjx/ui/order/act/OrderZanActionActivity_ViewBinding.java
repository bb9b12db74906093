/*
 * Fills the activity's annotated view fields by finding each id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * required lookup throws, naming the field, when the id is absent or the view has the wrong type.
 * unbind works once; a second call throws because target is already null.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.order.zan.OrderAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnZanView;

public class OrderZanActionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private OrderZanActionActivity target;

  public OrderZanActionActivity_ViewBinding(OrderZanActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderZanActionActivity_ViewBinding(OrderZanActionActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_unzan = Utils.findRequiredViewAsType(source, R.id.v_unzan, "field 'v_unzan'", OrderUnZanView.class);
    target.v_unassit = Utils.findRequiredViewAsType(source, R.id.v_unassit, "field 'v_unassit'", OrderUnAssitedZanView.class);
    target.v_assit = Utils.findRequiredViewAsType(source, R.id.v_assit, "field 'v_assit'", OrderAssitedZanView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    OrderZanActionActivity target = this.target;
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
