/*
 * Binds SettingActivity's eighteen view fields to views found by id under a root view, and clears
 * them again, in the ButterKnife binder style. Construction fills every field at once and throws
 * if an id is missing or a view has the wrong class. unbind nulls each field and drops the
 * activity reference, so the activity's null checks on views such as tv_update_red see null after
 * unbinding.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Searches from the decor view, so it must run after the activity's content view is set.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views that only receive clicks (v_nick, cv_avator, v_push, rl_update and v_account) are
    // bound as plain View with no cast, matching their View field types.
    target.v_nick = Utils.findRequiredView(source, R.id.v_nick, "field 'v_nick'");
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", MedTextView.class);
    target.cv_avator = Utils.findRequiredView(source, R.id.cv_avator, "field 'cv_avator'");
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.v_push = Utils.findRequiredView(source, R.id.v_push, "field 'v_push'");
    target.rv_cache = Utils.findRequiredViewAsType(source, R.id.rv_cache, "field 'rv_cache'", RelativeLayout.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.rl_update = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update'");
    target.tv_update_red = Utils.findRequiredViewAsType(source, R.id.tv_update_red, "field 'tv_update_red'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.v_account = Utils.findRequiredView(source, R.id.v_account, "field 'v_account'");
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_vcode = Utils.findRequiredViewAsType(source, R.id.tv_vcode, "field 'tv_vcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind: the target reference is cleared below, so a repeat call
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.v_nick = null;
    target.tv_nick = null;
    target.cv_avator = null;
    target.iv_avator = null;
    target.v_push = null;
    target.rv_cache = null;
    target.tv_cache_size = null;
    target.rl_update = null;
    target.tv_update_red = null;
    target.tv_address = null;
    target.tv_about = null;
    target.v_account = null;
    target.tv_logout = null;
    target.tv_version = null;
    target.tv_vcode = null;
  }
}
