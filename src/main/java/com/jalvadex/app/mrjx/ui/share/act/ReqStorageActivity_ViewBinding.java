/*
 * Binds the toolbar of ReqStorageActivity and clears it again. The single-argument constructor
 * searches the window's decor view, and unbind nulls the field.
 */
package com.jalvadex.app.mrjx.ui.share.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ReqStorageActivity_ViewBinding implements Unbinder {
  private ReqStorageActivity target;

  @UiThread
  public ReqStorageActivity_ViewBinding(ReqStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReqStorageActivity_ViewBinding(ReqStorageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqStorageActivity target = this.target;
    // Because target is nulled after the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
