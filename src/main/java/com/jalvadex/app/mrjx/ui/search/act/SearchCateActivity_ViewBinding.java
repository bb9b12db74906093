/*
 * Butter Knife view binding for SearchCateActivity. The constructor finds the toolbar, both
 * buttons, the tab layout and the pager by id and assigns them to the activity's fields, and fails
 * if any required view is missing. The one-argument form searches from the window's decor view.
 * unbind nulls every field and the stored target.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class SearchCateActivity_ViewBinding implements Unbinder {
    private SearchCateActivity target;

    public SearchCateActivity_ViewBinding(SearchCateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCateActivity_ViewBinding(SearchCateActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_side = Utils.findRequiredView(source, R.id.iv_side, "field 'iv_side'");
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchCateActivity target = this.target;
        // A second unbind finds the target already null and throws, so unbind may be called only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_back = null;
        target.iv_side = null;
        target.tabs = null;
        target.vp = null;
    }
}
