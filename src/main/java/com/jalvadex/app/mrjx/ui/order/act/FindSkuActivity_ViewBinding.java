/*
 * Connects FindSkuActivity's view fields to its layout. The constructors look up each id in the
 * given root view, or in the window's decor view by default, and assign the result to the matching
 * field. unbind sets all those fields back to null.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.SearchEditText;

public class FindSkuActivity_ViewBinding implements Unbinder {
  private FindSkuActivity target;

  public FindSkuActivity_ViewBinding(FindSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, while the
   * screen is built, rather than showing up later as a null field.
   */
  public FindSkuActivity_ViewBinding(FindSkuActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", SearchEditText.class);
    target.v_hint = Utils.findRequiredView(source, R.id.v_hint, "field 'v_hint'");
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_search = Utils.findRequiredView(source, R.id.v_search, "field 'v_search'");
  }

  @Override
  public void unbind() {
    FindSkuActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.et_input = null;
    target.v_hint = null;
    target.iv_clear = null;
    target.nsv = null;
    target.v_search = null;
  }
}
