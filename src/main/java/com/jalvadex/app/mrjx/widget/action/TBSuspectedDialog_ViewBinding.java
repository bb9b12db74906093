/*
 * Connects the suspected-order dialog's layout ids to its view fields and releases them again. The
 * constructor requires each id in the inflated source view, and typed lookups also check the
 * view's class, so a missing id or a mismatch fails as soon as binding happens. unbind nulls the
 * same fields and throws if called a second time.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class TBSuspectedDialog_ViewBinding implements Unbinder {
    private TBSuspectedDialog target;

    public TBSuspectedDialog_ViewBinding(TBSuspectedDialog target, View source) {
        this.target = target;

        // Bound as plain Views, since these are only used as click targets or for a background
        // colour.
        target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_sku_title = Utils.findRequiredViewAsType(source, R.id.tv_sku_title, "field 'tv_sku_title'", TextView.class);
        target.tv_payprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tv_payprice'", TextView.class);
        target.v_notfind = Utils.findRequiredView(source, R.id.v_notfind, "field 'v_notfind'");
        target.v_find = Utils.findRequiredView(source, R.id.v_find, "field 'v_find'");
        target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    }

    @Override
    public void unbind() {
        TBSuspectedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the dialog reference first; that null is what makes a repeated unbind throw.
        this.target = null;

        target.fl_root = null;
        target.toolbar = null;
        target.iv_img = null;
        target.tv_sku_title = null;
        target.tv_payprice = null;
        target.v_notfind = null;
        target.v_find = null;
        target.iv_close = null;
    }
}
