/*
 * Shows a list of VirtualUser items one at a time as moving card views, cycling through the list
 * on a timer. setData or startFlipping shows the current item at once and posts a delayed tick to
 * a handler on a private HandlerThread. Each tick advances mIndex, shows that item and posts the
 * next tick, so the chain runs until isResume is false or the list is empty. Cards come from a
 * small pool, are bound and animated on the UI thread through runOnUiThread, and return to the
 * pool when their animation ends. The idType attribute picks the card class, its path and the tick
 * interval; stopFlipping pauses, clear also empties the list, and onDestory also quits the thread
 * and drops the handler and pool.
 */
package com.jalvadex.app.mrjx.view.damu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.view.damu.base.DMView;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DMParentView extends RelativeLayout {
    /**
     * initHandler checks get() and builds a new Handler on the same looper when the reference is
     * empty or has been cleared.
     */
    private WeakReference<Handler> mHandler = null;
    /**
     * Looper thread that runs the ticks; created lazily in initHandler, then quit and nulled in
     * onDestory, so the next initHandler starts a new one.
     */
    HandlerThread mHandlerThread = null;

    /**
     * Holds up to 4 spare cards. Acquire can run on the tick thread while release runs on the UI
     * thread, so the pool is the synchronized kind.
     */
    private Pools.Pool<View> mDMPool = null;
    /**
     * Milliseconds between ticks, that is between one card appearing and the next; initAttr
     * overwrites it from idType.
     */
    private int INTERVAL = 3500;
    /**
     * Passed only to the X animations of types 0 and 2. Example: type 2 ticks every 4000 ms while
     * a card crosses in 10000 ms, so up to three cards (10000 / 4000 = 2.5) are on screen
     * together.
     */
    private int DURATION = 10000;
    /**
     * Gate read by each tick; when false the tick returns without posting again, which ends the
     * chain.
     */
    private boolean isResume;
    /**
     * From idType: 1 gives DMDetailView cards moved along Y, 2 gives DMLuckView cards, any other
     * value gives DMFreeView cards; the same value picks the interval and the animation positions.
     */
    private int child_Type = 0;// 0 1 2

    public DMParentView(@NonNull Context context) {
        this(context, null);
    }

    public DMParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);

        setGravity(CENTER_VERTICAL);
        // Creates the list and the tick thread up front; nothing is shown until setData or
        // startFlipping.
        initData();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DMParentView);
        // 第3个属性: 子View类型
        child_Type = a.getInteger(R.styleable.DMParentView_idType, 0);
        // Example: idType 2 gives a 4000 ms tick, so a three-item list comes back to its first
        // item after 12000 ms.
        if (child_Type == 1) {
            //弹幕动画
            INTERVAL = 3500;
            DURATION = 10000;
        } else if (child_Type == 2) {
            INTERVAL = 4000;
            DURATION = 10000;
        } else {
            INTERVAL = 5500;
            DURATION = 10000;
        }
        a.recycle();
    }


    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        initHandler();
    }

    /**
     * Synchronized because it is called from UI-thread callers and, through postInterval, from the
     * tick thread itself.
     */
    private synchronized void initHandler() {
        if (mDMPool == null) {
            mDMPool = new Pools.SynchronizedPool<View>(4);
        }
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(DMParentView.class.getSimpleName());
            mHandlerThread.start();
        }
        // With a live handler, queued ticks are removed and the method returns, so the send in
        // postInterval leaves at most one tick queued; it also sets isResume back to true.
        if (mHandler != null) {
            if (mHandler.get() != null) {
                mHandler.get().removeMessages(0);
                mHandler.get().removeCallbacksAndMessages(0);
                isResume = true;
                return;
            } else {
                // A cleared reference is discarded so a new handler is built below.
                mHandler.clear();
                mHandler = null;
            }
        }

        Handler mainHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Under the view's lock, so clear and onDestory on the UI thread wait for the tick.
                synchronized (DMParentView.this) {
                    // An empty list or a pause stops the chain here, since nothing is posted on
                    // this path.
                    if (mDatas == null || mDatas.size() <= 0 || !isResume) {
                        return;
                    }
                    // Each branch stores the current index in mLastIndex and then advances, so the
                    // list size does not change the step.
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

        if (mHandler == null) {
            mHandler = new WeakReference<>(mainHandler);
        }
    }

    /**
     * Shows the card at mIndex at once and starts a tick chain. With an empty list it only sets
     * isResume, so nothing runs until setData fills the list.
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
     * Clears the gate and the queued tick, moves each child back to its start position and removes
     * all children. Cards removed here are not released to the pool; only onAnimationEnd releases.
     */
    public synchronized void stopFlipping() {
        if (mDatas == null) {
            return;
        }
        isResume = false;
        if (mHandler != null && mHandler.get() != null) {
            mHandler.get().removeMessages(0);
        }
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    child.clearAnimation();
                    if (child_Type == 1) {
                        // Each reset passes the positions that showMain uses for the same
                        // child_Type.
                        DMAnimationHelper.resetY(child, UIUtils.getScreenHeight(), -UIUtils.getScreenHeight());
                    } else if (child_Type == 2) {
                        DMAnimationHelper.resetX(child, -UIUtils.getDimenPixel(R.dimen.qb_px_236)
                                , UIUtils.getScreenWidth() - UIUtils.getDimenPixel(R.dimen.qb_px_48),
                                0);
                    } else {
                        DMAnimationHelper.resetX(child, UIUtils.getScreenWidth()
                                , -UIUtils.getDimenPixel(R.dimen.qb_px_236),
                                UIUtils.getDimenPixel(R.dimen.qb_px_10));
                    }
                }
            }
            removeAllViews();
        }
    }

    public boolean isEmpty() {
        return mDatas == null || mDatas.isEmpty();
    }

    //刷新弹幕数据
    public void setData(List<VirtualUser> data) {
        if (data != null && !data.isEmpty()) {
            // Only accepted while the list is empty. Example: setData([a, b]) then setData([c])
            // keeps showing a and b; a clear() between them lets [c] in. Null or empty input is
            // ignored.
            if (mDatas != null && mDatas.size() > 0) {
                return;
            }
            isResume = true;

            // Restarts from the first item, which is shown at once; the next one follows one
            // INTERVAL later from the tick.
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
     * Goes through initHandler first so a thread and handler exist before sending, and so a tick
     * already queued is removed before this one is added.
     */
    private void postInterval() {
        initHandler();
        if (mHandler != null && mHandler.get() != null) {
            mHandler.get().sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    /**
     * The items being shown; null only after onDestory. Ticks read it under the view's lock.
     */
    private List<VirtualUser> mDatas = null;
    /**
     * Index of the item shown last; increaseIndex wraps it to 0 after the final item.
     */
    private int mIndex = 0;
    /**
     * Index stored by a tick before it advances; -1 after setData or startFlipping.
     */
    private int mLastIndex = -1;

    /**
     * Called only from a tick that has checked the list is non-empty. Example: with 3 items and
     * mIndex 2, 2 equals size − 1, so mIndex becomes 0. It then shows that item and posts the next
     * tick, which keeps the chain going.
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
     * Gives callers a pooled card when one is spare, otherwise a new one.
     */
    public DMView newDMView() {
        return createDMViewFromPool();
    }

    //子类可以重写
    protected DMView createDMViewFromPool() {
        // acquire returns null when no card is spare; a new card of the child_Type class is then
        // built. The cast holds because the pool only receives cards through releaseFromTabPool,
        // which takes a DMView.
        DMView dmView = (DMView) mDMPool.acquire();
        if (dmView == null) {
            if (child_Type == 1) {
                dmView = new DMDetailView(getContext());
            } else if (child_Type == 2) {
                dmView = new DMLuckView(getContext());
            } else {
                dmView = new DMFreeView(getContext());
            }
        }
        return dmView;
    }

    //子类可以重写回收
    protected boolean releaseFromTabPool(DMView dmView) {
        // SynchronizedPool.release returns false when 4 cards are already pooled and throws when
        // the same card is released twice; that exception, and the one from a pool nulled by
        // onDestory, are caught and give false, and the card is dropped.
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
    private void showMain(final DMView view, VirtualUser vm) {
        ((Activity) (getContext())).runOnUiThread(new Runnable() {
            // The runOnUiThread call above needs the view's context to be an Activity; any other
            // Context throws ClassCastException.
            @Override
            public void run() {
                // This runs on the UI thread because ticks arrive on the background thread. Each
                // call adds a new child, which stays until its animation ends or stopFlipping.
                view.showUI(vm);
                addView(view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (child_Type != 1 && child_Type != 2) {
                            VirtualUser user = vm;

                        }

                    }
                });
                // Type 1 moves along Y from screen height to minus screen height without passing
                // DURATION; types 0 and 2 move along X for DURATION ms.
                ViewPropertyAnimator animator = null;
                if (child_Type == 1) {
                    animator = DMAnimationHelper.createTranslateYAnim(view, UIUtils.getScreenHeight(), -UIUtils.getScreenHeight());
                } else if (child_Type == 2) {
                    animator = DMAnimationHelper.createTranslateXAnim(view,
                            UIUtils.getScreenWidth() - UIUtils.getDimenPixel(R.dimen.qb_px_48),
                            -UIUtils.getDimenPixel(R.dimen.qb_px_236),
                            0,
                            DURATION);
                } else {
                    animator = DMAnimationHelper.createTranslateXAnim(view,
                            UIUtils.getScreenWidth(),
                            -UIUtils.getDimenPixel(R.dimen.qb_px_236),
                            UIUtils.getDimenPixel(R.dimen.qb_px_10),
                            DURATION);
                }
                animator.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Uses the states listed on DMView: 1 here, 0 on end, 2 on cancel.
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
                        // A cancelled card is moved back to its start position but is neither
                        // removed nor released here.
                        view.isAniming = 2;
                        view.clearAnimation();
                        if (child_Type == 1) {
                            DMAnimationHelper.resetY(view, UIUtils.getScreenHeight(), -UIUtils.getScreenHeight());
                        } else if (child_Type == 2) {
                            DMAnimationHelper.resetX(view, -UIUtils.getDimenPixel(R.dimen.qb_px_236)
                                    , UIUtils.getScreenWidth() - UIUtils.getDimenPixel(R.dimen.qb_px_48),
                                    0);
                        } else {
                            DMAnimationHelper.resetX(view, UIUtils.getScreenWidth()
                                    , -UIUtils.getDimenPixel(R.dimen.qb_px_236),
                                    UIUtils.getDimenPixel(R.dimen.qb_px_10));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });
    }

    private void showBarrage(VirtualUser vm) {
    }

    /**
     * May run on the tick thread: the pool is read there and only the view work moves to the UI
     * thread.
     */
    private void showDM(VirtualUser vm) {
        DMView view = newDMView();
        showMain(view, vm);
    }


    /**
     * Visible again restarts from the current item with fresh cards; hidden pauses. changedView
     * can be this view or an ancestor, so an ancestor's change triggers this too.
     */
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (View.VISIBLE == visibility) {
            //界面可见,重新开始轮播
            stopFlipping();
            startFlipping();
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            //界面不可见，停止轮播
            stopFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses the chain but keeps the thread, list and handler for a later startFlipping.
        super.onDetachedFromWindow();
        stopFlipping();
    }

    /**
     * Pauses and empties the list but keeps the thread, so the next setData is accepted.
     */
    public synchronized void clear() {
        stopFlipping();
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    /**
     * Final teardown: drops queued ticks, quits the looper thread and nulls the handler, pool and
     * list; startFlipping afterwards returns at once since mDatas is null.
     */
    public synchronized void onDestory() {
        if (mHandler != null) {
            Handler handler = mHandler.get();
            if (handler != null) {
                // A null token removes every queued message and callback, so no tick runs after
                // the thread quits.
                handler.removeCallbacksAndMessages(null);
                handler.removeMessages(0);
            }
            mHandler.clear();
            mHandler = null;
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
