/*
 * Connects a LuckMoreCardDialog to its layout. The constructor finds six views by id in the source
 * view and stores them in the dialog's fields, and unbind later sets those same fields back to
 * null.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvadex.app.mrjx.R;

public class LuckMoreCardDialog_ViewBinding implements Unbinder {
  private LuckMoreCardDialog target;

  public LuckMoreCardDialog_ViewBinding(LuckMoreCardDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, with the field name in the
    // message, so each of these six views must exist in the layout.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_container = Utils.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.tv_card_title = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tv_card_title'", TextView.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.rv_chats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rv_chats'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckMoreCardDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_root = null;
    target.toolbar = null;
    target.fl_container = null;
    target.tv_card_title = null;
    target.iv_close = null;
    target.rv_chats = null;
  }
}
