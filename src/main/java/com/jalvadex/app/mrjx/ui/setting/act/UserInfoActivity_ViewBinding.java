/*
 * Binds the user-info screen's toolbar, back icon, title, avatar row and image, and name row and
 * text into a UserInfoActivity's fields, then clears them again. The constructor looks up each
 * view by id in the given root and casts it to the field's type, failing at once if any view is
 * missing. unbind() may run only once, after which the activity's fields are null.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * With no root given, lookups run against the activity window's decor view, which holds the
   * whole content layout.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present in source with the declared type, or construction fails before the
   * activity sees a partly bound set of fields.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_avator = Utils.findRequiredViewAsType(source, R.id.rv_avator, "field 'rv_avator'", RelativeLayout.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.rv_name = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rv_name'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated call
    // finds null and throws.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.rv_avator = null;
    target.iv_avator = null;
    target.rv_name = null;
    target.tv_name = null;
  }
}
