/*
 * Binds the update dialog's views, including the NumberProgressBar, into UpdateFragment's fields
 * and releases them. The constructor performs every lookup under source once. unbind() clears its
 * own target before nulling the fragment's eight fields, so a second call throws instead of
 * repeating.
 */
package com.jalvadex.app.mrjx.widget.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.NumberProgressBar;

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  @UiThread
  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.v_download = Utils.findRequiredViewAsType(source, R.id.v_download, "field 'v_download'", NumberProgressBar.class);
    target.v_action = Utils.findRequiredView(source, R.id.v_action, "field 'v_action'");
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, later code in UpdateFragment sees these fields as null. The download progress
    // callback, for example, finds v_download null and skips its updates.
    target.root = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_content = null;
    target.v_download = null;
    target.v_action = null;
    target.tv_action = null;
    target.iv_close = null;
  }
}
