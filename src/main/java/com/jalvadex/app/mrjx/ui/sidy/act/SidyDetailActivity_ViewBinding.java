/*
 * Connects each @BindView field of SidyDetailActivity to the view with the matching id under a
 * root view, and unbind sets them all back to null. Lookups use required finders, so a layout
 * missing one of these ids fails at bind time with an error naming the field. The activity is held
 * in target until unbind, which may run only once.
 */
package com.jalvadex.app.mrjx.ui.sidy.act;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.sidy.SidyBoardView;
import com.jalvadex.app.mrjx.view.sidy.SidyGuessView;
import com.jalvadex.app.mrjx.view.sidy.SidySignView;
import com.jalvadex.app.mrjx.view.sidy.SidySuspenView;
import com.jalvadex.app.mrjx.view.toolbar.SidyToolbar;

public class SidyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private SidyDetailActivity target;

    @UiThread
    public SidyDetailActivity_ViewBinding(SidyDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SidyDetailActivity_ViewBinding(SidyDetailActivity target, View source) {
        this.target = target;

        // Each lookup checks the view's type and names the field in its error message if the id is
        // absent or the type differs.
        target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
        // v_rule is a plain View, so no type check is made.
        target.v_rule = Utils.findRequiredView(source, R.id.v_rule, "field 'v_rule'");
        target.iv_blow = Utils.findRequiredViewAsType(source, R.id.iv_blow, "field 'iv_blow'", ImageView.class);
        target.iv_above = Utils.findRequiredViewAsType(source, R.id.iv_above, "field 'iv_above'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", SidyToolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
        target.v_sign = Utils.findRequiredViewAsType(source, R.id.v_sign, "field 'v_sign'", SidySignView.class);
        target.v_board = Utils.findRequiredViewAsType(source, R.id.v_board, "field 'v_board'", SidyBoardView.class);
        target.v_guess = Utils.findRequiredViewAsType(source, R.id.v_guess, "field 'v_guess'", SidyGuessView.class);
        target.v_suspen = Utils.findRequiredViewAsType(source, R.id.v_suspen, "field 'v_suspen'", SidySuspenView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SidyDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the throw above.
        this.target = null;

        // After this, the activity's null checks skip these views in its callbacks.
        target.coor = null;
        target.v_rule = null;
        target.iv_blow = null;
        target.iv_above = null;
        target.toolbar = null;
        target.gd_toolbar = null;
        target.appbar = null;
        target.collaps_toolbar = null;
        target.v_sign = null;
        target.v_board = null;
        target.v_guess = null;
        target.v_suspen = null;
        target.tabs = null;
        target.vp = null;
    }
}
