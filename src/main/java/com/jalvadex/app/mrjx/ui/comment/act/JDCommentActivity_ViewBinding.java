/*
 * Binds JDCommentActivity's toolbar, back icon, title, SKU header and comment list by id through
 * ButterKnife, checking each view's type, and clears those fields on unbind.
 */
package com.jalvadex.app.mrjx.ui.comment.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.sku.JDcommentSkuView;

public class JDCommentActivity_ViewBinding implements Unbinder {
  private JDCommentActivity target;

  @UiThread
  public JDCommentActivity_ViewBinding(JDCommentActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCommentActivity_ViewBinding(JDCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, so layout
    // mismatches fail at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_sku_jd = Utils.findRequiredViewAsType(source, R.id.v_sku_jd, "field 'v_sku_jd'", JDcommentSkuView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    JDCommentActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.v_sku_jd = null;
    target.rv = null;
  }
}
