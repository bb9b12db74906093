/*
 * Connects NoticeHintFragment's five layout views to its fields and later clears them. The
 * constructor finds each id inside source and stores the view on the target. unbind nulls the same
 * fields and forgets the target.
 */
package com.jalvadex.app.mrjx.widget.notice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class NoticeHintFragment_ViewBinding implements Unbinder {
  private NoticeHintFragment target;

  public NoticeHintFragment_ViewBinding(NoticeHintFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // findRequiredViewAsType also checks the type, so a layout with a missing id or a different
    // view class fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_cancle = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'");
  }

  @Override
  public void unbind() {
    NoticeHintFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.tv_hint = null;
    target.tv_sure = null;
    target.tv_cancle = null;
  }
}
