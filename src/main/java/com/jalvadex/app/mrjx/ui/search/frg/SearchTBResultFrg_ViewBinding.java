/*
 * Binds the fragment's sv_type and mPager fields from the inflated view and clears them on unbind,
 * where a second unbind throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.search.SearchTypeView;

public class SearchTBResultFrg_ViewBinding implements Unbinder {
    private SearchTBResultFrg target;

    public SearchTBResultFrg_ViewBinding(SearchTBResultFrg target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and names the
        // quoted field in the message.
        target.sv_type = Utils.findRequiredViewAsType(source, R.id.sv_type, "field 'sv_type'", SearchTypeView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        SearchTBResultFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_type = null;
        target.mPager = null;
    }
}
