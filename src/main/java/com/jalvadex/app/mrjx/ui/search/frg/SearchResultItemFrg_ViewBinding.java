/*
 * Fills the fragment's view fields by looking up each id in the inflated source view, and clears
 * them again on unbind. A required view that cannot be found makes construction throw.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class SearchResultItemFrg_ViewBinding implements Unbinder {
  private SearchResultItemFrg target;

  public SearchResultItemFrg_ViewBinding(SearchResultItemFrg target, View source) {
    this.target = target;

    target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", MedTextView.class);
    target.v_zy = Utils.findRequiredView(source, R.id.v_zy, "field 'v_zy'");
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", MedTextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultItemFrg target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as those in allUI and startLoading,
    // skip work once the view is gone.
    target.v_all = null;
    target.tv_all = null;
    target.v_zy = null;
    target.tv_zy = null;
    target.mPager = null;
  }
}
