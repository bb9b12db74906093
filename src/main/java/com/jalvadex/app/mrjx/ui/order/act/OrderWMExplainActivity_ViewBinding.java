/*
 * Binds the explanation page's toolbar, back icon and title to the activity's fields, and clears
 * them on unbind. Each lookup is required, so a missing view or a view of the wrong type throws
 * during binding.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class OrderWMExplainActivity_ViewBinding implements Unbinder {
    private OrderWMExplainActivity target;

    public OrderWMExplainActivity_ViewBinding(OrderWMExplainActivity target) {
        // The decor view lookup needs the content layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public OrderWMExplainActivity_ViewBinding(OrderWMExplainActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderWMExplainActivity target = this.target;
        // Guards against double unbinding, and drops the activity reference before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
    }
}
