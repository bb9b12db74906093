/*
 * Shows a static permissions page with a transparent toolbar, a fixed title and a back icon.
 * startAction opens it with a fade transition. The views are filled by
 * PermissionActivity_ViewBinding, initView styles them and registers the activity as the back
 * icon's click listener, and processClick finishes the activity when given that icon's id.
 */
package com.jalvadex.app.mrjx.ui.splash.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.base.BaseActivity;

public class PermissionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity so that the fade animations replace the default
        // transition for this launch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        tv_title.setText("权限说明");
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onIntent(Bundle lastCreate) {

    }

    @Override
    public void processClick(int id) {
        if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Returns early when the base class left mImmersionBar null, so the builder chain is never
        // called on a null reference.
        if (mImmersionBar == null) return;
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_permission;
    }
}
