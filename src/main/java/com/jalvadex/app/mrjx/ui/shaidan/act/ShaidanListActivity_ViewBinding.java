/*
 * Binds eleven views of a ShaidanListActivity layout into that activity's fields and clears them
 * again on unbind. Each view is looked up by id under one root view and, where a type is given,
 * cast to it. unbind may run only once: it drops the target first, so a second call throws.
 */
package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

@SuppressLint("RestrictedApi")
public class ShaidanListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ShaidanListActivity target;

    @UiThread
    public ShaidanListActivity_ViewBinding(ShaidanListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShaidanListActivity_ViewBinding(ShaidanListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source, and uses the quoted field
        // name in the error message; the class argument casts the found view.
        target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
        target.v_comment = Utils.findRequiredView(source, R.id.v_comment, "field 'v_comment'");
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_top = Utils.findRequiredView(source, R.id.fl_top, "field 'fl_top'");
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // The field mPager is filled from the id pager, so the field name and the id name differ
        // here.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.v_bot = Utils.findRequiredView(source, R.id.v_bot, "field 'v_bot'");
        target.rv_recommeds = Utils.findRequiredViewAsType(source, R.id.rv_recommeds, "field 'rv_recommeds'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShaidanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind fails at the
        // check above instead of nulling fields again.
        this.target = null;

        target.coor = null;
        target.v_comment = null;
        target.appbar = null;
        target.collaps_toolbar = null;
        target.tv_title = null;
        target.fl_top = null;
        target.nsv = null;
        target.mPager = null;
        target.iv_back = null;
        target.v_bot = null;
        target.rv_recommeds = null;
    }
}
