/*
 * Connects each bound field of NGiftCateActivity to its view by id, and later clears the same
 * fields. The constructor looks up every field in the given root and fails on a missing view or a
 * wrong type. unbind nulls the fields once and refuses to run a second time.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;
import com.jalvadex.commonwidget.NoScrollViewPager;

public class NGiftCateActivity_ViewBinding implements Unbinder {
    private NGiftCateActivity target;

    public NGiftCateActivity_ViewBinding(NGiftCateActivity target) {
        // Without a root view it searches the activity window's decor view, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NGiftCateActivity_ViewBinding(NGiftCateActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent, and the typed form also checks the class,
        // naming the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_bg_top = Utils.findRequiredView(source, R.id.v_bg_top, "field 'v_bg_top'");
        target.v_bg_bot1 = Utils.findRequiredView(source, R.id.v_bg_bot1, "field 'v_bg_bot1'");
        target.v_bg_bot2 = Utils.findRequiredView(source, R.id.v_bg_bot2, "field 'v_bg_bot2'");
        target.v_bg_bot3 = Utils.findRequiredView(source, R.id.v_bg_bot3, "field 'v_bg_bot3'");
        target.iv_coins = Utils.findRequiredView(source, R.id.iv_coins, "field 'iv_coins'");
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.ll_container = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
        target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", NewGiftBottomView.class);
    }

    @Override
    public void unbind() {
        NGiftCateActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.v_bg_top = null;
        target.v_bg_bot1 = null;
        target.v_bg_bot2 = null;
        target.v_bg_bot3 = null;
        target.iv_coins = null;
        target.iv_back = null;
        target.ll_container = null;
        target.tabs = null;
        target.vp = null;
        target.v_bot = null;
    }
}
