/*
 * Binds the six view fields of a SearchResultActivity to views looked up by id, and clears them
 * again. bind finds each view in source, then casts it to its field's type; unbind nulls those
 * same six fields so the activity no longer holds its views.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, which fails with the quoted field name when
        // the id is absent. The lookups are independent, so their order does not matter.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
        target.iv_search = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'"), R.id.iv_search, "field 'iv_search'");
        target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        target.iv_close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'");
        target.tv_cancle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'"), R.id.tv_cancle, "field 'tv_cancle'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference taken in bind.
        target.toolbar = null;
        target.rl = null;
        target.iv_search = null;
        target.et_search = null;
        target.iv_close = null;
        target.tv_cancle = null;
    }
}
