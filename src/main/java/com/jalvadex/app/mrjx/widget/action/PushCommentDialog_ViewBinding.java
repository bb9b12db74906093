/*
 * Looks up the four views PushCommentDialog needs in its inflated layout and writes them into its
 * fields; unbind nulls them again. The required-view lookups fail at once when an id is missing or
 * has the wrong type, so the layout must keep all four.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class PushCommentDialog_ViewBinding implements Unbinder {
    private PushCommentDialog target;

    public PushCommentDialog_ViewBinding(PushCommentDialog target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_push_comment = Utils.findRequiredViewAsType(source, R.id.et_push_comment, "field 'et_push_comment'", EditText.class);
        target.v_send = Utils.findRequiredView(source, R.id.v_send, "field 'v_send'");
    }

    @Override
    public void unbind() {
        PushCommentDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.et_push_comment = null;
        target.v_send = null;
    }
}
