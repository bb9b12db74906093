/*
 * Binds SaveActivity's toolbar, images, hint view and text views from its layout into the
 * activity's fields by id, and clears them again on unbind. Each lookup goes through ButterKnife's
 * required-view helpers, so a missing id or a view of the wrong class throws during construction
 * instead of leaving a null field. unbind may run only once per binding.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SaveActivity_ViewBinding implements Unbinder {
  private SaveActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SaveActivity_ViewBinding(SaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveActivity_ViewBinding(SaveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_top = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top'");

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'",
        TextView.class);
    target.iv1_permission = Utils.findRequiredView(source, R.id.iv1_permission, "field 'iv1_permission'");
    target.v_hint = Utils.findRequiredView(source, R.id.v_hint, "field 'v_hint'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'",
        TextView.class);
    target.iv_guide = Utils.findRequiredView(source, R.id.iv_guide, "field 'iv_guide'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'",
        TextView.class);
    target.tv3desc = Utils.findRequiredViewAsType(source, R.id.tv3desc, "field 'tv3desc'",
        TextView.class);
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_back = null;
    target.iv_top = null;

    target.tv1 = null;
    target.iv1_permission = null;
    target.v_hint = null;
    target.tv2 = null;
    target.iv_guide = null;

    target.tv3 = null;
    target.tv3desc = null;
  }
}
