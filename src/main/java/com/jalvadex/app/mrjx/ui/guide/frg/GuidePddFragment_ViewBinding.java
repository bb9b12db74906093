/*
 * Binds GuidePddFragment's annotated fields, including the description text, to views in an
 * inflated layout and clears them on unbind.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class GuidePddFragment_ViewBinding implements Unbinder {
    private GuidePddFragment target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws, with the field
     * name in the message. save is bound as a plain View, so any view type is accepted.
     */
    public GuidePddFragment_ViewBinding(GuidePddFragment target, View source) {
        this.target = target;

        target.nest = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nest'", ViewGroup.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'iv_bg_top'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", ViewGroup.class);
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.save = Utils.findRequiredView(source, R.id.save, "field 'save'");
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a second call to unbind throws instead of clearing the
        // fields again.
        GuidePddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nest = null;
        target.tv_desc = null;
        target.iv_bg_top = null;
        target.ll_content = null;
        target.iv_qrcode = null;
        target.save = null;
    }
}
