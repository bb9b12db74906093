/*
 * Binds the nickname screen's toolbar, back icon, title, confirm button and text input into a
 * UserNameActivity's fields. unbind() clears them once. Each view is looked up by id and cast to
 * its field type, and any missing or mistyped view fails construction.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  public UserNameActivity_ViewBinding(UserNameActivity target) {
    // With no root given, lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * rtv_sure is cast to RoundTextView, so the layout's confirm view must be that class. Otherwise
   * the lookup fails.
   */
  public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rtv_sure = Utils.findRequiredViewAsType(source, R.id.rtv_sure, "field 'rtv_sure'", RoundTextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.rtv_sure = null;
    target.input = null;
  }
}
