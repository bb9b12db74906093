/*
 * Binds the four views the fragment's layout must contain into its fields, and sets those fields
 * back to null on unbind.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class MimeZhmFragment_ViewBinding implements Unbinder {
  private MimeZhmFragment target;

  public MimeZhmFragment_ViewBinding(MimeZhmFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or has another view type, and the quoted
    // text names the field in that error.
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    MimeZhmFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_today = null;
    target.tv_month = null;
    target.tv_sum = null;
    target.mPager = null;
  }
}
