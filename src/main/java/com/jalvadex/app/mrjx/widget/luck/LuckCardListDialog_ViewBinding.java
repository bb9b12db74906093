/*
 * Binds LuckCardListDialog's five annotated views, including the CommLayout pager, from the
 * inflated source view into its package-private fields. rv_chats is not among them because it is
 * created in code. unbind() nulls the same fields once and throws on a second call.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class LuckCardListDialog_ViewBinding implements Unbinder {
  private LuckCardListDialog target;

  public LuckCardListDialog_ViewBinding(LuckCardListDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_card_title = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tv_card_title'", TextView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    LuckCardListDialog target = this.target;
    // A second unbind() throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_card_title = null;
    target.iv_close = null;
    target.mPager = null;
  }
}
