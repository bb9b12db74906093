package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.ArticleSkuView;
import com.jalvadex.app.mrjx.view.topic.TopicListView;

/**
 * ButterKnife binding for PubShaidanActivity's @BindView fields (ButterKnife finds it by name).
 * Lookups are required: a missing id or a wrong view type throws during binding.
 */
public class PubShaidanActivity_ViewBinding implements Unbinder {
    private PubShaidanActivity target;

    public PubShaidanActivity_ViewBinding(PubShaidanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PubShaidanActivity_ViewBinding(PubShaidanActivity target, View source) {
        this.target = target;
        target.coor = Utils.findRequiredViewAsType(source, R.id.coor, "field 'coor'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fl_top = Utils.findRequiredView(source, R.id.fl_top, "field 'fl_top'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.fl_toolbar = Utils.findRequiredView(source, R.id.fl_toolbar, "field 'fl_toolbar'");
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RoundLinearLayout.class);
        target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
        target.tv_share_point = Utils.findRequiredViewAsType(source, R.id.tv_share_point, "field 'tv_share_point'", TextView.class);
        target.v_order_sku = Utils.findRequiredViewAsType(source, R.id.v_order_sku, "field 'v_order_sku'", ArticleSkuView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
        target.v_choose_topic = Utils.findRequiredView(source, R.id.v_choose_topic, "field 'v_choose_topic'");
        target.v_topics = Utils.findRequiredViewAsType(source, R.id.v_topics, "field 'v_topics'", TopicListView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.fl_bot = Utils.findRequiredView(source, R.id.fl_bot, "field 'fl_bot'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.v_bot = Utils.findRequiredView(source, R.id.v_bot, "field 'v_bot'");
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    }

    @Override
    public void unbind() {
        PubShaidanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.coor = null;
        target.appbar = null;
        target.collaps_toolbar = null;
        target.toolbar = null;
        target.fl_top = null;
        target.iv_back = null;
        target.fl_toolbar = null;
        target.ll_content = null;
        target.tv_share_title = null;
        target.tv_share_point = null;
        target.v_order_sku = null;
        target.et_title = null;
        target.tv_title_num = null;
        target.v_choose_topic = null;
        target.v_topics = null;
        target.et_content = null;
        target.fl_bot = null;
        target.rv = null;
        target.nsv = null;
        target.v_bot = null;
        target.tv_hint = null;
        target.tv_delete = null;
    }
}
