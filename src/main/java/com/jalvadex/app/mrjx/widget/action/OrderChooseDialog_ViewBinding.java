/*
 * Looks up each view of the OrderChooseDialog layout by id and writes it into the dialog's
 * matching package-visible field, then clears those fields again on unbind. The constructor needs
 * source to be the already inflated layout; unbind may run only once per binding.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class OrderChooseDialog_ViewBinding implements Unbinder {
    private OrderChooseDialog target;

    public OrderChooseDialog_ViewBinding(OrderChooseDialog target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field if the id is missing from
        // source; the AsType variant also casts, here the toolbar to Toolbar.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
        target.v_jd = Utils.findRequiredView(source, R.id.v_jd, "field 'v_jd'");
        target.v_tb = Utils.findRequiredView(source, R.id.v_tb, "field 'v_tb'");
        target.v_pdd = Utils.findRequiredView(source, R.id.v_pdd, "field 'v_pdd'");
        target.v_elm = Utils.findRequiredView(source, R.id.v_elm, "field 'v_elm'");
        target.v_mt = Utils.findRequiredView(source, R.id.v_mt, "field 'v_mt'");
        target.v_cancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'v_cancle'");
    }

    @Override
    public void unbind() {
        OrderChooseDialog target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.v_all = null;
        target.v_jd = null;
        target.v_tb = null;
        target.v_pdd = null;
        target.v_elm = null;
        target.v_mt = null;
        target.v_cancle = null;
    }
}
