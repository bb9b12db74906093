/*
 * Binds the views of LuckForecastDialog, including the MedTextView that shows the draw time. The
 * constructor looks up each required view by id in the given root, checks its type where a typed
 * field needs it, and assigns it to the dialog's field. A missing id makes Utils throw with the
 * quoted field name. unbind clears every field and can only run once.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class LuckForecastDialog_ViewBinding implements Unbinder {
  private LuckForecastDialog target;

  public LuckForecastDialog_ViewBinding(LuckForecastDialog target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_luck_title = Utils.findRequiredViewAsType(source, R.id.tv_luck_title, "field 'tv_luck_title'", TextView.class);
    target.fl_get = Utils.findRequiredView(source, R.id.fl_get, "field 'fl_get'");
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", MedTextView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  public void unbind() {
    LuckForecastDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.tv_luck_title = null;
    target.fl_get = null;
    target.tv_desc = null;
    target.iv_close = null;
  }
}
