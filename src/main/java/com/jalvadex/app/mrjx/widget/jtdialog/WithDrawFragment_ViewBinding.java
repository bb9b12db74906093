/*
 * Butter Knife binder for WithDrawFragment: the constructor finds each of the nine @BindView views
 * in source by id and writes it into the target's field. Each lookup is required, so a missing
 * view or one of the wrong type raises an error naming the field. unbind nulls those fields and
 * the stored target; a second unbind throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;

/**
 * 提现
 *
 */
public class WithDrawFragment_ViewBinding implements Unbinder {
  private WithDrawFragment target;

  public WithDrawFragment_ViewBinding(WithDrawFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // root and v_layout are only used as plain Views, so they are bound without a type check.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.v_layout = Utils.findRequiredView(source, R.id.v_layout, "field 'v_layout'");
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_input_hint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tv_input_hint'", TextView.class);
    target.tv_withdraw_num = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'tv_withdraw_num'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.rv_withdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rv_withdraw'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    WithDrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above instead of clearing
    // again.
    this.target = null;

    target.toolbar = null;
    target.iv_close = null;
    target.root = null;
    target.v_layout = null;
    target.et_input = null;
    target.tv_input_hint = null;
    target.tv_withdraw_num = null;
    target.tv_all = null;
    target.rv_withdraw = null;
  }
}
