/*
 * Binds MimeLuckActivity's toolbar, title, back icon and paging container to its fields. The
 * search root is the window's decor view unless another root is given. unbind nulls those four
 * fields and the stored target.
 */
package com.jalvadex.app.mrjx.ui.luck.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class MimeLuckActivity_ViewBinding implements Unbinder {

  private MimeLuckActivity target;

  public MimeLuckActivity_ViewBinding(MimeLuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MimeLuckActivity_ViewBinding(MimeLuckActivity target, View source) {
    // Each lookup is required and typed, so a missing id or a view of another class fails at bind
    // time with the field named in the error.
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    MimeLuckActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.mPager = null;
  }
}
