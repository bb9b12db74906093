/*
 * Shows an account and security screen with a back button and a logout entry. initView sets a
 * fixed title and registers the activity as the listener for both views. processClick routes
 * logout to LogoutReadyActivity and back to onFinish, and initImmersionBar lays out a transparent
 * status bar over the toolbar.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.base.BaseActivity;

@Route(path = "/ui/setting/act/AccountManagerActivity")
public class AccountManagerActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_logout)
    View v_logout;


    /**
     * Navigates by route path with FLAG_ACTIVITY_SINGLE_TOP, so a copy already on top is reused.
     */
    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/setting/act/AccountManagerActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);

    }

    @Override
    public void initView(Bundle bundle) {
        // The title is a literal string rather than a resource, so it is not localized.
        tv_title.setText("账户与安全");
        initListener();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        v_logout.setOnClickListener(this);
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {

    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.v_logout: {
                // Logout only opens the confirmation screen; this activity stays in the back stack
                // underneath it.
                LogoutReadyActivity.startAction(this);
                break;
            }
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // A transparent status bar with dark icons, padded by titleBar(toolbar) so the toolbar is
        // not drawn under it.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_accountmanager;
    }


}
