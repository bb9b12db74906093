/*
 * Connects each @BindView field of SearchActivity to its view by id, and clears those fields again
 * on unbind. The one-argument constructor searches the window's decor view. Utils.findRequiredView
 * and findRequiredViewAsType fail when an id is missing or has the wrong type, naming the field in
 * the message. unbind nulls target first, so a second call throws IllegalStateException, and then
 * resets every bound field to null.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the marker that the bindings are already cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // root, v_bg, mask and the three hint fields are plain View, so they are looked up without a
    // type check.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.fl_keywords = Utils.findRequiredViewAsType(source, R.id.fl_keywords, "field 'fl_keywords'", FrameLayout.class);
    target.lv_keywords = Utils.findRequiredViewAsType(source, R.id.lv_keywords, "field 'lv_keywords'", ListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.fl_mask_hint = Utils.findRequiredView(source, R.id.fl_mask_hint, "field 'fl_mask_hint'");
    target.fl_jdmask_hint = Utils.findRequiredView(source, R.id.fl_jdmask_hint, "field 'fl_jdmask_hint'");
    target.fl_search_hint = Utils.findRequiredView(source, R.id.fl_search_hint, "field 'fl_search_hint'");
    target.luckmission = Utils.findRequiredViewAsType(source, R.id.luckmission, "field 'luckmission'", LuckMissionView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.v_bg = null;
    target.toolbar = null;
    target.fl_container = null;
    target.fl_keywords = null;
    target.lv_keywords = null;
    target.et_search = null;
    target.iv_clear = null;
    target.iv_close = null;
    target.fl_content = null;
    target.mask = null;
    target.fl_mask_hint = null;
    target.fl_jdmask_hint = null;
    target.fl_search_hint = null;
    target.luckmission = null;
  }
}
