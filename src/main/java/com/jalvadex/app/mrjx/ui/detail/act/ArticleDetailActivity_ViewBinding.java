/*
 * Finds the article detail screen's views by id and stores them in the activity's fields, then
 * clears those fields on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class makes binding throw at once. unbind() may run only once: it drops the target
 * first, and a second call throws IllegalStateException.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.view.zhm.ArticleBottomView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Null afterwards marks the bindings as cleared.
   */
  private ArticleDetailActivity target;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Searches the window's decor view, which contains the whole window hierarchy, so this should
    // run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // Each string names the field and is used in the error message when the id is missing or the
    // view has the wrong type.
    target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    // mPager is bound to R.id.pager as a CommLayout, so the field name and the id differ here.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
    target.gd_toolbar = Utils.findRequiredViewAsType(source, R.id.gd_toolbar, "field 'gd_toolbar'", ADetailToolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_top = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar_top'", Toolbar.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.v_topics = Utils.findRequiredViewAsType(source, R.id.v_topics, "field 'v_topics'", TopicListView.class);
    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
    // v_comment must be a JTCommentView, the comment list shown below the article.
    target.v_comment = Utils.findRequiredViewAsType(source, R.id.v_comment, "field 'v_comment'", JTCommentView.class);
    target.v_bot = Utils.findRequiredViewAsType(source, R.id.v_bot, "field 'v_bot'", ArticleBottomView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() fails at the check above
    // instead of clearing twice.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are not held
    // after unbind.
    target.coor = null;
    target.appbar = null;
    target.collaps_toolbar = null;
    target.mPager = null;
    target.gd_toolbar = null;
    target.toolbar = null;
    target.toolbar_top = null;
    target.iv_avator = null;
    target.tv_nick = null;
    target.tv_title = null;
    target.tv_date = null;
    target.nsv = null;
    target.v_topics = null;
    target.iv_end = null;
    target.v_comment = null;
    target.v_bot = null;
  }
}
