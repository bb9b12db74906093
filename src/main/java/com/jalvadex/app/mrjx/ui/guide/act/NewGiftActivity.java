/*
 * Presents the new-user gift as a dimmed, transparent overlay and moves a shared gift status kept
 * by NewGiftManager forward. Opening raises the status to at least 1, or closes at once when it is
 * already 3 or more. Tapping the first gift runs a login; a new logged-in user then sees the
 * second gift, anyone else is set to 3 and the screen closes. Closing, going back or taking the
 * second gift raise the status to at least 2 and open NGiftCateActivity.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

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
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.guide.NewGift1View;
import com.jalvadex.app.mrjx.view.guide.NewGift2View;
import com.jalvadex.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ui/guide/act/NewGiftActivity")
public class NewGiftActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_close)
    View iv_close;

    @BindView(R.id.v_gift1)
    NewGift1View v_gift1;

    @BindView(R.id.v_gift2)
    NewGift2View v_gift2;

    /**
     * Single-top routing keeps a repeat launch from stacking a second copy of the overlay on top
     * of itself.
     */
    public static void startAction(Context activity) {
        ARouter.getInstance()
                .build("/ui/guide/act/NewGiftActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, clears the decor background so only the dimmed window
        // behind shows around the dialog content.
        Window window = getWindow();
        View decor = window.getDecorView();
        decor.setBackgroundColor(Color.TRANSPARENT);
        //保持屏幕常亮
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        //设置背景变暗程度
        wl.dimAmount = 0.6f;  //0.0-1.0
        window.setAttributes(wl);
        //窗口后方背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The content frame is cleared too, otherwise its background would cover the dim.
        findViewById(android.R.id.content).setBackgroundColor(Color.TRANSPARENT);
        return R.layout.d_new_gift;
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    private void initUI() {
        // The status is read before it is raised, so a first open goes from 0 to 1 and still shows
        // the first gift.
        int status = NewGiftManager.getInstance().getStatus();
        if (status < 1) {
            NewGiftManager.getInstance().setStatus(1);
        }

        // A status of 3 or more means the flow has ended, so the screen closes without showing a
        // gift.
        if (status >= 3) {
            onFinish();
        } else {
            ViewUtils.visibleStatus(v_gift1, View.VISIBLE);
            ViewUtils.visibleStatus(v_gift2, View.GONE);
        }
    }

    private void initListener() {
        v_gift1.setOnClickListener(this);
        v_gift2.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_close:
                finishImpl();
                break;
            case R.id.v_gift2:
                freshMan();
                finishImpl();
                break;
            case R.id.v_gift1:
                LoginManager.setLoginCallback(this, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        // Status 2 is stored before the check, so a user who is not new passes
                        // through 2 on the way to 3.
                        NewGiftManager.getInstance().setStatus(2);
                        if (UserConstant.isLogIn() && UserConstant.isNew()) {
                            ViewUtils.visibleStatus(v_gift1, View.GONE);
                            ViewUtils.visibleStatus(v_gift2, View.VISIBLE);
                        } else {
                            NewGiftManager.getInstance().setStatus(3);
                            onFinish();
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                break;
        }
    }

    private void freshMan() {
        Map<String, Object> eventMap = new HashMap<>();
        // Records the analytics event with the session id before the screen closes.
        eventMap.put("userId", UserConstant.getSessionId());
        UmengConstant.onEvent("NEWGIFT_FRESHMAN", eventMap);
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * Every close path ends here, so each gets the slide-out-to-bottom animation with no enter
     * animation for the screen beneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    /**
     * Never lowers the status: 0 or 1 becomes 2, higher values stay. The follow-up screen is
     * started before this one finishes.
     */
    public void finishImpl() {
        if (NewGiftManager.getInstance().getStatus() < 2) {
            NewGiftManager.getInstance().setStatus(2);
        }

        NGiftCateActivity.startAction(this);
        onFinish();
    }

    @Override
    public void onBackPressed() {
        finishImpl();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs NewGiftManager's teardown before the base class cleanup.
        NewGiftManager.onDestory();
        super.onDestroy();
    }

}
