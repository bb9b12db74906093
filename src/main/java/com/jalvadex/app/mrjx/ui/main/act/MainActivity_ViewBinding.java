/*
 * Butter Knife binding for MainActivity: finds the tab bar, mission overlay and guide view by id
 * under a root view and assigns them to the activity's fields; unbind nulls them again.
 */
package com.jalvadex.app.mrjx.ui.main.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.MainBottomView;
import com.jalvadex.app.mrjx.view.guide.GuideWMView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", MainBottomView.class);
    target.luckmission = Utils.findRequiredViewAsType(source, R.id.luckmission, "field 'luckmission'", LuckMissionView.class);
    target.v_wm = Utils.findRequiredViewAsType(source, R.id.v_wm, "field 'v_wm'", GuideWMView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.luckmission = null;
    target.v_wm = null;
  }
}
