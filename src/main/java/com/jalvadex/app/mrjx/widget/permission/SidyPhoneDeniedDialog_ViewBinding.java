/*
 * Binds each view field of a SidyPhoneDeniedDialog to the view with the matching id under a given
 * root, and nulls those fields again on unbind.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.permisson.PhoneRuleView;

public class SidyPhoneDeniedDialog_ViewBinding implements Unbinder {
  private SidyPhoneDeniedDialog target;

  public SidyPhoneDeniedDialog_ViewBinding(SidyPhoneDeniedDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent. The typed lookups also require
    // a Toolbar and a PhoneRuleView under those ids.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_phone_rule = Utils.findRequiredViewAsType(source, R.id.v_phone_rule, "field 'v_phone_rule'", PhoneRuleView.class);
    target.v_setting = Utils.findRequiredView(source, R.id.v_setting, "field 'v_setting'");
    target.v_keepon = Utils.findRequiredView(source, R.id.v_keepon, "field 'v_keepon'");
  }

  @Override
  public void unbind() {
    SidyPhoneDeniedDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's null checks on v_phone_rule and its buttons cover the state left by these
    // assignments.
    target.fl_root = null;
    target.iv_close = null;
    target.toolbar = null;
    target.v_phone_rule = null;
    target.v_setting = null;
    target.v_keepon = null;
  }
}
