/*
 * Binds NoticeSetActivity's view fields to the views in its layout and later releases them, in the
 * ButterKnife binder style. The constructor looks up each id under a root view and writes the
 * result straight into the activity's fields, so those fields must not be private. unbind nulls
 * the same fields and can run only once.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.SwitchView;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class NoticeSetActivity_ViewBinding implements Unbinder {
  private NoticeSetActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public NoticeSetActivity_ViewBinding(NoticeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSetActivity_ViewBinding(NoticeSetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", MedTextView.class);
    target.v_open = Utils.findRequiredViewAsType(source, R.id.v_open, "field 'v_open'", CardView.class);
    // tv_push_hint is bound as a plain View with no cast, so no particular view class is required
    // for that id.
    target.tv_push_hint = Utils.findRequiredView(source, R.id.tv_push_hint, "field 'tv_push_hint'");
    target.sv_push = Utils.findRequiredViewAsType(source, R.id.sv_push, "field 'sv_push'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSetActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the target reference is
    // cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_status = null;
    target.v_open = null;
    target.tv_push_hint = null;
    target.sv_push = null;
  }
}
