/*
 * Binds the sign dialog's seven views into SidySignFragment's fields and clears them on unbind.
 * All lookups happen once, in the constructor. unbind() nulls its own target first, so it can run
 * only once, and it then nulls every field so the fragment holds no view afterwards.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SidySignFragment_ViewBinding implements Unbinder {
  private SidySignFragment target;

  @UiThread
  public SidySignFragment_ViewBinding(SidySignFragment target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SidySignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.sure = null;
    target.tv_sure = null;
    target.iv_close = null;
  }
}
