/*
 * Looks up the five views that OrderZanHintFragment needs in its inflated layout and stores them
 * in its package-visible fields. unbind sets those fields back to null once.
 */
package com.jalvadex.app.mrjx.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class OrderZanHintFragment_ViewBinding implements Unbinder {
    private OrderZanHintFragment target;

    public OrderZanHintFragment_ViewBinding(OrderZanHintFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, naming the field in the message, so a
        // layout change fails at bind time.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // The AsType variant also casts the found view to the given class and fails if the type
        // does not match.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.v_sure = Utils.findRequiredView(source, R.id.v_sure, "field 'v_sure'");
        target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    }

    @Override
    public void unbind() {
        OrderZanHintFragment target = this.target;
        // The binding clears this.target first, so a second unbind call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.tv_desc = null;
        target.v_sure = null;
        target.iv_close = null;
    }
}
