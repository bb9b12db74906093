/*
 * Connects SDSuccessFragment's four view fields to views found by id under the given root view,
 * and unbind sets them back to null.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SDSuccessFragment_ViewBinding implements Unbinder {
  private SDSuccessFragment target;

  public SDSuccessFragment_ViewBinding(SDSuccessFragment target, View source) {
    this.target = target;

    // Any id absent from source makes the constructor fail, naming the quoted field; only toolbar
    // is cast to a specific class.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_shaidan = Utils.findRequiredView(source, R.id.tv_shaidan, "field 'tv_shaidan'");
    target.tv_order = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
  }

  @Override
  public void unbind() {
    SDSuccessFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.tv_shaidan = null;
    target.tv_order = null;
  }
}
