/*
 * Fills the activity's bound view fields by looking up each id under a root view, and nulls them
 * again on unbind. The single-argument constructor searches the whole window, and the two-argument
 * one searches any given view.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.act;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicKeywordView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicListView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicSearchView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicViewImpl;

public class ChooseTopicListActivity_ViewBinding implements Unbinder {
  private ChooseTopicListActivity target;

  public ChooseTopicListActivity_ViewBinding(ChooseTopicListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTopicListActivity_ViewBinding(ChooseTopicListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing, and the
    // typed variants also check the view's class.
    target.v_root = Utils.findRequiredViewAsType(source, R.id.v_root, "field 'v_root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.v_topics = Utils.findRequiredViewAsType(source, R.id.v_topics, "field 'v_topics'", ChooseTopicListView.class);
    target.v_search = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'v_search'", ChooseTopicSearchView.class);
    target.sv_success = Utils.findRequiredViewAsType(source, R.id.sv_success, "field 'sv_success'", ChooseTopicViewImpl.class);
    target.v_keyword = Utils.findRequiredViewAsType(source, R.id.v_keyword, "field 'v_keyword'", ChooseTopicKeywordView.class);
    target.v_sure = Utils.findRequiredView(source, R.id.v_sure, "field 'v_sure'");
  }

  @Override
  public void unbind() {
    ChooseTopicListActivity target = this.target;
    // Unbinding works only once; a second call throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views so the activity no longer holds them
    // after unbind.
    target.v_root = null;
    target.toolbar = null;
    target.iv_back = null;
    target.v_topics = null;
    target.v_search = null;
    target.sv_success = null;
    target.v_keyword = null;
    target.v_sure = null;
  }
}
