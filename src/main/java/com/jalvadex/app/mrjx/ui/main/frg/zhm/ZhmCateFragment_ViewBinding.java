/*
 * Connects the fragment's five view fields to views in the inflated layout. The constructor looks
 * each one up by id in source and casts it to the field's type, and unbind sets them all back to
 * null.
 */
package com.jalvadex.app.mrjx.ui.main.frg.zhm;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.zhm.ZhmCateGroupAnimView;
import com.jalvadex.commonwidget.ScrollViewPager;

public class ZhmCateFragment_ViewBinding implements Unbinder {
  private ZhmCateFragment target;

  public ZhmCateFragment_ViewBinding(ZhmCateFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.v_anim_cate = Utils.findRequiredViewAsType(source, R.id.v_anim_cate, "field 'v_anim_cate'", ZhmCateGroupAnimView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_cate_item, "field 'tabs'", SlidingTabLayout.class);
    // iv_topic_more is declared as a plain View, so it is fetched without a type cast.
    target.iv_topic_more = Utils.findRequiredView(source, R.id.iv_topic_more, "field 'iv_topic_more'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_cate_item, "field 'vp'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ZhmCateFragment target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.v_anim_cate = null;
    target.tabs = null;
    target.iv_topic_more = null;
    target.vp = null;
  }
}
