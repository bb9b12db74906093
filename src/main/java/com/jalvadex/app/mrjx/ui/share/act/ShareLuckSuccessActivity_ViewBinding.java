/*
 * Binds the nine views of ShareLuckSuccessActivity from the decor view, or from a given root view,
 * and nulls them all on unbind.
 */
package com.jalvadex.app.mrjx.ui.share.act;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class ShareLuckSuccessActivity_ViewBinding implements Unbinder {
  private ShareLuckSuccessActivity target;

  @UiThread
  public ShareLuckSuccessActivity_ViewBinding(ShareLuckSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLuckSuccessActivity_ViewBinding(ShareLuckSuccessActivity target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView. Typed fields use findRequiredViewAsType,
    // which also checks the view's class against the field type.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.cv_bitmap = Utils.findRequiredViewAsType(source, R.id.cv_bitmap, "field 'cv_bitmap'", CardView.class);
    target.iv_bitmap = Utils.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'iv_bitmap'", ImageView.class);
    target.v_center = Utils.findRequiredView(source, R.id.v_center, "field 'v_center'");
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.ll_moment = Utils.findRequiredView(source, R.id.ll_moment, "field 'll_moment'");
    target.ll_wx = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLuckSuccessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.iv_close = null;
    target.cv_bitmap = null;
    target.iv_bitmap = null;
    target.v_center = null;
    target.v_loading = null;
    target.ll_moment = null;
    target.ll_wx = null;
  }
}
