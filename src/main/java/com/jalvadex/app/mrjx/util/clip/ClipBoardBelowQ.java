package com.jalvadex.app.mrjx.util.clip;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;

/**
 * @描述: android10.0以下获取剪贴板
 */
public class ClipBoardBelowQ extends BaseClipBoard {
    /**
     * 剪贴板是否在webview显示时发生变化
     */
    private boolean mClipChangedInWebView = false;
    /**
     * 剪贴板变化监听
     */
    protected ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    /**
     * Removes the change listener before the manager reference is dropped, so it stops firing.
     */
    @Override
    void destory() {
        mClipChangedInWebView = false;
        if (null != mClipboardManager) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        mClipboardManager = null;
    }

    @Override
    protected void startClipLogic(final Activity activity, final IClipBoardCallback callback) {
        // A change that came in while the browser activity was shown was held back. It is
        // delivered now with isChange true.
        if (this.mClipChangedInWebView) {
            this.mClipChangedInWebView = false;
            textFromClipImpl(activity, callback, true);
        }
        // The listener is set up only once, so the activity and callback from the first call are
        // the ones every later change uses.
        if (this.mOnPrimaryClipChangedListener == null) {
            this.mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    if (JTAliBrowserActivity.isBrowserShow) {
                        mClipChangedInWebView = true;
                    } else {
                        textFromClipImpl(activity, callback, true);
                    }
                }
            };
            mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            // Initial read on registration, reported as not a change.
            textFromClipImpl(activity, callback, false);
        }
    }

    @Override
    protected void textFromClipImpl(Activity activity, IClipBoardCallback callback, boolean isChange) {
        handleText(callback, isChange);
    }

    @Override
    public void execClipLogic(ClipData.Item item,IClipBoardCallback callback, boolean isChange) {
        // A later clip with no text produces no callback.
        if (item == null || TextUtils.isEmpty(clipItemContent(item))) {
            return;
        }
        invoke(callback,item, isChange);
    }

    @Override
    void firstContent(ClipData.Item item,IClipBoardCallback callback, boolean isChange) {
        // The first read stores its text, possibly null, as the baseline and always reports, even
        // when empty.
        boolean needInvoke = false;
        if (item != null) {
            String content = clipItemContent(item);
            storeContent(content);
        } else {
            needInvoke = true;
        }
        if (needInvoke) {
            invoke(callback,null, isChange);
        } else {
            invoke(callback,item, isChange);
        }
    }
}
