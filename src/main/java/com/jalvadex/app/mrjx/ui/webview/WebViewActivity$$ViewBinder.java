/*
 * Binds the three views that WebViewActivity marks with @Bind, looking each up by resource id in
 * the given source, and unbind sets them back to null. Under ButterKnife, findRequiredView throws
 * when an id is absent, and the description string names the field in that error. castView
 * converts each found view to the field's declared type.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class WebViewActivity$$ViewBinder<T extends com.jalvadex.app.mrjx.ui.webview.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
        target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        target.rl_root = null;
        target.iv_close = null;
        target.tv_title = null;
    }
}
