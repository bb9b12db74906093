/*
 * Binds SearchResultFrg's tab strip, view pager and background view to the layout by id, failing
 * on a missing or mistyped view. unbind nulls all three fields again.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.BGView;
import com.jalvadex.app.mrjx.view.vp.NoEdgeViewPager;

public class SearchResultFrg_ViewBinding implements Unbinder {
    private SearchResultFrg target;

    public SearchResultFrg_ViewBinding(SearchResultFrg target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoEdgeViewPager.class);
        target.v_bg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'v_bg'", BGView.class);
    }

    @Override
    public void unbind() {
        SearchResultFrg target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.vp = null;
        target.v_bg = null;
    }
}
