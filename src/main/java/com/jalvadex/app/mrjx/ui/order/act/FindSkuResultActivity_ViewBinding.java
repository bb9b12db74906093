/*
 * Fills the view fields of FindSkuResultActivity by id from a root view and clears them again on
 * unbind. Every lookup is required, so a missing id throws an error naming the field. unbind may
 * run only once, and a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class FindSkuResultActivity_ViewBinding implements Unbinder {
    /**
     * The target is kept until unbind, and its null value afterwards is how a repeated unbind is
     * detected.
     */
    private FindSkuResultActivity target;

    public FindSkuResultActivity_ViewBinding(FindSkuResultActivity target) {
        // With no root view given, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FindSkuResultActivity_ViewBinding(FindSkuResultActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // v_null and v_result are declared as plain View, so they are fetched without a type cast.
        target.v_null = Utils.findRequiredView(source, R.id.v_null, "field 'v_null'");
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
        target.v_result = Utils.findRequiredView(source, R.id.v_result, "field 'v_result'");
        target.rv_skus = Utils.findRequiredViewAsType(source, R.id.rv_skus, "field 'rv_skus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindSkuResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind fails fast.
        this.target = null;

        target.toolbar = null;
        target.tv_title = null;
        target.iv_back = null;
        target.nsv = null;
        target.v_null = null;
        target.tv_null = null;
        target.v_result = null;
        target.rv_skus = null;
    }
}
