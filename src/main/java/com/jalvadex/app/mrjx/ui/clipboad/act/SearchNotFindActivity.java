/*
 * Shows a dimmed, transparent overlay screen opened through ARouter, sliding in from the bottom
 * and sliding back out when closed. startAction puts the content text into the launch bundle and
 * raises the static isShow flag, which onDestroy lowers again, so other code can tell whether the
 * overlay is up. Taps on the background or the close icon dismiss it, while the back area opens
 * MainActivity first. Every exit path goes through onFinish so the exit animation always plays.
 */
package com.jalvadex.app.mrjx.ui.clipboad.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SwipeConsumer;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;

/**
 * The route path must match the string built in startAction, or navigation will not find this
 * activity.
 */
@Route(path = "/ui/clipboad/act/SearchNotFindActivity")
public class SearchNotFindActivity extends BaseActivity {
    /**
     * Volatile so reads from other threads see the latest value; it is raised when navigation is
     * requested, not when the screen actually appears.
     */
    public static volatile boolean isShow=false;

    public static void startAction(Activity activity, String content) {
        // Null or empty content returns early, leaving isShow untouched and opening nothing.
        if (TextUtils.isEmpty(content)) return;
        isShow=true;
        Bundle bundle = null;
        if (!TextUtils.isEmpty(content)) {
            bundle = new Bundle();
            bundle.putString("SEARCH_CONTENT", content);
        }
        startAction(activity, bundle);
    }

    private static void startAction(Activity activity, Bundle bundle) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        // Enter animation slides up from the bottom; SINGLE_TOP reuses an instance already on top
        // instead of stacking a second one.
        ARouter.getInstance()
                .build("/ui/clipboad/act/SearchNotFindActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withOptionsCompat(optionsCompat)
                .navigation(activity);
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //view
    @BindView(R.id.root)
    View root;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.fl_back)
    View fl_back;
    private String mContent = null;
    private SwipeConsumer mSwipeConsumer;

    @Override
    public void onIntent(Bundle bundle) {
    }

    /**
     * Besides returning the layout, configures the window: transparent decor and content
     * backgrounds plus FLAG_DIM_BEHIND at 0.6 let the previous screen show through darkened, and
     * the screen stays on while visible.
     */
    @Override
    public int getLayoutId() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        //保持屏幕常亮
        attributes.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        attributes.dimAmount = 0.6f;
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View contentView = findViewById(android.R.id.content);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        return R.layout.d_clipboard_notfind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        fl_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            // root and iv_close share one case by fall-through; both simply close.
            case R.id.root:
            case R.id.iv_close:
                onFinish();
                return;
            case R.id.fl_back:
                // Opens MainActivity, then closes this overlay with its exit animation.
                MainActivity.startAction(this);
                onFinish();
                return;
        }

    }

    //关闭并播放退出动画
    @Override
    public void onFinish() {
        finish();
        // Must follow finish(); 0 gives the revealed screen no enter animation while this one
        // slides out downward.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Routed through onFinish so the back key also plays the slide-out animation.
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Skipped when the base class has no immersion bar; otherwise the toolbar serves as the
        // status bar view with light icons.
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        // The swipe consumer is detached and cleared only if one exists.
        if (mSwipeConsumer != null) {
            mSwipeConsumer.onDetachFromWrapper();
            mSwipeConsumer.removeAllListeners();
            mSwipeConsumer = null;
        }
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(fl_back);
        // Lowered before super.onDestroy so the flag drops as soon as this instance is torn down.
        isShow=false;
        super.onDestroy();

    }
}
