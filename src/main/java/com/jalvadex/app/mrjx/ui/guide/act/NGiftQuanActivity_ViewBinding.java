/*
 * Binds the seven view fields of NGiftQuanActivity from a layout and clears them again. The
 * two-argument constructor looks up each id under the given root and fails if a view is missing or
 * of the wrong type. unbind nulls every field and drops the activity reference, so a second call
 * throws.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;

public class NGiftQuanActivity_ViewBinding implements Unbinder {
    private NGiftQuanActivity target;

    /**
     * Uses the whole window as the search root, so it only succeeds once the activity's content
     * view has been set.
     */
    public NGiftQuanActivity_ViewBinding(NGiftQuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NGiftQuanActivity_ViewBinding(NGiftQuanActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_bg1 = Utils.findRequiredView(source, R.id.v_bg1, "field 'v_bg1'");
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.ll_container = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", NewGiftBottomView.class);
    }

    @Override
    public void unbind() {
        NGiftQuanActivity target = this.target;
        // The released target reference marks the bindings as cleared, so repeated unbind calls
        // fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.v_bg1 = null;
        target.iv_back = null;
        target.ll_container = null;
        target.tabs = null;
        target.vp = null;
        target.v_bot = null;
    }
}
