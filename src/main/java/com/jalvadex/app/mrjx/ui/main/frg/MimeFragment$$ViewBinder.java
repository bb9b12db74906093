/*
 * Connects MimeFragment's view fields to the views of its layout, and later releases them. bind
 * looks up each layout id through the ButterKnife Finder, starting from the given source object,
 * and casts the found view to the field's declared type before storing it in the target. unbind
 * sets the same 22 fields back to null. bind must run before the fragment touches any of these
 * fields. After unbind, every field is null again.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.view.View;

import com.jalvadex.app.mrjx.R;

/**
 * The type parameter is bounded by MimeFragment, so one binder also serves subclasses, and it can
 * write the fragment's package-private fields because both classes share a package.
 */
public class MimeFragment$$ViewBinder<T extends com.jalvadex.app.mrjx.ui.main.frg.MimeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view between the lookup call and the cast call for
        // the same id.
        View view;
        // Each pair follows one pattern. findRequiredView throws, quoting the given field
        // description, if the id is not under the source. castView then casts to the field's type
        // and reports the same description on a mismatch. A failure stops bind at that pair, so
        // the fields set by earlier pairs stay set and the later ones stay unassigned.
        view = finder.findRequiredView(source, R.id.toolbartop, "field 'toolbartop'");
        target.toolbartop = finder.castView(view, R.id.toolbartop, "field 'toolbartop'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
        target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
        view = finder.findRequiredView(source, R.id.iv_avator, "field 'iv_avator'");
        target.iv_avator = finder.castView(view, R.id.iv_avator, "field 'iv_avator'");
        view = finder.findRequiredView(source, R.id.tv_shint, "field 'tv_shint'");
        target.tv_shint = finder.castView(view, R.id.tv_shint, "field 'tv_shint'");
        view = finder.findRequiredView(source, R.id.tv_secard, "field 'tv_secard'");
        target.tv_secard = finder.castView(view, R.id.tv_secard, "field 'tv_secard'");
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'");
        target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.rl_avator, "field 'rl_avator'");
        target.rl_avator = finder.castView(view, R.id.rl_avator, "field 'rl_avator'");
        view = finder.findRequiredView(source, R.id.tv_snum, "field 'tv_snum'");
        target.tv_snum = finder.castView(view, R.id.tv_snum, "field 'tv_snum'");
        view = finder.findRequiredView(source, R.id.tv_ecard, "field 'tv_ecard'");
        target.tv_ecard = finder.castView(view, R.id.tv_ecard, "field 'tv_ecard'");
        view = finder.findRequiredView(source, R.id.tv_revisitor, "field 'tv_revisitor'");
        target.tv_revisitor = finder.castView(view, R.id.tv_revisitor, "field 'tv_revisitor'");
        view = finder.findRequiredView(source, R.id.v_cover, "field 'v_cover'");
        // v_cover is declared as a plain View, so the looked-up view is stored directly with no
        // castView step.
        target.v_cover = view;
        view = finder.findRequiredView(source, R.id.iv_save, "field 'iv_save'");
        target.iv_save = finder.castView(view, R.id.iv_save, "field 'iv_save'");
        view = finder.findRequiredView(source, R.id.tv_visitor_hint, "field 'tv_visitor_hint'");
        target.tv_visitor_hint = finder.castView(view, R.id.tv_visitor_hint, "field 'tv_visitor_hint'");
        view = finder.findRequiredView(source, R.id.tv_visit, "field 'tv_visit'");
        target.tv_visit = finder.castView(view, R.id.tv_visit, "field 'tv_visit'");
        view = finder.findRequiredView(source, R.id.ll_visit, "field 'll_visit'");
        target.ll_visit = finder.castView(view, R.id.ll_visit, "field 'll_visit'");
        view = finder.findRequiredView(source, R.id.ll_visitor, "field 'll_visitor'");
        target.ll_visitor = finder.castView(view, R.id.ll_visitor, "field 'll_visitor'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
        target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.toolbartop = null;
        target.rl_root = null;
        target.iv_avator = null;
        target.tv_shint = null;
        target.tv_secard = null;
        target.tv_setting = null;
        target.tv_name = null;
        target.rl_avator = null;
        target.tv_snum = null;
        target.tv_ecard = null;
        target.tv_revisitor = null;
        target.v_cover = null;
        target.iv_save = null;
        target.tv_visitor_hint = null;
        target.tv_visit = null;
        target.ll_visit = null;
        target.ll_visitor = null;
        target.collapsing_toolbar = null;
        target.toolbar = null;
        target.app_bar = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
