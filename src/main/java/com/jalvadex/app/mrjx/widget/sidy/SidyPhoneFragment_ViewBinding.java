/*
 * Connects SidyPhoneFragment's nine view fields to the views with matching ids under source, and
 * clears them on unbind. findRequiredView throws for a missing id. findRequiredViewAsType also
 * throws when toolbar, the title, the three description views or v_setting are not of the declared
 * type.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidyPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private SidyPhoneFragment target;

  public SidyPhoneFragment_ViewBinding(SidyPhoneFragment target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
    target.v_keepon = Utils.findRequiredView(source, R.id.v_keepon, "field 'v_keepon'");
    // v_setting is declared as a TextView, so the view with that id must be a TextView or the
    // constructor throws.
    target.v_setting = Utils.findRequiredViewAsType(source, R.id.v_setting, "field 'v_setting'", TextView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    SidyPhoneFragment target = this.target;
    // A second unbind throws rather than clearing the nine fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_desc3 = null;
    target.v_keepon = null;
    target.v_setting = null;
    target.iv_close = null;
  }
}
