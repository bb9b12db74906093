/*
 * Binds SearchPDDResultFrg's filter bar and pager fields to views in the inflated layout by id,
 * failing if either view is missing or has the wrong type. It clears both fields again on unbind.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchPDDResultFrg_ViewBinding implements Unbinder {
    private SearchPDDResultFrg target;

    public SearchPDDResultFrg_ViewBinding(SearchPDDResultFrg target, View source) {
        this.target = target;

        target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        SearchPDDResultFrg target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_type = null;
        target.mPager = null;
    }
}
