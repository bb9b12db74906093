/*
 * Shows a lottery share poster and shares it as an image to WeChat friends or Moments through
 * ShareSDK. On start it reads the LotteryActive from the intent, shows a loading tip and asks
 * LuckSuccessFactory to draw the poster. The draw callback stores the bitmap, hands it to the
 * presenter for display and reveals the share buttons. A share tap sets a new factory callback,
 * redraws from the stored bitmap and lottery data, logs an analytics event and passes the result
 * to the chosen platform. The QMTipUtils loading tip is shown and dismissed at several steps, and
 * onDestroy releases both the factory and the tip.
 */
package com.jalvadex.app.mrjx.ui.share.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.TopicInviteCode;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.action.LuckSuccessFactory;
import com.jalvadex.app.mrjx.ui.share.contract.ShareImgContact;
import com.jalvadex.app.mrjx.ui.share.module.ShareImgModel;
import com.jalvadex.app.mrjx.ui.share.presenter.ShareImgPresenter;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享抽奖成功Activity
 *
 */
public class ShareLuckSuccessActivity extends BaseActivity<ShareImgPresenter, ShareImgModel>
        implements ShareImgContact.View {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.cv_bitmap)
    CardView cv_bitmap;
    @BindView(R.id.iv_bitmap)
    ImageView iv_bitmap;
    @BindView(R.id.v_center)
    View v_center;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.ll_moment)
    View ll_moment;
    @BindView(R.id.ll_wx)
    View ll_wx;

    /**
     * Read from the "SHARE_LOTTERY" extra. It stays null if the intent has no extras, and it is
     * passed to both create and newDraw.
     */
    private LotteryActive mLuck;
    /**
     * Set only by the first draw's success callback and used as input to newDraw. The share
     * buttons become visible only right after this is assigned, so a share tap always finds it
     * set.
     */
    private Bitmap mShareBitmap;

    /**
     * Returns without starting anything if the activity or the lottery data is null.
     * overridePendingTransition(0, 0) removes the enter animation.
     */
    public static void startAction(Activity activity, LotteryActive luck) {
        if (activity == null) {
            return;
        }
        if (luck == null) {
            return;
        }
        Intent intent = new Intent(activity, ShareLuckSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_LOTTERY", luck);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_share_jdgood;
    }

    /**
     * Shows the loading view and hides the poster area until a bitmap arrives; the draw callback
     * reverses both.
     */
    @Override
    public void onIntent(Bundle intent) {
        v_loading.setVisibility(View.VISIBLE);
        v_center.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initIntentData();
        initListener();
    }

    /**
     * If getIntent returns null, the method returns before the loading tip and the draw start, and
     * the screen stays in its loading state.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mLuck = extras.getParcelable("SHARE_LOTTERY");
        }
        showContent(false);
        loadingBitmap();
    }

    private void loadingBitmap() {
        goodBitmap();
    }

    /**
     * The callback is registered before create is called, so the draw result has a receiver. Glide
     * requests on the application context are resumed first if they are paused.
     */
    private void goodBitmap() {
        if (Glide.with(UIUtils.getContext()).isPaused()) {
            Glide.with(UIUtils.getContext()).resumeRequests();
        }
        LuckSuccessFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bg) {
                if (bg != null) {
                    // UI changes run through runOnUiThread whatever thread delivered the callback.
                    // The presenter receives the bitmap together with the views it lays out.
                    runOnUiThread(() -> {
                        v_loading.setVisibility(View.GONE);
                        v_center.setVisibility(View.VISIBLE);
                        mShareBitmap = bg;
                        mPresenter.showBitmap(ShareLuckSuccessActivity.this,
                                bg, cv_bitmap, iv_bitmap, ll_moment, ll_wx, root);
                        showContent(true);
                    });
                } else {
                    // A null bitmap hides the buttons and closes the screen. This runs on the
                    // thread that invoked the callback.
                    showContent(false);
                    onFinish();
                }
            }

            @Override
            public void onFailed(String failed) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(failed)) {
                            ToastUtil.showShort(failed);
                        }
                        QMTipUtils.onDestory();
                    }
                });
            }
        });
        LuckSuccessFactory.getInstance().create(mLuck);
    }

    /**
     * The activity itself is registered as the click listener for all four views.
     */
    private void initListener() {
        root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        ll_moment.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            // A tap on the background closes the screen. The close icon closes it only while it is
            // visible.
            case R.id.root:
                onFinish();
                break;
            case R.id.iv_close:
                if(iv_close.getVisibility()==View.VISIBLE)
                    onFinish();
                break;
            // Each share button passes the ShareSDK platform name that shareAction later uses for
            // platform lookup.
            case R.id.ll_moment:
                reDrawQRCode(WechatMoments.NAME);
                break;
            case R.id.ll_wx:
                reDrawQRCode(Wechat.NAME);
                break;
        }
    }

    /**
     * true dismisses the loading tip and shows both share buttons; false hides them and shows the
     * loading tip.
     */
    private void showContent(boolean show) {
        if (show) {
            QMTipUtils.onDestory();
            ll_moment.setVisibility(View.VISIBLE);
            ll_wx.setVisibility(View.VISIBLE);
        } else {
            ll_moment.setVisibility(View.GONE);
            ll_wx.setVisibility(View.GONE);
            QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
        }
    }

    /**
     * 重新加载海报
     *
     * @param name 分享名称 {@link Wechat}
     */
    private void reDrawQRCode(String name) {
        // Every tap sets a fresh callback and redraws before sharing, so a result goes to the
        // platform chosen by that tap.
        LuckSuccessFactory.getInstance().setShareCallback(new IDrawBGCallback() {
            @Override
            public void onSuccess(Bitmap bg) {
                QMTipUtils.onDestory();
                if (bg != null) {
                    // The share is skipped once the activity is destroyed, because the redraw can
                    // finish after the user has left.
                    if (ShareLuckSuccessActivity.this != null && !ShareLuckSuccessActivity.this.isDestroyed()) {
                        share(name, bg);
                    }
                } else {
                    // A null redraw result ends with a failure toast, and no share is attempted.
                    ToastUtil.showShort("分享失败");
                }
            }

            @Override
            public void onFailed(String failed) {
                // The failure is posted to the main thread before the tip is dismissed and the
                // message is shown.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        QMTipUtils.onDestory();
                        if (ShareLuckSuccessActivity.this != null && !ShareLuckSuccessActivity.this.isDestroyed()
                                && !TextUtils.isEmpty(failed)) {
                            ToastUtil.showShort(failed);
                        }
                    }
                });
            }
        });
        LuckSuccessFactory.getInstance().newDraw(mShareBitmap, mLuck);
    }

    /**
     * Logs the CLICK_SHARE_LUCK event with the platform name, page and share type, then shares.
     * Any exception from either step is caught and printed, so a failed share leaves the screen
     * open.
     */
    private void share(String shareType, Bitmap bitmap) {
        try {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("plateName", shareType);
            eventMap.put("page", "mimeLuck");
            eventMap.put("shareType", "luck");
            UmengConstant.onEvent("CLICK_SHARE_LUCK", eventMap);
            shareAction(shareType, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds image share parameters with the bitmap under the "imageData" key and looks up the
     * platform by name. The listener and the timeout are both set up before platform.share is
     * called.
     */
    private void shareAction(String type, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.set("imageData", bitmap);
        Platform platform = ShareSDK.getPlatform(type);
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                QMTipUtils.getInstance().showNormal(ShareLuckSuccessActivity.this, QMTipUtils.Type.LOADING, null);
            }
        });
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The tip is dismissed on the callback thread. The success toast and the finish
                // run on the UI thread, and only while the activity is alive.
                QMTipUtils.onDestory();
                if (ShareLuckSuccessActivity.this != null && !ShareLuckSuccessActivity.this.isDestroyed()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort("分享成功");
                            onFinish();
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellations show a toast and dismiss the tip, and the screen stays
                // open so the user can try again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + ThrowableMessageUtil.getMessage(throwable));
                        QMTipUtils.onDestory();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("取消了分享");
                        QMTipUtils.onDestory();
                    }
                });
            }
        });
        // A short countdown dismisses the loading tip when it emits the value 1, or when it fails,
        // so the tip does not stay up if the platform never calls back. AutoDispose stops it at
        // ON_DESTROY.
        RxCountDown.countdown(0, 2)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Integer>() {
                    @Override
                    public void _onNext(Integer integer) {
                        if (integer != null && integer.intValue() == 1) {
                            disLoading();
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        disLoading();
                    }
                });
        platform.share(sp);
    }

    /**
     * Back goes through onFinish so that leaving the screen also has no animation.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * overridePendingTransition must follow finish for the exit animation to be suppressed.
     */
    @Override
    public void onFinish() {
        //退出时无动画
        this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Presenter errors show their message if it is not empty and then close the screen.
     */
    @Override
    public void showErrorTip(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showShort(msg);
        onFinish();
    }

    @Override
    public void goodDetail(BaseRespGoods<Goods> goods, BaseRespose<TopicInviteCode> inviteCode) {

    }

    @Override
    public void topicDetail(BaseRespose<List<User>> team, BaseRespose<TopicInviteCode> inviteCode) {

    }

    /**
     * Posts the dismissal to the main thread, so it can be called from the countdown's callbacks.
     */
    private void disLoading() {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                QMTipUtils.onDestory();
            }
        });
    }

    /**
     * Transparent status bar with light icons, set up with the toolbar as the title bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // 透明状态栏
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .keyboardEnable(false).init();
    }

    /**
     * The factory and the tip are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        LuckSuccessFactory.onDestory();
        QMTipUtils.onDestory();
        super.onDestroy();
    }
}
