/*
 * Binds views for ZCQFragment: the constructor finds the toolbar and pager in the source view and
 * assigns them, failing if either is missing or of the wrong type. unbind clears both fields and
 * throws if called a second time.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class ZCQFragment_ViewBinding implements Unbinder {
    private ZCQFragment target;

    public ZCQFragment_ViewBinding(ZCQFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        ZCQFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mPager = null;
    }
}
