/*
 * Connects the activity's annotated view fields to the views found by id under a source view, and
 * clears them again on unbind. Each lookup is required and checked against the field's type, so a
 * missing or mistyped view fails at bind time. unbind can run only once per binding.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvadex.app.mrjx.R;

public class PurchasedRecordActivity_ViewBinding implements Unbinder {
  private PurchasedRecordActivity target;

  @UiThread
  public PurchasedRecordActivity_ViewBinding(PurchasedRecordActivity target) {
    // Uses the window's decor view as the source, so all ids are looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedRecordActivity_ViewBinding(PurchasedRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_mount = Utils.findRequiredViewAsType(source, R.id.tv_mount, "field 'tv_mount'", TextView.class);
    target.tv_return_point = Utils.findRequiredViewAsType(source, R.id.tv_return_point, "field 'tv_return_point'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedRecordActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity no longer holds its views.
    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_mount = null;
    target.tv_return_point = null;
    target.tv_return = null;
    target.iv_null = null;
    target.rv_chats = null;
  }
}
