/*
 * Looks up the seven views that PhoneDeniedDialog uses in the inflated layout and assigns them to
 * its fields. unbind clears them exactly once.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.permisson.PhoneRuleView;

public class PhoneDeniedDialog_ViewBinding implements Unbinder {
    private PhoneDeniedDialog target;

    public PhoneDeniedDialog_ViewBinding(PhoneDeniedDialog target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the layout lacks the id. The dialog's
        // null checks on these fields therefore only matter after unbind.
        target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
        target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The nsv field is cast to ScrollView, and initView passes that ScrollView to the
        // overscroll helper.
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", ScrollView.class);
        // The lookup fails if v_phone_rule is not a PhoneRuleView in the layout.
        target.v_phone_rule = Utils.findRequiredViewAsType(source, R.id.v_phone_rule, "field 'v_phone_rule'", PhoneRuleView.class);
        target.v_setting = Utils.findRequiredView(source, R.id.v_setting, "field 'v_setting'");
        target.v_keepon = Utils.findRequiredView(source, R.id.v_keepon, "field 'v_keepon'");
    }

    @Override
    public void unbind() {
        PhoneDeniedDialog target = this.target;
        // A repeated unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the dialog's views be collected while the fragment itself
        // lives on.
        target.fl_root = null;
        target.iv_close = null;
        target.toolbar = null;
        target.nsv = null;
        target.v_phone_rule = null;
        target.v_setting = null;
        target.v_keepon = null;
    }
}
