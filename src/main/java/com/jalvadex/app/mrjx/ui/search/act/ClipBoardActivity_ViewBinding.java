/*
 * Fills the annotated view fields of ClipBoardActivity by looking up each id under a source view,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's whole
 * decor view, and unbind may run only once per binding.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class ClipBoardActivity_ViewBinding implements Unbinder {
  private ClipBoardActivity target;

  public ClipBoardActivity_ViewBinding(ClipBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClipBoardActivity_ViewBinding(ClipBoardActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the inflated layout, quoting the field name in
    // the message, so a layout lacking any of these six views fails at bind time.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.v_content = Utils.findRequiredView(source, R.id.v_content, "field 'v_content'");
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MedTextView.class);
    target.cancle = Utils.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
  }

  @Override
  public void unbind() {
    ClipBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.v_content = null;
    target.tv_content = null;
    target.cancle = null;
    target.search = null;
  }
}
