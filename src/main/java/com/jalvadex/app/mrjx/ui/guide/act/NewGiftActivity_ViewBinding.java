/*
 * Binds the four view fields of NewGiftActivity from a layout, by default searching the window's
 * decor view and failing on a missing or wrongly typed view. unbind nulls the fields and the
 * activity reference, so calling it a second time throws.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.guide.NewGift1View;
import com.jalvadex.app.mrjx.view.guide.NewGift2View;

public class NewGiftActivity_ViewBinding implements Unbinder {
    private NewGiftActivity target;

    public NewGiftActivity_ViewBinding(NewGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewGiftActivity_ViewBinding(NewGiftActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_gift1 = Utils.findRequiredViewAsType(source, R.id.v_gift1, "field 'v_gift1'", NewGift1View.class);
        target.v_gift2 = Utils.findRequiredViewAsType(source, R.id.v_gift2, "field 'v_gift2'", NewGift2View.class);
        target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    }

    @Override
    public void unbind() {
        NewGiftActivity target = this.target;
        // The released target reference marks the bindings as cleared, so repeated unbind calls
        // fail fast instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.v_gift1 = null;
        target.v_gift2 = null;
        target.iv_close = null;
    }
}
