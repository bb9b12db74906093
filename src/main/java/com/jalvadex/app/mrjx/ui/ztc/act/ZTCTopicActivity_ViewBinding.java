/*
 * Fills ZTCTopicActivity's bound view fields by looking each id up under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup fails with the quoted field name when the id is missing or has the wrong type.
 * unbind works once; a second call throws.
 */
package com.jalvadex.app.mrjx.ui.ztc.act;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.comm.CommLayout;

public class ZTCTopicActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null once unbinding starts.
   */
  private ZTCTopicActivity target;

  public ZTCTopicActivity_ViewBinding(ZTCTopicActivity target) {
    // The activity's decor view is the root, so every id must be somewhere in the window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ZTCTopicActivity_ViewBinding(ZTCTopicActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_more = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.v_topic_title = Utils.findRequiredView(source, R.id.v_topic_title, "field 'v_topic_title'");
    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    target.v_act_title = Utils.findRequiredView(source, R.id.v_act_title, "field 'v_act_title'");
    target.tv_act_title = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tv_act_title'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CommLayout.class);
  }

  @Override
  public void unbind() {
    ZTCTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.iv_more = null;
    target.v_topic_title = null;
    target.tv_topic_title = null;
    target.v_act_title = null;
    target.tv_act_title = null;
    // mPager is also nulled in onDestroy; the activity's mPager null checks cover either order.
    target.mPager = null;
  }
}
