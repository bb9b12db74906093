/*
 * Binds SearchNotFindActivity's toolbar, root, close and back views by id through ButterKnife, and
 * clears those fields again on unbind.
 */
package com.jalvadex.app.mrjx.ui.clipboad.act;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class SearchNotFindActivity_ViewBinding implements Unbinder {
  private SearchNotFindActivity target;

  @UiThread
  public SearchNotFindActivity_ViewBinding(SearchNotFindActivity target) {
    // The single-argument form searches the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNotFindActivity_ViewBinding(SearchNotFindActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is absent from the layout, so a missing view fails at
    // bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.fl_back = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back'");
  }

  @Override
  public void unbind() {
    SearchNotFindActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.iv_close = null;
    target.fl_back = null;
  }
}
