/*
 * Fills the four IRCActivity view fields from the activity's decor view or a given root, and
 * clears them on unbind. Each lookup is required, so a layout missing any of these ids fails at
 * bind time rather than later. unbind works once only; a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class IRCActivity_ViewBinding implements Unbinder {
  private IRCActivity target;

  public IRCActivity_ViewBinding(IRCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IRCActivity_ViewBinding(IRCActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    IRCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_back = null;
    target.mPager = null;
  }
}
