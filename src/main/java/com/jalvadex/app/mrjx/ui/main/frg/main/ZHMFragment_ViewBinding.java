/*
 * Binds ZHMFragment's toolbar, tabs and vp fields to the views with matching ids in source, and
 * clears them again on unbind.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;

public class ZHMFragment_ViewBinding implements Unbinder {
    private ZHMFragment target;

    public ZHMFragment_ViewBinding(ZHMFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType uses the description string in its error when the view is missing
        // or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_zhm, "field 'tabs'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_zhm, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZHMFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabs = null;
        target.vp = null;
    }
}
