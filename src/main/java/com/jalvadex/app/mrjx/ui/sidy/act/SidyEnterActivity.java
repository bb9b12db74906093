/*
 * Shows a dimmed, transparent overlay that either opens SidyDetailActivity or dismisses itself.
 * getLayoutId sets up the window before naming the layout, and initView wires the bound views to
 * processClick. Back, the close icon, the ignore button and a tap on the backdrop all go through
 * onFinish to finish, which adds a bottom-out exit animation.
 */
package com.jalvadex.app.mrjx.ui.sidy.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.base.BaseActivity;

@Route(path = "/ui/sidy/act/SidyEnterActivity")
public class SidyEnterActivity extends BaseActivity {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_join)
    View v_join;
    @BindView(R.id.v_ignore)
    View v_ignore;
    @BindView(R.id.iv_close)
    View iv_close;

    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/sidy/act/SidyEnterActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public void onIntent(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        final Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Plain assignment replaces every flag already in the attributes with FLAG_KEEP_SCREEN_ON
        // alone; FLAG_DIM_BEHIND is added afterwards so the 0.6 dim amount takes effect.
        layoutParams.flags= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.dimAmount = 0.6f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        findViewById(android.R.id.content).setBackgroundColor(Color.TRANSPARENT);
        return R.layout.d_sidy_enter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    private void initUI() {
    }

    private void initListener() {
        v_join.setOnClickListener(this);
        v_ignore.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Listening on the root as well makes a tap on the backdrop dismiss the overlay.
        fl_root.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.fl_root:
            case R.id.iv_close:
            case R.id.v_ignore://结束
                onFinish();
                break;
            case R.id.v_join:
                SidyDetailActivity.startAction(SidyEnterActivity.this);
                onFinish();
                break;
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish: 0 means the screen underneath gets no enter animation, and this
        // one leaves with R.anim.anim_bottom_out.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The null check covers a base class that has not created mImmersionBar; when it exists,
        // the toolbar becomes the status-bar view and light status-bar text is used.
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
