/*
 * Fills the activity's view fields with views found by id and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one takes any root and fails for
 * any id that is missing or of the wrong type. unbind may run once; a second call throws because
 * target is already null.
 */
package com.jalvadex.app.mrjx.ui.withdraw.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private WithDrawActivity target;

    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Searches the whole window, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or mistyped view reports which
        // binding failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // coor, v_rule and v_withdraw are declared as plain View, so they are found without a type
        // check.
        target.coor = Utils.findRequiredView(source, R.id.coor, "field 'coor'");
        target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tv_unsettlement = Utils.findRequiredViewAsType(source, R.id.tv_unsettlement, "field 'tv_unsettlement'", TextView.class);
        target.v_rule = Utils.findRequiredView(source, R.id.v_rule, "field 'v_rule'");
        target.tv_settlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
        target.v_withdraw = Utils.findRequiredView(source, R.id.v_withdraw, "field 'v_withdraw'");
        target.tv_settlement_num = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num, "field 'tv_settlement_num'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views after unbind.
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.coor = null;
        target.collaps_toolbar = null;
        target.appbar = null;
        target.tv_unsettlement = null;
        target.v_rule = null;
        target.tv_settlement = null;
        target.v_withdraw = null;
        target.tv_settlement_num = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
