package com.jalvadex.app.mrjx.util.clip;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.text.TextUtils;

/**
 * @描述: android10.0及以上获取剪贴板
 */
public class ClipBoardQ extends BaseClipBoard {

    @Override
    void destory() {
        mClipboardManager = null;
    }

    @Override
    protected void startClipLogic(Activity activity, IClipBoardCallback callback) {
    }

    @Override
    protected void textFromClipImpl(Activity activity, IClipBoardCallback callback, boolean isChange) {
        if (activity != null) {
            // Posted to the decor view so the read runs once the window is up. On Android 10 and
            // later, clipboard access needs the app to have focus.
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    handleText(callback, isChange);
                    // After the first read, requests from getClipBoardText() pass isChange true.
                    if (!mIsFirstChange) {
                        mIsFirstChange = true;
                    }
                }
            });
        } else {
            invoke(callback,null, mIsFirstChange);
            if (!mIsFirstChange) {
                mIsFirstChange = true;
            }
        }
    }

    @Override
    public void execClipLogic(ClipData.Item item,IClipBoardCallback callback, boolean isChange) {
        // Compares the string form of the clip description, not the clip text, with the stored
        // value. The callback fires only when the two differ, and mIsLoading is cleared either
        // way.
        ClipDescription description = mClipboardManager.getPrimaryClipDescription();
        if (null != description) {
            String content = description.toString();
            if (!TextUtils.equals(content, invokeContent())) {
                storeContent(content);
                invoke(callback,item, isChange);
            }
        }
        mIsLoading = false;
    }

    @Override
    void firstContent(ClipData.Item item,IClipBoardCallback callback, boolean isChange) {
        boolean needInvoke = false;
        // The first read stores the description as the baseline and always reports.
        ClipDescription description = mClipboardManager.getPrimaryClipDescription();
        if (null != description) {
            String content = description.toString();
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
