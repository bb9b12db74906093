/*
 * Wires GuideFragment's annotated fields to views in an inflated layout and clears them again. The
 * fragment's fields must stay non-private for these direct assignments.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type makes the constructor
     * throw, with the field name in the message. save is bound as a plain View.
     */
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        target.nest = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nest'", ViewGroup.class);
        target.iv_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'iv_bg_top'", ImageView.class);
        target.iv_bg_bot = Utils.findRequiredViewAsType(source, R.id.iv_bg_bot, "field 'iv_bg_bot'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", ViewGroup.class);
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.save = Utils.findRequiredView(source, R.id.save, "field 'save'");
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind finds null and
        // throws instead of running twice.
        GuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nest = null;
        target.iv_bg_top = null;
        target.iv_bg_bot = null;
        target.ll_content = null;
        target.iv_qrcode = null;
        target.save = null;
    }
}
