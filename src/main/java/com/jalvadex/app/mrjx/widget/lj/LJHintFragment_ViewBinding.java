/*
 * Binds the nine annotated views of LJHintFragment by looking up each id in the inflated source
 * view and assigning the result straight into the fragment's package-private fields. The ones
 * declared as ImageView, TextView or Toolbar are type-checked through findRequiredViewAsType.
 * unbind() nulls the same fields and may be called only once.
 */
package com.jalvadex.app.mrjx.widget.lj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LJHintFragment_ViewBinding implements Unbinder {
  private LJHintFragment target;

  public LJHintFragment_ViewBinding(LJHintFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, so the layout passed in must
    // contain every bound id.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_desc_bot = Utils.findRequiredViewAsType(source, R.id.tv_desc_bot, "field 'tv_desc_bot'", TextView.class);
    target.sure = Utils.findRequiredView(source, R.id.sure, "field 'sure'");
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.see = Utils.findRequiredView(source, R.id.see, "field 'see'");
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
  }

  @Override
  public void unbind() {
    LJHintFragment target = this.target;
    // A second unbind() is rejected here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so that any later call fails the check above.
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.iv_close = null;
    target.tv_desc = null;
    target.tv_desc_bot = null;
    target.sure = null;
    target.tv_sure = null;
    target.see = null;
    target.tv_see = null;
  }
}
