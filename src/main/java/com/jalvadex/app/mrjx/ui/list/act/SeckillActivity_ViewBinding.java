/*
 * Binds five views of a SeckillActivity from a root view into the activity's fields when
 * constructed, and sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing id or a view of the wrong
 * type fails during construction.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;

public class SeckillActivity_ViewBinding implements Unbinder {
    private SeckillActivity target;

    public SeckillActivity_ViewBinding(SeckillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeckillActivity_ViewBinding(SeckillActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
        target.luckmission = Utils.findRequiredViewAsType(source, R.id.luckmission, "field 'luckmission'", LuckMissionView.class);
    }

    @Override
    public void unbind() {
        SeckillActivity target = this.target;
        // Unbind clears target to null, so a second call to unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.mPager = null;
        target.luckmission = null;
    }
}
