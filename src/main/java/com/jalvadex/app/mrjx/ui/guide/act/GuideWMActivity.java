/*
 * Shows a dimmed, transparent guide overlay that points at an on-screen rectangle the caller
 * passes in. startAction packs the Rect into a Bundle and opens the screen through ARouter.
 * onIntent reads the Rect back and fades the root view in over 100 ms. On the last frame it moves
 * v_guide down to the rectangle's top and makes it visible. Tapping the root, or arriving without
 * a Rect, runs onFinish, which stores the guide as seen in MMKV before closing with a fade-out.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

@Route(path = "/ui/guide/act/GuideWMActivity")
public class GuideWMActivity extends BaseActivity {
    /**
     * Bundle key under which startAction stores the target Rect and onIntent reads it back; both
     * sides must use this same key.
     */
    private static final String Banner_MSG = "Banner_MSG";
    /**
     * With a null Rect no bundle is built, so no target is sent to the overlay.
     */
    public static void startAction(final Context context, Rect mRect) {
        Bundle bundle = null;
        if(mRect != null){
            bundle = new Bundle();
            bundle.putParcelable(Banner_MSG,mRect);
        }
        startActionImpl(context,bundle);
    }

    /**
     * SINGLE_TOP reuses an instance already at the top of the stack, and the alpha-in enter
     * animation pairs with the alpha-out exit in onFinish.
     */
    private static void startActionImpl(Context context, Bundle b) {
        ARouter.getInstance()
                .build("/ui/guide/act/GuideWMActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .with(b)
                .withTransition(R.anim.anim_act_alpha_in,0)
                .navigation(context);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.v_guide)
    View v_guide;

    /**
     * 准备好透明窗口和布局
     */
    @Override
    public int getLayoutId() {
        Window mWindow = getWindow();
        mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams winParams = mWindow.getAttributes();
        // Keeps the screen on while the guide is up and sets the dim level to 0.6 for whatever
        // lies behind this window; the dim only takes effect together with FLAG_DIM_BEHIND, which
        // is added below.
        winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        winParams.dimAmount = 0.6f;
        mWindow.setAttributes(winParams);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The content container is also cleared, so that only the dim shows around the guide
        // layout and no background covers it.
        View v_bg = findViewById(android.R.id.content);
        v_bg.setBackgroundColor(Color.TRANSPARENT);
        return R.layout.d_guide_wm;
    }

    @Override
    public void onIntent(final Bundle mBundle) {
        final Rect mRect;
        if ((mRect = mBundle.getParcelable(Banner_MSG)) != null) {
            // Only the animated fraction is read below, so the root's alpha goes linearly from 0
            // to 1 over the 100 ms.
            ValueAnimator mAnimator = ValueAnimator.ofObject(new FloatEvaluator(),  0, 1);
            mAnimator.setRepeatCount(0);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(100);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Float mAlpha = (Float) animation.getAnimatedFraction();
                    // On the final frame the listener removes itself so positioning runs once,
                    // then it places the guide; the alpha of 1 is still applied afterwards in this
                    // same call.
                    if (mAlpha == 1) {
                        animation.removeAllUpdateListeners();
                        resetPosition(mRect);
                    }
                    if (root != null) {
                        root.setAlpha(mAlpha);
                    }
                }
            });
            mAnimator.start();
        } else {
            // Without a target Rect there is nothing to highlight, so the overlay closes at once
            // and still counts as read.
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // Records the guide as seen before closing, so both a tap and a missing target mark it
        // done.
        readGuide();
        finish();
        overridePendingTransition(0, R.anim.anim_act_alpha_out);
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        initListener();
    }

    @Override
    public void processClick(int viewid) {
        // Only taps on the root view are handled, and any tap on it dismisses the overlay.
        switch (viewid) {
            case R.id.root:
                onFinish();
                break;
        }
    }

    private void initListener() {
        root.setOnClickListener(this);
    }

    private void readGuide() {
        try {
            // Stores true under HOME_GUIDE in the default MMKV instance; any exception is only
            // printed, so a storage failure does not stop the overlay from closing.
            MMKV.defaultMMKV().encode("HOME_GUIDE",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetPosition(Rect mRect) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v_guide.getLayoutParams();
        // Aligns the guide just below the target's top edge: with mRect.top at 300 px and qb_px_10
        // resolving to 10 px, the top margin becomes 310. The cast requires v_guide's layout
        // params to be FrameLayout params, otherwise it throws.
        lp.topMargin = mRect.top + UIUtils.getDimenPixel(R.dimen.qb_px_10);
        v_guide.setLayoutParams(lp);
        v_guide.requestLayout();
        ViewUtils.visibleStatus(v_guide, View.VISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar, with light status bar icons and the alpha_20_black
        // navigation bar color.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroy() {
        // Clears the root view through ViewUtils before the base class tears down.
        ViewUtils.empty(root);
        super.onDestroy();
    }

}
