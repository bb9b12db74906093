/*
 * Generic form of a timed card carousel: items of type T are shown one at a time as animated card
 * views, advancing on a timer. setData or startFlipping shows the current item and posts a delayed
 * tick to a SafeHandler on a private HandlerThread; each tick advances the index, shows the next
 * item and posts again until paused or emptied. Subclasses supply the card (newDMView), its path
 * (createAnim, resetAnim) and the tap action (clickUser). Cards are reused through a pool of four
 * and released when their animation ends; window focus starts and stops the chain, and onDestory
 * tears it down.
 */
package com.jalvadex.app.mrjx.view.damu.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.SafeHandler;
import com.jalvadex.app.mrjx.view.damu.DMParentView;

import java.util.ArrayList;
import java.util.List;

public abstract class DMBaseParentView<T, DMChild extends DMView<T>> extends FrameLayout {
    /**
     * Milliseconds between ticks, from dm_interval, default 3500.
     */
    protected int INTERVAL = 3500;
    /**
     * From dm_duration, default 10000; not read in this class and left to createAnim
     * implementations.
     */
    protected int DURATION = 10000;
    /**
     * Tick gate; false makes the next tick return without posting again.
     */
    private boolean isResume;
    HandlerThread mHandlerThread = null;
    /**
     * Up to 4 spare cards, filled only by releaseFromTabPool; synchronized because acquire and
     * release can run on different threads.
     */
    private Pools.Pool<View> mDMPool = null;

    public DMBaseParentView(@NonNull Context context) {
        this(context, null);
    }

