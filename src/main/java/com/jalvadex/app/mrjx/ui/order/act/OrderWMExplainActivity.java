/*
 * Shows a static explanation page: a toolbar with an empty title and a back icon over the
 * act_wm_explain layout, with no presenter, no extras and no data loading. It opens through
 * ARouter by route path and closes only through the back icon or the system back button, both of
 * which go to onFinish.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

@Route(path = "/ui/order/act/OrderWMExplainActivity")
public class OrderWMExplainActivity extends BaseActivity {

    //all widget
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Opens the page with no extras; a null context does nothing, and routing errors are printed
     * and swallowed.
     */
    public static void startAction(Context mContext) {
        if (mContext == null) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build("/ui/order/act/OrderWMExplainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //init title
        tv_title.setText("");
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.white));
        iv_back.setOnClickListener(this);
    }

    /**
     * No extras are sent by startAction, so nothing is read here.
     */
    @Override
    public void onIntent(Bundle bundle) {
    }

    @Override
    public void processClick(int vId) {
        if (vId == R.id.iv_back) {
            onFinish();
        }
    }

    /********all callback********/

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Same white status bar with dark icons as the order detail page, with the toolbar as the
        // title bar.
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_wm_explain;
    }
}
