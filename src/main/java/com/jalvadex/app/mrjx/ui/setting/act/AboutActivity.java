/*
 * Shows an about screen whose two text links open the user agreement and the privacy policy in
 * BrowserActivity. Views are injected into the annotated fields, and initView then styles the
 * toolbar, sets the texts and registers the activity as the click listener. processClick
 * dispatches on the clicked view id, and onDestroy releases the clickable views before the base
 * teardown.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

/**
 * This path must match the string built in startAction, or the router cannot resolve the screen.
 */
@Route(path = "/ui/setting/act/AboutActivity")
public class AboutActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_user)
    TextView tv_user;

    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one.
     */
    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/setting/act/AboutActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI runs next and paints the toolbar white, so the colour seen after setup comes from
        // initUI, not from this line.
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.light_gray));
        initUI();
        initListener();
    }


    @Override
    public void onIntent(Bundle savedInstanceState) {}

    private void initUI() {
        toolbar.setBackgroundColor(Color.WHITE);
        tv_title.setText(UIUtils.getString(R.string.about_title));

        // Each link label is the localized title string applied through FontManager.mediumFont.
        FontManager.mediumFont(tv_user, UIUtils.getString(R.string.useragree_title));
        FontManager.mediumFont(tv_privacy, UIUtils.getString(R.string.privacy_agree_title));
    }

    /**
     * The activity itself is the listener for all three views, so any new clickable view needs a
     * matching case in processClick.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        // Back closes the screen directly; each link loads its own string resource as the browser
        // title and passes false to BrowserActivity.startAction.
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user: {
                String title = UIUtils.getString(R.string.user_agree);
                BrowserActivity.startAction(this, title, false);
                break;
            }
            case R.id.tv_privacy: {
                String title = UIUtils.getString(R.string.privacy_agree);
                BrowserActivity.startAction(this, title, false);
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The back key goes through onFinish instead of the platform default, so both exits share
        // the base class's finishing path.
        onFinish();
    }


    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        // The three clickable views go through ViewUtils.empty before super.onDestroy runs the
        // base teardown.
        ViewUtils.empty(iv_back);
        ViewUtils.empty(tv_user);
        ViewUtils.empty(tv_privacy);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

}
