/*
 * Connects each view field of SkuTipsShareDialog to its view and clears them again. The
 * constructor looks every id up in source; ButterKnife's findRequiredView throws
 * IllegalStateException when an id is absent, and the AsType variant also casts to the field's
 * class. unbind nulls the target's fields and the stored target, so a second unbind throws.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;

public class SkuTipsShareDialog_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private SkuTipsShareDialog target;

    public SkuTipsShareDialog_ViewBinding(SkuTipsShareDialog target, View source) {
        this.target = target;

        // The description string names the field in the exception message when the lookup fails.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sku_mark = Utils.findRequiredViewAsType(source, R.id.sku_mark, "field 'sku_mark'", MarkView.class);
        target.sku_title = Utils.findRequiredViewAsType(source, R.id.sku_title, "field 'sku_title'", TextView.class);
        target.sku_disc_hint = Utils.findRequiredViewAsType(source, R.id.sku_disc_hint, "field 'sku_disc_hint'", TextView.class);
        target.sku_disc = Utils.findRequiredView(source, R.id.sku_disc, "field 'sku_disc'");
        target.sku_tv_disc = Utils.findRequiredViewAsType(source, R.id.sku_tv_disc, "field 'sku_tv_disc'", TextView.class);
        target.sku_nprice = Utils.findRequiredViewAsType(source, R.id.sku_nprice, "field 'sku_nprice'", NPLinearLayout.class);
        target.sku_oprice = Utils.findRequiredViewAsType(source, R.id.sku_oprice, "field 'sku_oprice'", OPLinearLayout.class);
        target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_wx = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
        target.tv_moment = Utils.findRequiredView(source, R.id.tv_moment, "field 'tv_moment'");
    }

    @Override
    public void unbind() {
        SkuTipsShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the dialog's views be released while the fragment object
        // lives on.
        target.root = null;
        target.toolbar = null;
        target.sku_mark = null;
        target.sku_title = null;
        target.sku_disc_hint = null;
        target.sku_disc = null;
        target.sku_tv_disc = null;
        target.sku_nprice = null;
        target.sku_oprice = null;
        target.sku_img = null;
        target.tv_tips = null;
        target.tv_wx = null;
        target.tv_moment = null;
    }
}
