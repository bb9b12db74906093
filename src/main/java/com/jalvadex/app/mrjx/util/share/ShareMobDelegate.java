/*
 * Shares a Bitmap as an image through the ShareSDK platform named by shareChannel. A wrapping
 * listener first forwards each outcome to any caller-supplied listener, then shows a toast and
 * closes the QMTipUtils tip. Before sharing, it starts a countdown bound to the owner's lifecycle,
 * which also closes the tip when it emits 1, independent of the share callbacks. The delegate owns
 * one countdown subscription in mCountDisposable, and onDestory disposes it.
 */
package com.jalvadex.app.mrjx.util.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class ShareMobDelegate {
    /**
     * Set inside the posted runnable. It holds at most one countdown, because any older one is
     * disposed before it is replaced.
     */
    Disposable mCountDisposable;

    public void shareAction(LifecycleOwner activity, String shareChannel, Bitmap shareBitmap) {
        shareAction(activity, shareChannel, shareBitmap, null);
    }

    public void shareAction(LifecycleOwner activity, String shareChannel, Bitmap shareBitmap, PlatformActionListener listener) {
        // A null owner or bitmap makes the call a silent no-op, and no listener is invoked.
        if (activity == null) return;
        if (shareBitmap == null) return;
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        // The bitmap is passed in memory under the imageData key, not as a file path.
        shareParams.set("imageData", shareBitmap);
        Platform platform = ShareSDK.getPlatform(shareChannel);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The caller's listener runs first on the callback's own thread; only the hint is
                // moved to the main thread.
                if (listener != null) {
                    listener.onComplete(platform, i, hashMap);
                }
                showHint("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    listener.onError(platform, i, throwable);
                }
                showHint("分享时发生了错误 : " + ThrowableMessageUtil.getMessage(throwable));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    listener.onCancel(platform, i);
                }
                showHint("取消了分享");
            }
        });
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (mCountDisposable != null) {
                    mCountDisposable.dispose();
                    mCountDisposable = null;
                }
                // AutoDispose ends the countdown when the owner reaches ON_DESTROY, so no tip work
                // runs after that point.
                mCountDisposable = RxCountDown.countdown(0, 5).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<Integer>() {
                    @Override
                    public void _onNext(Integer integer) {
                        if (integer != null && integer == 1) {
                            QMTipUtils.onDestory();
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        // Any countdown error also closes the tip.
                        QMTipUtils.onDestory();
                    }
                });
            }
        });
        // The listener and the countdown post are set up before share is called, so an early
        // callback still reaches the wrapper.
        platform.share(shareParams);

    }

    private void showHint(String hintMsg) {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(hintMsg)) {
                    ToastUtil.showShort(hintMsg);
                }
                // The tip is closed even when the message is empty.
                QMTipUtils.onDestory();
            }
        });
    }

    public void onDestory() {
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
            mCountDisposable = null;
        }
    }
}
