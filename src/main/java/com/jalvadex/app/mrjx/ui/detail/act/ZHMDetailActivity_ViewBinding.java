/*
 * Connects each view field of ZHMDetailActivity to the view with the matching id, and clears them
 * on unbind. The fields cover the toolbars, the app bar, the author header and the scroll content,
 * which holds the image, topic, SKU and comment views, plus a list and a bottom bar. The
 * single-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root view. Each lookup is required, so a missing id or a mismatched type fails
 * while binding. unbind clears every field once, and calling it a second time throws.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.detail.CommentView;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.zhm.ZhmBottomView;
import com.jalvadex.app.mrjx.view.zhm.ZhmImgView;
import com.jalvadex.app.mrjx.view.zhm.ZhmSkuListView;
import com.jalvadex.app.mrjx.view.zhm.ZhmSkuView;
import com.jalvadex.app.mrjx.view.zhm.ZhmTopicListView;

public class ZHMDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ZHMDetailActivity target;

  @UiThread
  public ZHMDetailActivity_ViewBinding(ZHMDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHMDetailActivity_ViewBinding(ZHMDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup checks that the found view can be cast to the field's declared class, so
    // changing a view's class in the layout without changing the field makes this fail here.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.toolbar_top = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar_top'", Toolbar.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", ADetailToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    // ll_gdetail_top and v_topics_bg are declared as plain View, so they are looked up without any
    // type check.
    target.ll_gdetail_top = Utils.findRequiredView(source, R.id.ll_gdetail_top, "field 'll_gdetail_top'");
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_zhm_imgs = Utils.findRequiredViewAsType(source, R.id.v_zhm_imgs, "field 'v_zhm_imgs'", ZhmImgView.class);
    target.v_topics_bg = Utils.findRequiredView(source, R.id.v_topics_bg, "field 'v_topics_bg'");
    target.v_topics = Utils.findRequiredViewAsType(source, R.id.v_topics, "field 'v_topics'", ZhmTopicListView.class);
    target.v_sku = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", ZhmSkuView.class);
    target.v_sku_list = Utils.findRequiredViewAsType(source, R.id.v_sku_list, "field 'v_sku_list'", ZhmSkuListView.class);
    target.v_comment = Utils.findRequiredViewAsType(source, R.id.v_comment, "field 'v_comment'", JTCommentView.class);
    target.v_jdcomment = Utils.findRequiredViewAsType(source, R.id.v_jdcomment, "field 'v_jdcomment'", CommentView.class);
    // The list field is an IRecyclerView, so the layout's rv element must be that class or a
    // subclass.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IRecyclerView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", ZhmBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHMDetailActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored activity reference first so this binder stops holding the activity.
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbind.
    target.coor = null;
    target.toolbar_top = null;
    target.gd_toolbar = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.ll_gdetail_top = null;
    target.iv_avator = null;
    target.tv_nick = null;
    target.tv_date = null;
    target.nsv = null;
    target.v_zhm_imgs = null;
    target.v_topics_bg = null;
    target.v_topics = null;
    target.v_sku = null;
    target.v_sku_list = null;
    target.v_comment = null;
    target.v_jdcomment = null;
    target.rv = null;
    target.v_bot = null;
  }
}
