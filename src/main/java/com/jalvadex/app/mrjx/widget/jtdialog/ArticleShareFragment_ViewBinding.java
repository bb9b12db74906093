/*
 * Looks up the share dialog's five views by id in the given view tree and stores them in the
 * fragment's fields; unbind sets them all back to null. Every lookup is required, so a missing id
 * fails construction with a message naming the field.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ArticleShareFragment_ViewBinding implements Unbinder {
  private ArticleShareFragment target;

  public ArticleShareFragment_ViewBinding(ArticleShareFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.ll_wechat = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
    target.ll_moment = Utils.findRequiredView(source, R.id.ll_moment, "field 'll_moment'");
    target.v_cancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'v_cancle'");
  }

  @Override
  public void unbind() {
    ArticleShareFragment target = this.target;
    // Guards against a second unbind, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.ll_wechat = null;
    target.ll_moment = null;
    target.v_cancle = null;
  }
}
