/*
 * Assigns CommentHandleDialog's bound fields from the inflated view: v_reply is checked as a
 * RoundFrameLayout, toolbar as a Toolbar and tv_reply as a TextView, while root, v_delete and
 * v_cancle are plain Views. Every lookup is required, so a missing id fails in the constructor.
 * unbind clears all six fields and may run only once.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;

public class CommentHandleDialog_ViewBinding implements Unbinder {
    private CommentHandleDialog target;

    public CommentHandleDialog_ViewBinding(CommentHandleDialog target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_reply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'v_reply'", RoundFrameLayout.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        target.v_delete = Utils.findRequiredView(source, R.id.v_delete, "field 'v_delete'");
        target.v_cancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'v_cancle'");
    }

    @Override
    public void unbind() {
        CommentHandleDialog target = this.target;
        // Throws if unbind is called a second time, because target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.v_reply = null;
        target.tv_reply = null;
        target.v_delete = null;
        target.v_cancle = null;
    }
}
