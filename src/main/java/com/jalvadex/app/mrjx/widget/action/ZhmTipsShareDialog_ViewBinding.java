/*
 * Connects ZhmTipsShareDialog's annotated view fields to views in its inflated layout: the
 * constructor looks each id up in source and writes the result straight into the field, and
 * unbind() sets them all back to null. BaseDialogFragment obtains an instance from
 * ButterKnife.bind in onViewCreated and calls unbind during its teardown in destory.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;

public class ZhmTipsShareDialog_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(), which clears it.
     */
    private ZhmTipsShareDialog target;

    @UiThread
    public ZhmTipsShareDialog_ViewBinding(ZhmTipsShareDialog target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from source, and
        // the typed lookups also fail when the view is not of the given class; root, tv_wx and
        // tv_moment need only be plain Views.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sku_mark = Utils.findRequiredViewAsType(source, R.id.sku_mark, "field 'sku_mark'", MarkView.class);
        target.sku_title = Utils.findRequiredViewAsType(source, R.id.sku_title, "field 'sku_title'", TextView.class);
        target.sku_nprice = Utils.findRequiredViewAsType(source, R.id.sku_nprice, "field 'sku_nprice'", NPLinearLayout.class);
        target.sku_oprice = Utils.findRequiredViewAsType(source, R.id.sku_oprice, "field 'sku_oprice'", OPLinearLayout.class);
        target.sku_tv_tip = Utils.findRequiredViewAsType(source, R.id.sku_tv_tip, "field 'sku_tv_tip'", TextView.class);
        target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", ImageView.class);
        target.sku_zhm_desc = Utils.findRequiredViewAsType(source, R.id.sku_zhm_desc, "field 'sku_zhm_desc'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_wx = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
        target.tv_moment = Utils.findRequiredView(source, R.id.tv_moment, "field 'tv_moment'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhmTipsShareDialog target = this.target;
        // A second unbind is an error; target is cleared before the fields so this binding cannot
        // be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.sku_mark = null;
        target.sku_title = null;
        target.sku_nprice = null;
        target.sku_oprice = null;
        target.sku_tv_tip = null;
        target.sku_img = null;
        target.sku_zhm_desc = null;
        target.tv_date = null;
        target.tv_tips = null;
        target.tv_wx = null;
        target.tv_moment = null;
    }
}
