/*
 * Binds the four view fields of AccountManagerActivity by id and clears them on unbind. The
 * one-argument constructor looks the views up in the activity's decor view, so setContentView must
 * already have run.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.app.mrjx.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    private AccountManagerActivity target;

    public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // v_logout is declared as a plain View, so findRequiredView returns it without a type
        // check; a missing id still throws.
        target.v_logout = Utils.findRequiredView(source, R.id.v_logout, "field 'v_logout'");
    }

    @Override
    public void unbind() {
        AccountManagerActivity target = this.target;
        // The first unbind nulls target, so calling it again throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.v_logout = null;
    }
}
