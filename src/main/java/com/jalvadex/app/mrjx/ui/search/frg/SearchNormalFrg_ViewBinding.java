/*
 * Fills the fragment's five bound view fields from the inflated root by id, checking each view's
 * type. unbind() sets them back to null and can succeed only once per binding.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;

public class SearchNormalFrg_ViewBinding implements Unbinder {
  private SearchNormalFrg target;

  public SearchNormalFrg_ViewBinding(SearchNormalFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // is used in the message.
    target.nest = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nest'", ScrollView.class);
    target.sku_title_hint = Utils.findRequiredView(source, R.id.sku_title_hint, "field 'sku_title_hint'");
    target.v_sku = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", GoodSkuView.class);
    target.clear_his = Utils.findRequiredView(source, R.id.clear_his, "field 'clear_his'");
    target.his_flow = Utils.findRequiredViewAsType(source, R.id.his_flow, "field 'his_flow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchNormalFrg target = this.target;
    // A second unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nest = null;
    target.sku_title_hint = null;
    target.v_sku = null;
    target.clear_his = null;
    target.his_flow = null;
  }
}
