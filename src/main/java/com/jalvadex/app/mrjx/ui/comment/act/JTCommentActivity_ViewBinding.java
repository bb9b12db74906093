/*
 * Binds the comment activity's view fields to views in a layout and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and casts it to the field's type. unbind nulls every field and the
 * stored target.
 */
package com.jalvadex.app.mrjx.ui.comment.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comment.ABottomView;
import com.jalvadex.app.mrjx.view.sku.JDcommentSkuView;

public class JTCommentActivity_ViewBinding implements Unbinder {
  private JTCommentActivity target;

  public JTCommentActivity_ViewBinding(JTCommentActivity target) {
    // Searches from the decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public JTCommentActivity_ViewBinding(JTCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under source or
    // the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_sku_jd = Utils.findRequiredViewAsType(source, R.id.v_sku_jd, "field 'v_sku_jd'", JDcommentSkuView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IRecyclerView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", ABottomView.class);
  }

  @Override
  public void unbind() {
    JTCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind usable once: a second call meets the null check above and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.v_sku_jd = null;
    target.rv = null;
    target.v_bot = null;
  }
}
