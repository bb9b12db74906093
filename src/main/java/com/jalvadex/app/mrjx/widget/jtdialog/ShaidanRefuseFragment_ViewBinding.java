/*
 * Copies view references from the inflated layout of a ShaidanRefuseFragment into its six
 * annotated fields and later clears them. Each lookup is a required-view call, so a missing id
 * stops binding with an exception. The typed lookups also check the view class, such as
 * LinearLayout for ll_content.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ShaidanRefuseFragment_ViewBinding implements Unbinder {
  private ShaidanRefuseFragment target;

  @UiThread
  public ShaidanRefuseFragment_ViewBinding(ShaidanRefuseFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.fl_edit = Utils.findRequiredView(source, R.id.fl_edit, "field 'fl_edit'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaidanRefuseFragment target = this.target;
    // A second unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_content = null;
    target.fl_edit = null;
    target.iv_close = null;
    target.tv_hint = null;
    target.root = null;
  }
}
