/*
 * Looks up every view that ArticleListSkuDialog marks with @BindView in the inflated layout and
 * assigns it to that field; unbind clears the fields again. Each lookup is required, so a missing
 * id or a wrong view type fails in the constructor. unbind may run only once.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class ArticleListSkuDialog_ViewBinding implements Unbinder {
    private ArticleListSkuDialog target;

    public ArticleListSkuDialog_ViewBinding(ArticleListSkuDialog target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    }

    @Override
    public void unbind() {
        ArticleListSkuDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.container = null;
        target.iv_close = null;
        target.mPager = null;
    }
}
