/*
 * Copies twelve views from a layout into the matching package-visible fields of a JFActivity and
 * clears them again. bind looks up each id through the Finder on the given source and casts the
 * view to the field's widget type, while unbind sets the same fields back to null, after which
 * they read as null in the activity.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;

public class JFActivity$$ViewBinder<T extends JFActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so an id missing from source makes the finder fail and name the
     * field from the description string. castView fails the same way when the view's class does
     * not match the field type, and a failure stops before any later field is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
                R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tv_hint = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
        target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.tv_jfnum = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_jfnum, "field 'tv_jfnum'"), R.id.tv_jfnum, "field 'tv_jfnum'");
        target.tv_rule = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_rule, "field 'tv_rule'"), R.id.tv_rule, "field 'tv_rule'");
        target.tv_rule_hint = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_rule_hint, "field 'tv_rule_hint'"), R.id.tv_rule_hint, "field 'tv_rule_hint'");
        target.tv_exchange = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_exchange, "field 'tv_exchange'"), R.id.tv_exchange, "field 'tv_exchange'");
        target.hsv = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source,
                R.id.hsv, "field 'hsv'"), R.id.hsv, "field 'hsv'");
        target.jf_tip = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.jf_tip, "field 'jf_tip'"), R.id.jf_tip, "field 'jf_tip'");
        target.tv_des = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'");
        target.fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.fl, "field 'fl'"), R.id.fl, "field 'fl'");
    }

    /**
     * Drops the activity's references to the bound views. The list of fields here must stay in
     * step with bind whenever a binding is added or removed.
     */
    @Override
    public void unbind(final T target) {
        target.ll_root = null;
        target.toolbar = null;
        target.tv_hint = null;
        target.iv_back = null;
        target.tv_jfnum = null;
        target.tv_rule = null;
        target.tv_rule_hint = null;
        target.tv_exchange = null;
        target.hsv = null;
        target.jf_tip = null;
        target.tv_des = null;
        target.fl = null;
    }
}
