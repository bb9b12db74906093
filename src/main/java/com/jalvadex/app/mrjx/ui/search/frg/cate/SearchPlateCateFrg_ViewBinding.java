/*
 * Fills SearchPlateCateFrg's tabs and vp fields from the inflated layout by the tabs_cate and
 * vp_cate ids, and throws, naming the field, if either view is missing or has the wrong type.
 * unbind nulls both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.search.frg.cate;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class SearchPlateCateFrg_ViewBinding implements Unbinder {
    private SearchPlateCateFrg target;

    public SearchPlateCateFrg_ViewBinding(SearchPlateCateFrg target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_cate, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_cate, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchPlateCateFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.vp = null;
    }
}
