/*
 * ButterKnife binding: the constructor finds the three views by id in the source view and assigns
 * them to the fragment's fields. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind clears those fields.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchChannelView;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchJDFrg_ViewBinding implements Unbinder {
  private SearchJDFrg target;

  public SearchJDFrg_ViewBinding(SearchJDFrg target, View source) {
    this.target = target;

    target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
    target.sv_channel = Utils.findRequiredViewAsType(source, R.id.sv_channel, "field 'sv_channel'", SearchChannelView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    SearchJDFrg target = this.target;
    // unbind works once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_type = null;
    target.sv_channel = null;
    target.mPager = null;
  }
}
