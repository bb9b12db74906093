/*
 * Connects TXSuccessFragment's annotated fields to views in its inflated layout. The constructor
 * looks up each required ID in source and assigns it, failing with an exception that names the
 * field when a view is missing or of the wrong type. unbind nulls every field once and throws if
 * it is called a second time.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class TXSuccessFragment_ViewBinding implements Unbinder {
  private TXSuccessFragment target;

  public TXSuccessFragment_ViewBinding(TXSuccessFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tv_tx_point = Utils.findRequiredViewAsType(source, R.id.tv_tx_point, "field 'tv_tx_point'", TextView.class);
    target.v_tx_share = Utils.findRequiredView(source, R.id.v_tx_share, "field 'v_tx_share'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    TXSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.tv_tx_point = null;
    target.v_tx_share = null;
    target.iv_close = null;
  }
}
