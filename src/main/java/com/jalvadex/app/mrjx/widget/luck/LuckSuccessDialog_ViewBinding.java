/*
 * Binds LuckSuccessDialog's seven fields to views found by id in its layout, casting the toolbar,
 * title texts and image to their declared types. unbind nulls the same seven fields. The
 * constructor must run before the dialog reads any field, and unbind can succeed only once.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class LuckSuccessDialog_ViewBinding implements Unbinder {
  private LuckSuccessDialog target;

  public LuckSuccessDialog_ViewBinding(LuckSuccessDialog target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw with the field name in the message when an
    // id is missing or, for the typed lookups, when the view has the wrong type.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_luck_title = Utils.findRequiredViewAsType(source, R.id.tv_luck_title, "field 'tv_luck_title'", TextView.class);
    target.iv_luck_good = Utils.findRequiredViewAsType(source, R.id.iv_luck_good, "field 'iv_luck_good'", ImageView.class);
    target.tv_good_title = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.fl_get = Utils.findRequiredView(source, R.id.fl_get, "field 'fl_get'");
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    LuckSuccessDialog target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_luck_title = null;
    target.iv_luck_good = null;
    target.tv_good_title = null;
    target.fl_get = null;
    target.iv_close = null;
  }
}
