package com.jalvadex.app.mrjx.util.clip;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalvadex.commonutils.MMKVUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * Base for the clipboard readers. Subclasses decide how and when the primary clip is read. This
 * class keeps the shared state: a read-in-progress flag, a count separating the first read from
 * later ones, and the last stored content.
 */
public abstract class BaseClipBoard {
    /**
     * 初始次数
     */
    private static final int INIT_COUNT = 0;
    protected ClipboardManager mClipboardManager;

    /**
     * 剪贴板变化次数
     */
    protected int mLastCount = 0;

    /**
     * Set when a read starts and cleared when a result is delivered. While it is true,
     * getClipBoardText() drops new requests.
     */
    protected boolean mIsLoading = false;

    /**
     * 第一次变化
     */
    protected boolean mIsFirstChange = false;

    /**
     * 剪贴板是否有内容
     *
     * @return
     */
    private boolean hasPrimaryClip() {
        return mClipboardManager.hasPrimaryClip();
    }

    /**
     * 复制内容到剪贴板
     *
     * @param content
     */
    protected void copyText(String label, String content) {
        ClipData data = ClipData.newPlainText(label, content);
        mClipboardManager.setPrimaryClip(data);
    }

    /**
     * 清空剪贴板
     */
    protected void clearClip() {
        if (null != createClipboardManager()) {
            try {
                // Both an empty clip and setText(null) are applied. Any exception is only logged,
                // so clearing never throws to the caller.
                ClipData data = ClipData.newPlainText(null, null);
                mClipboardManager.setPrimaryClip(data);
                mClipboardManager.setText(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Built lazily from the application context, so no Activity is held. It returns null only if
     * the service lookup does.
     */
    private ClipboardManager createClipboardManager() {
        if (mClipboardManager == null) {
            synchronized (BaseClipBoard.class) {
                if (mClipboardManager == null) {
                    mClipboardManager = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                }
            }
        }
        return mClipboardManager;
    }

    /**
     * 检测剪贴板内容
     *
     * @param activity
     */
    public void getClipBoardText(Activity activity, IClipBoardCallback callback) {
        if (activity == null) {
            return;
        }
        // Drops overlapping reads until the running one delivers its result.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        createClipboardManager();
        // Level 29 is Android 10. From there the clip is read directly on each request; below it,
        // reading goes through the change-listener logic in startClipLogic().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textFromClip(activity, callback, mIsFirstChange);
        } else {
            startClipLogic(activity, callback);
        }
    }

    /**
     * 读取剪贴板内容处理逻辑
     *
     * @param activity
     * @param callback
     * @param isChange
     */
    void textFromClip(Activity activity, IClipBoardCallback callback, boolean isChange) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textFromClipImpl(activity, callback, isChange);
        } else {
            textFromClipImpl(activity, callback, isChange);
        }
    }

    void handleText(IClipBoardCallback callback, boolean isChange) {
        mClipboardManager = createClipboardManager();
        if (mClipboardManager == null) {
            invoke(callback, null, isChange);
            return;
        }
        ClipData clip = mClipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() >= 1) {
            ClipData.Item item = clip.getItemAt(0);
            // mLastCount is 0 only before the first result is delivered, and again after
            // onDestory(). So the first clip goes to firstContent() and later ones go to
            // execClipLogic().
            if (mLastCount == 0) {
                firstContent(item, callback, isChange);
            } else {
                execClipLogic(item, callback, isChange);
            }
        } else {
            invoke(callback, null, isChange);
        }
    }

    /**
     * 返回结果
     *
     * @param item
     * @param isChange
     */
    void invoke(IClipBoardCallback callback, ClipData.Item item, boolean isChange) {
        // With no callback the read still ends, so the next request is not blocked.
        if (callback == null) {
            mIsLoading = false;
            return;
        }
        CharSequence sequence = item != null ? item.getText() : null;
        // mLastCount only moves from 0 to 1, marking that the first result has been delivered.
        if (mLastCount == 0) {
            mLastCount++;
        }
        // Empty text is reported as null, never as an empty string.
        if (!TextUtils.isEmpty(sequence)) {
            callback.content(sequence.toString(), isChange);
        } else {
            callback.content(null, isChange);
        }
        mIsLoading = false;
    }

    /**
     * 取出内容
     *
     * @return
     */
    String clipItemContent(ClipData.Item item) {
        if (item == null) {
            return null;
        }
        CharSequence sequence = item != null ? item.getText() : null;
        if (!TextUtils.isEmpty(sequence)) {
            return sequence.toString();
        }
        return null;
    }

    /**
     * 内容存储到本地
     *
     * @param content
     */
    void storeContent(String content) {
        // Stored under "jt_clipboard". invokeContent() reads the same key, so the two must change
        // together.
        MMKVUtil.getInstance().encode("jt_clipboard", content);
        MMKVUtil.getInstance().apply();
    }

    /**
     * 读取内容
     *
     * @return
     */
    String invokeContent() {
        return MMKVUtil.getInstance().decodeString("jt_clipboard");
    }

    protected void onDestory() {
        // Resetting the count makes the next read count as a first read again.
        mLastCount = INIT_COUNT;
        mIsLoading = false;
        destory();
        mClipboardManager = null;
    }

    /**
     * 销毁
     */
    abstract void destory();

    /**
     * 首次内容处理
     *
     * @param item
     * @param callback
     * @param isChange
     */
    abstract void firstContent(ClipData.Item item, IClipBoardCallback callback, boolean isChange);

    /**
     * 执行剪贴板逻辑分发
     *
     * @param item
     * @param callback
     * @param isChange
     */
    abstract void execClipLogic(ClipData.Item item, IClipBoardCallback callback, boolean isChange);

    /**
     * 开始剪贴板处理逻辑
     *
     * @param activity
     * @param callback
     */
    abstract void startClipLogic(Activity activity, IClipBoardCallback callback);

    /**
     * 获取最新剪贴板的内容处理
     *
     * @param activity
     * @param callback
     * @param isChange
     */
    abstract void textFromClipImpl(Activity activity, IClipBoardCallback callback, boolean isChange);
}
