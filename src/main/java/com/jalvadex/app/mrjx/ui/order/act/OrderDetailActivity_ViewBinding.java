/*
 * Binds the detail page's toolbar, back icon, title and pager from the layout to the activity's
 * fields, and clears them again on unbind. Each lookup is required, so a missing view or a view of
 * the wrong type stops binding with an exception instead of leaving a null field.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Binding against the window's decor view means the layout must already be set, or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, and target is cleared first so the
        // activity is not kept alive by this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.mPager = null;
    }
}
