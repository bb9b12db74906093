/*
 * Connects SearchCateFrg's ll, tabs and vp fields to views in its inflated layout by id, and
 * disconnects them again. The constructor throws, naming the field, if any id is missing or has
 * the wrong view type. unbind nulls the fields and the stored target, so it can run only once; a
 * second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.search.frg.cate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class SearchCateFrg_ViewBinding implements Unbinder {
    private SearchCateFrg target;

    public SearchCateFrg_ViewBinding(SearchCateFrg target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchCateFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
        target.tabs = null;
        target.vp = null;
    }
}
