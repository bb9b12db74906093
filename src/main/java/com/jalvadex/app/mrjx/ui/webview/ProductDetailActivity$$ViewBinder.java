/*
 * Binds the product detail screen's view fields to their layout views, and later clears them. bind
 * goes through the layout ids in turn. For each one it finds the view in source through the
 * finder, casts it to the field's declared type and stores it on target. unbind sets the same
 * twenty-four fields back to null. The quoted field names passed with each id only feed error
 * messages, so a missing or wrongly typed view fails inside bind and names the field. bind must
 * run after the layout is in place and before any code reads these fields.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.SlashView;

/**
 * Generic over T, so one binder serves ProductDetailActivity and any subclass of it. It writes the
 * fields directly, so those fields must keep non-private access and their current names.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single holder reused for every lookup. It is overwritten before each cast, so each
        // find line must stay next to its cast line.
        View view;
        // findRequiredView raises an error carrying the description string when the id is absent
        // from source. A layout without this id therefore stops bind here, before any later field
        // is set.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView checks the found view against the field type, Toolbar here. A mismatch is
        // reported with the same description instead of a bare cast failure.
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
        target.iv_product = (ImageView) finder.castView(view, R.id.iv_product, "field 'iv_product'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
        target.tv_tag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
        target.tv_des = (TextView) finder.castView(view, R.id.tv_des, "field 'tv_des'");
        view = finder.findRequiredView(source, R.id.tv_otitle, "field 'tv_otitle'");
        target.tv_otitle = (TextView) finder.castView(view, R.id.tv_otitle, "field 'tv_otitle'");
        view = finder.findRequiredView(source, R.id.tv_oprice, "field 'tv_oprice'");
        target.tv_oprice = (TextView) finder.castView(view, R.id.tv_oprice, "field 'tv_oprice'");
        view = finder.findRequiredView(source, R.id.tv_ntitle, "field 'tv_ntitle'");
        target.tv_ntitle = (TextView) finder.castView(view, R.id.tv_ntitle, "field 'tv_ntitle'");
        view = finder.findRequiredView(source, R.id.tv_nprice, "field 'tv_nprice'");
        target.tv_nprice = (TextView) finder.castView(view, R.id.tv_nprice, "field 'tv_nprice'");
        view = finder.findRequiredView(source, R.id.tv_quan, "field 'tv_quan'");
        target.tv_quan = (TextView) finder.castView(view, R.id.tv_quan, "field 'tv_quan'");
        view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
        target.ll_like = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'll_like'");
        view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
        target.iv_like = (ImageView) finder.castView(view, R.id.iv_like, "field 'iv_like'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
        target.tv_like = (TextView) finder.castView(view, R.id.tv_like, "field 'tv_like'");
        view = finder.findRequiredView(source, R.id.ll_oprice, "field 'll_oprice'");
        target.ll_oprice = (LinearLayout) finder.castView(view, R.id.ll_oprice, "field 'll_oprice'");
        view = finder.findRequiredView(source, R.id.ll_nprice, "field 'll_nprice'");
        target.ll_nprice = (LinearLayout) finder.castView(view, R.id.ll_nprice, "field 'll_nprice'");
        view = finder.findRequiredView(source, R.id.ll_null, "field 'll_null'");
        target.ll_null = (LinearLayout) finder.castView(view, R.id.ll_null, "field 'll_null'");
        view = finder.findRequiredView(source, R.id.tv_nullprice, "field 'tv_nullprice'");
        target.tv_nullprice = (TextView) finder.castView(view, R.id.tv_nullprice, "field 'tv_nullprice'");
        view = finder.findRequiredView(source, R.id.tv_nulltitle, "field 'tv_nulltitle'");
        target.tv_nulltitle = (TextView) finder.castView(view, R.id.tv_nulltitle, "field 'tv_nulltitle'");
        view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
        // SlashView, and RoundTextView below, are the app's own view classes. The layout must
        // declare these classes, or subclasses of them, at these ids for the cast to pass.
        target.sv = (SlashView) finder.castView(view, R.id.sv, "field 'sv'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
        target.ll_share = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'll_share'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
        target.tv_share = (TextView) finder.castView(view, R.id.tv_share, "field 'tv_share'");
        view = finder.findRequiredView(source, R.id.tv_coups, "field 'tv_coups'");
        target.tv_coups = (RoundTextView) finder.castView(view, R.id.tv_coups, "field 'tv_coups'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the views be collected once the activity is done with them.
        // After this call, any code reading these fields sees null.
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.iv_product = null;
        target.tv_tag = null;
        target.tv_des = null;
        target.tv_otitle = null;
        target.tv_oprice = null;
        target.tv_ntitle = null;
        target.tv_nprice = null;
        target.tv_quan = null;
        target.ll_like = null;
        target.iv_like = null;
        target.tv_like = null;
        target.ll_oprice = null;
        target.ll_nprice = null;
        target.ll_null = null;
        target.tv_nullprice = null;
        target.tv_nulltitle = null;
        target.sv = null;
        target.ll_share = null;
        target.tv_share = null;
        target.tv_coups = null;
        target.tv_count = null;
    }
}
