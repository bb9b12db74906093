/*
 * Looks up the sv_type and pager views in the given root and assigns them to the fragment's
 * fields; a missing view or a view of the wrong type makes the lookup fail. unbind() clears both
 * fields again.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchPDDFrg_ViewBinding implements Unbinder {
  private SearchPDDFrg target;

  public SearchPDDFrg_ViewBinding(SearchPDDFrg target, View source) {
    this.target = target;

    target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    SearchPDDFrg target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_type = null;
    target.mPager = null;
  }
}
