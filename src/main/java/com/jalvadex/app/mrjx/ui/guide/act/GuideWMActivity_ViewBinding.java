/*
 * Assigns GuideWMActivity's three view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class GuideWMActivity_ViewBinding implements Unbinder {
  private GuideWMActivity target;

  public GuideWMActivity_ViewBinding(GuideWMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideWMActivity_ViewBinding(GuideWMActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.v_guide = Utils.findRequiredView(source, R.id.v_guide, "field 'v_guide'");
  }

  @Override
  public void unbind() {
    GuideWMActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.v_guide = null;
  }
}
