/*
 * Fills the six annotated view fields of a TXShareFragment from its inflated layout and clears
 * them again on unbind. Required-view lookups throw when an id is absent. Typed lookups also check
 * the class, so toolbar must be a Toolbar and tv_tx_point a TextView.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class TXShareFragment_ViewBinding implements Unbinder {
  private TXShareFragment target;

  @UiThread
  public TXShareFragment_ViewBinding(TXShareFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tv_tx_point = Utils.findRequiredViewAsType(source, R.id.tv_tx_point, "field 'tv_tx_point'", TextView.class);
    target.ll_wechat = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
    target.ll_moment = Utils.findRequiredView(source, R.id.ll_moment, "field 'll_moment'");
    target.v_cancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'v_cancle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TXShareFragment target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.tv_tx_point = null;
    target.ll_wechat = null;
    target.ll_moment = null;
    target.v_cancle = null;
  }
}
