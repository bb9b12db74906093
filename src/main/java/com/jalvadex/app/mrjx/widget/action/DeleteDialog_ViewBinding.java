/*
 * Assigns DeleteDialog's root, toolbar, v_delete and v_cancle from the inflated view; only toolbar
 * is checked against a type. A missing id fails in the constructor. unbind clears the four fields
 * and throws IllegalStateException if it is called again.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_delete = Utils.findRequiredView(source, R.id.v_delete, "field 'v_delete'");
        target.v_cancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'v_cancle'");
    }

    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.v_delete = null;
        target.v_cancle = null;
    }
}
