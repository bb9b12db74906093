/*
 * Binds SearchAllFrg's sv_type and mPager fields to the views with ids sv_type and pager in the
 * given root view. Binding fails if either view is missing or of the wrong type. unbind clears
 * both fields and may run only once: a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.search.frg.jt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchAllFrg_ViewBinding implements Unbinder {
    private SearchAllFrg target;

    public SearchAllFrg_ViewBinding(SearchAllFrg target, View source) {
        this.target = target;

        target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        SearchAllFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_type = null;


        target.mPager = null;
    }
}
