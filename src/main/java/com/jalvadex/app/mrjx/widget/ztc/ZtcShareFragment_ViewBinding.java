/*
 * Looks up the five views of ZtcShareFragment by id in the given source view and stores them in
 * its fields. unbind clears those fields again and can be called only once.
 */
package com.jalvadex.app.mrjx.widget.ztc;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ZtcShareFragment_ViewBinding implements Unbinder {
    private ZtcShareFragment target;

    public ZtcShareFragment_ViewBinding(ZtcShareFragment target, View source) {
        this.target = target;

        // Each lookup throws an error that names the field when the id is not in source. The
        // AsType lookups also check the view's class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
        target.v_wechat = Utils.findRequiredView(source, R.id.v_wechat, "field 'v_wechat'");
        target.v_moment = Utils.findRequiredView(source, R.id.v_moment, "field 'v_moment'");
    }

    @Override
    public void unbind() {
        ZtcShareFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.root = null;
        target.tv_txt = null;
        target.v_wechat = null;
        target.v_moment = null;
    }
}