    public DMBaseParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMBaseParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);

        setForegroundGravity(Gravity.CENTER_VERTICAL);
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DMParentView);
        // 第2个属性: 间隔, 第1个属性: 动画时长
        INTERVAL = a.getInteger(R.styleable.DMParentView_dm_interval, 3500);
        DURATION = a.getInteger(R.styleable.DMParentView_dm_duration, 10000);
        a.recycle();
    }

    private void init() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        initHandler();
    }

    /**
     * Each instance has its own handler on its own thread's looper; its callback reads this
     * instance's fields.
     */
    private SafeHandler<DMBaseParentView> mSafeHandler;

    /**
     * Synchronized because it runs from UI-thread callers and, through postInterval, on the tick
     * thread. An existing handler is left as it is, so queued ticks are not removed before
     * postInterval sends another.
     */
    private synchronized void initHandler() {
        if (mDMPool == null) {
            mDMPool = new Pools.SynchronizedPool<View>(4);
        }
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(DMParentView.class.getSimpleName());
            mHandlerThread.start();
        }
        if (mSafeHandler == null) {
            // Rebuilt after onDestory nulls it, on the new thread's looper.
            mSafeHandler = new SafeHandler<DMBaseParentView>(this, mHandlerThread.getLooper()) {
                @Override
                protected void handleMessage(DMBaseParentView outerClass, Message msg) {
                    // Returns without posting again when there is no data or flipping is paused,
                    // which ends the tick chain. Under the view's lock, so clear and onDestory on the
                    // UI thread wait for the tick.
                    synchronized (DMBaseParentView.this) {
                        if (mDatas == null || mDatas.size() <= 0 || !isResume) {
                            return;
                        }
                        // Each branch stores the current index in mLastIndex and advances.
                        if (mDatas.size() >= 3) {
                            if (mLastIndex != mIndex) {
                                mLastIndex = mIndex;
                                increaseIndex();
                            } else {
                                mLastIndex = mIndex;
                                increaseIndex();
                            }
                        } else {
                            mLastIndex = mIndex;
                            increaseIndex();
                        }
                    }
                }
            };
        }
    }

    /**
     * Shows the item at mIndex at once and starts a tick chain; with an empty list it only sets
     * isResume.
     */
    public synchronized void startFlipping() {
        if (mDatas == null) {
            return;
        }
        isResume = true;
        if (mDatas.size() > 0) {
            if (mDatas != null && mIndex >= 0 && mIndex < mDatas.size()) {
                showDM(mDatas.get(mIndex));
            }
            mLastIndex = -1;
            postInterval();
        }
    }

    /**
     * Clears the gate and the queued tick, resets each child through resetAnim and removes all
     * children; removed cards are not put back in the pool.
     */
    public synchronized void stopFlipping() {
        if (mDatas == null) {
            return;
        }
        isResume = false;
        if (mSafeHandler != null) {
            mSafeHandler.removeMessages(0);
        }
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    child.clearAnimation();
                    resetAnim(child);
                }
            }
            removeAllViews();
        }
    }

    public boolean isEmpty() {
        return mDatas == null || mDatas.isEmpty();
    }

    //刷新弹幕数据
    public void setData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            // Accepted only while the list is empty, so a second call keeps the first data until
            // clear or onDestory empties it; null or empty input is ignored.
            if (mDatas != null && mDatas.size() > 0) {
                return;
            }
            isResume = true;

            mLastIndex = -1;
            mIndex = 0;
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            if (!data.isEmpty()) {
                mDatas.clear();
                mDatas.addAll(data);
            }
            if (mDatas != null && mIndex >= 0 && mIndex < mDatas.size()) {
                showDM(mDatas.get(mIndex));
            }
            postInterval();
        }
    }


    /**
     * Calls initHandler first so a thread and handler exist before sending.
     */
    private void postInterval() {
        initHandler();
        if (mSafeHandler != null) {
            mSafeHandler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    private List<T> mDatas = null;
    private int mIndex = 0;
    private int mLastIndex = -1;

    /**
     * Example: with 4 items, index 3 equals size − 1 and becomes 0. The item is then shown and the
     * next tick queued.
     */
    private void increaseIndex() {
        if (mIndex == mDatas.size() - 1) {
            mIndex = 0;
        } else {
            mIndex++;
        }

        if (mDatas != null && mIndex >= 0 && mIndex < mDatas.size()) {
            showDM(mDatas.get(mIndex));
        }
        postInterval();
    }

    /**
     * Called when the pool has no spare card; returns a new card able to show T.
     */
    protected abstract DMView newDMView();

    // 子类可以重写回收
    protected boolean releaseFromTabPool(DMView dmView) {
        try {
            return mDMPool.release(dmView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 主线程做弹幕动画
     *
     * @param view
     */
    private void showMain(final DMView view, T vm) {
        ((Activity) (getContext())).runOnUiThread(new Runnable() {
            // The runOnUiThread call above needs the view's context to be an Activity; any other
            // Context throws ClassCastException.
            @Override
            public void run() {
                view.showUI(vm);
                addView(view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickUser(vm);
                    }
                });
                // The subclass's animator gets this listener, which removes and pools the card
                // when it ends.
                ViewPropertyAnimator animator = createAnim(view);
                animator.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.isAniming = 1;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.isAniming = 0;
                        view.clearAnimation();
                        // The listener also hears the zero-length jump to the start position; once no
                        // animation of the item runs any more it has crossed, so it leaves for the pool.
                        if (!view.hasTransientState()) {
                            removeView(view);
                            releaseFromTabPool(view);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled card is put back by resetAnim and stays a child, unreleased.
                        view.isAniming = 2;
                        view.clearAnimation();
                        resetAnim(view);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Called on the UI thread with the item the tapped card shows.
     */
    protected abstract void clickUser(T vm);

    /**
     * Runs on the caller's thread, the tick thread for ticks; only the view work moves to the UI
     * thread.
     */
    private void showDM(T vm) {
        showMain(createDMViewFromPool(), vm);
    }

    /**
     * Must return a non-null animator that has not been started; showMain sets its listener and
     * starts it.
     */
    protected abstract ViewPropertyAnimator createAnim(View child);

    /**
     * Puts child back at its start position; used by stopFlipping and on cancel.
     */
    protected abstract void resetAnim(View child);

    @NonNull
    protected DMView createDMViewFromPool() {
        DMView dmView;
        // acquire returns null when no card is spare, and newDMView builds one.
        dmView = (DMView) mDMPool.acquire();
        if (dmView == null) {
            dmView = newDMView();
        }
        return dmView;
    }


    /**
     * Focus regained restarts from the current item with fresh cards; focus lost pauses.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //获得焦点,重新开始轮播
            stopFlipping();
            startFlipping();
        } else {
            //失去焦点，停止轮播
            stopFlipping();
        }
    }

    /**
     * Pauses and empties the list, keeping the thread, so the next setData is accepted.
     */
    public synchronized void clear() {
        stopFlipping();
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    /**
     * Tears down the SafeHandler, quits the thread and drops the pool, gate and list;
     * startFlipping afterwards returns at once.
     */
    public synchronized void onDestory() {
        if (mSafeHandler != null) {
            mSafeHandler.onDestory();
            mSafeHandler = null;
        }

        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        if (mDMPool != null) {
            mDMPool = null;
        }
        isResume = false;
        if (mDatas != null) {
            mDatas.clear();
        }
        mDatas = null;
    }
}
