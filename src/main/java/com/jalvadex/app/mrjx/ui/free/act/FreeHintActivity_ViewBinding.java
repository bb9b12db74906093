/*
 * Fills FreeHintActivity's five bound view fields from a root view and clears them on unbind. The
 * one-argument constructor searches the window's decor view. A missing id, or a toolbar or
 * rtv_hint of the wrong class, throws at bind time and names the field.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class FreeHintActivity_ViewBinding implements Unbinder {
  private FreeHintActivity target;

  public FreeHintActivity_ViewBinding(FreeHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeHintActivity_ViewBinding(FreeHintActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.rtv_hint = Utils.findRequiredViewAsType(source, R.id.rtv_hint, "field 'rtv_hint'", TextView.class);
    target.rtv_sure = Utils.findRequiredView(source, R.id.rtv_sure, "field 'rtv_sure'");
  }

  @Override
  public void unbind() {
    FreeHintActivity target = this.target;
    // Unbinding twice throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_root = null;
    target.iv_close = null;
    target.rtv_hint = null;
    target.rtv_sure = null;
  }
}
