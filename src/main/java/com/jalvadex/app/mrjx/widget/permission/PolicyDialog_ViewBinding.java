/*
 * Looks up the six views of PolicyDialog in its inflated layout and stores them in its fields.
 * unbind resets them to null a single time.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  public PolicyDialog_ViewBinding(PolicyDialog target, View source) {
    this.target = target;

    // A missing id throws at bind time with the field named in the message.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_title must be a MedTextView in the layout, or the typed lookup fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MedTextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_cancle = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'");
    // tv_sure is typed as TextView, while tv_cancle only needs to be a plain View.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyDialog target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_hint = null;
    target.tv_cancle = null;
    target.tv_sure = null;
  }
}
