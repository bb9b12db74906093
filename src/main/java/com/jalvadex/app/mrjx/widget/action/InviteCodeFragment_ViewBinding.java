/*
 * Binds InviteCodeFragment's five views by id from the inflated layout and sets them back to null
 * on unbind.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class InviteCodeFragment_ViewBinding implements Unbinder {
  private InviteCodeFragment target;

  @UiThread
  public InviteCodeFragment_ViewBinding(InviteCodeFragment target, View source) {
    // Each lookup is required and throws if the id is missing; toolbar and input are also checked
    // against their types, so a layout mismatch fails at bind time.
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.tv_close = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close'");
    target.tv_bind = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: a second call finds target null and throws. The nulled fields are
    // why InviteCodeFragment checks input for null.
    InviteCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.input = null;
    target.tv_close = null;
    target.tv_bind = null;
  }
}
