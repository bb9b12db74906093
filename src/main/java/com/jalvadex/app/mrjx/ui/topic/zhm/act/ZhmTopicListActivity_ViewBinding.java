/*
 * Looks up the activity's five views by id, stores them in its fields and clears them again on
 * unbind.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.act;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;

public class ZhmTopicListActivity_ViewBinding implements Unbinder {
  private ZhmTopicListActivity target;

  public ZhmTopicListActivity_ViewBinding(ZhmTopicListActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhmTopicListActivity_ViewBinding(ZhmTopicListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, raises an exception that
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZhmTopicListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again; nulling the
    // fields drops the activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tabs = null;
    target.vp = null;
  }
}
