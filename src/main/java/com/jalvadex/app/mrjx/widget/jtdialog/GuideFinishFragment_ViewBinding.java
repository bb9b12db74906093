/*
 * Butter Knife binder for GuideFinishFragment: the constructor finds toolbar and root in source by
 * id, and unbind nulls both fields and the target.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class GuideFinishFragment_ViewBinding implements Unbinder {
  private GuideFinishFragment target;

  public GuideFinishFragment_ViewBinding(GuideFinishFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    GuideFinishFragment target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
  }
}
