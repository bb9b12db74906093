/*
 * Butter Knife binder for GuideSDFragment: the constructor finds toolbar, root and v_guide in
 * source by id, casting toolbar and v_guide to their field types. unbind nulls those three fields
 * and its target.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.guide.GuideSDView;

public class GuideSDFragment_ViewBinding implements Unbinder {
  private GuideSDFragment target;

  public GuideSDFragment_ViewBinding(GuideSDFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.v_guide = Utils.findRequiredViewAsType(source, R.id.v_guide, "field 'v_guide'", GuideSDView.class);
  }

  @Override
  public void unbind() {
    GuideSDFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.v_guide = null;
  }
}
