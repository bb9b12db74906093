/*
 * Builds a home menu block and drives its carousels. initMenu fills an optional top row with a
 * banner and a right-hand pair of menus, then adds rows of two menus each. It sums the row heights
 * and reports them to HTSearchBehavior after a short delay. One UICountDownTimer ticks the top row
 * (only while it is visible), each row in the container and the view given to setNextView, and
 * every sixth tick posts "HOME_SHOW_NEXT" through the RxManager. onVisibilityChanged stops and
 * resumes the timer, and onDestory releases the timer and the RxManager.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.behavior.HTSearchBehavior;
import com.jalvadex.app.mrjx.view.cdown.UICountDownTimer;
import com.jalvadex.app.mrjx.view.home.HActBannerView;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class HBlockView extends FrameLayout {

    /**
     * Shared by initCountDown, onVisibilityChanged and onDestory; it stays null until initMenu
     * first runs with a non-empty menu list.
     */
    private UICountDownTimer mCustomCountDownTimer;
    /**
     * Tick counter for jxBannerNext, which keeps it in the range 0 to 5.
     */
    private int mJXCount;
    private HActBannerView mVActBanner;

    /**
     * The view set here is advanced on every tick after the block's own carousels; onDestory
     * clears it.
     */
    public void setNextView(HActBannerView vactBanner) {
        mVActBanner = vactBanner;
    }

    private LinearLayout ll_block_container;
    private HBlockBanner vblock_banner;
    private HBlockLayout v_block_right;

    public HBlockView(Context context) {
        this(context, null);
    }

    public HBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private RxManager mRxManager;


    /**
     * Does nothing if a manager exists. onDestory does not clear the field, so a call after
     * onDestory keeps the destroyed manager.
     */
    public void initRxManager() {
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
    }

    public HBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view; the three lookups below need its ids to exist.
        LayoutInflater.from(context).inflate(R.layout.v_hblock, this, true);
        ll_block_container = findViewById(R.id.ll_block_container);
        vblock_banner = findViewById(R.id.vblock_banner);
        v_block_right = findViewById(R.id.v_block_right);
        initRxManager();
    }

    /**
     * With banners, menus 0 and 1 go to the top right-hand block and the rest are paired from
     * index 2, so 5 menus give rows (2,3) and (4). Without banners, 5 menus give rows (0,1), (2,3)
     * and (4). A null or empty list hides the view and reports a height of 0.
     */
    public void initMenu(List<ListMenu> menus, List<Banner> banners) {
        if (menus != null && !menus.isEmpty()) {
            setVisibility(VISIBLE);
            vblock_banner.init(banners, 0);
            // Cleared first so a repeated initMenu does not stack old menus onto the right-hand
            // block.
            v_block_right.removeAllViews();
            int index = 0;
            if (banners != null && banners.size() > 0) {
                findViewById(R.id.ll_block_top).setVisibility(VISIBLE);
                // Skips the two menus already placed in the top row; with a single menu, menu2 is
                // null there.
                index = 2;
                ListMenu menu1 = menus.size() > 0 ? menus.get(0) : null;
                ListMenu menu2 = menus.size() > 1 ? menus.get(1) : null;
                v_block_right.layout(1, menu1, menu2);
            } else {
                findViewById(R.id.ll_block_top).setVisibility(GONE);
            }
            int sumHeight = 0;
            // Old rows are removed so each call rebuilds the container from scratch.
            ll_block_container.removeAllViews();
            // Steps by two; with an odd count the last row gets a null second menu.
            for (; index < menus.size(); index += 2) {
                ListMenu menu1 = menus.get(index);
                ListMenu menu2 = null;
                if (index + 1 < menus.size()) {
                    menu2 = menus.get(index + 1);
                }
                HBlockLayout mBlock = new HBlockLayout(getContext());
                // The height returned by layout is summed together with one gap per row that has a
                // top margin. When the top row is shown, the first container row starts at index 2
                // and so gets the gap as well.
                sumHeight += mBlock.layout(0, menu1, menu2);
                if (index > 0)sumHeight += UIUtils.getDimenPixel(R.dimen.qb_px_12);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (index > 0) {
                    params.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
                } else {
                    params.topMargin = 0;
                }
                mBlock.setLayoutParams(params);
                ll_block_container.addView(mBlock);
            }
            ll_block_container.requestLayout();
            // The rows are not laid out yet, so the height is reported after a delay.
            notifyHeight(sumHeight);
            // Creates the timer only on the first call; later calls keep the running one.
            initCountDown();
        } else {
            setVisibility(GONE);
            notifyHeight(0);
        }
    }

    /**
     * 通知Behavior菜单高度
     */
    private void notifyHeight(int sumHeight) {
        //等待菜单加载完毕
        ll_block_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 100 ms the container's screen-space bottom edge is read, and the summed
                // row height is added to it before it is passed on. If the container is null, only
                // the sum is used.
                int oldHeight = 0;
                if (ll_block_container != null) {
                    Rect localVisibleRect = new Rect();
                    ll_block_container.getGlobalVisibleRect(localVisibleRect);
                    oldHeight = localVisibleRect.bottom;
                }
                HTSearchBehavior.setMaxScrollHeight(oldHeight + sumHeight, 0);
            }
        }, 100);
    }


    /**
     * Also fires when an ancestor changes visibility, so hiding the page stops the ticks as well.
     * Nothing happens while the timer is still null.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            if (mCustomCountDownTimer != null)
                mCustomCountDownTimer.resume();
        } else {
            if (mCustomCountDownTimer != null) {
                mCustomCountDownTimer.stop();
            }
        }
    }

    /**
     * The timer is created once, and again when it finishes. Later initMenu calls reuse it, and the
     * same tick handler reads the rebuilt rows.
     */
    private void initCountDown() {
        if (mCustomCountDownTimer == null) {
            mCustomCountDownTimer = new UICountDownTimer(2146483L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The top row is visible only when initMenu received banners, so it advances
                    // only in that case.
                    if (findViewById(R.id.ll_block_top).getVisibility() == View.VISIBLE) {
                        if (vblock_banner != null && vblock_banner.getVisibility() == VISIBLE) {
                            // Each carousel is wrapped on its own, so a failure in one does not
                            // stop the others on the same tick.
                            try {
                                vblock_banner.showNext();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (v_block_right != null) {
                            try {
                                v_block_right.showNext();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Children are read at tick time, so rows rebuilt by a later initMenu are
                    // picked up. Only HBlockLayout children advance.
                    int childCount = ll_block_container.getChildCount();
                    if (childCount > 0) {
                        for (int i = 0; i < childCount; i++) {
                            View childAt = ll_block_container.getChildAt(i);
                            if (childAt != null && childAt instanceof HBlockLayout) {
                                try {
                                    ((HBlockLayout) childAt).showNext();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    if (mVActBanner != null) {
                        try {
                            mVActBanner.showNext();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    jxBannerNext();
                }

                @Override
                public void onFinish() {
                    // A finished timer cannot be started again, so a new one is built on the main
                    // thread.
                    final UICountDownTimer finished = this;
                    HBlockView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // The timer is rebuilt only if it is still the current one. After
                            // onDestory sets the field to null, the posted run does nothing.
                            if (mCustomCountDownTimer == finished) {
                                mCustomCountDownTimer = null;
                                initCountDown();
                            }
                        }
                    });
                }
            };
            mCustomCountDownTimer.start();
        }
    }

    /**
     * 轮换金选
     */
    public void jxBannerNext() {
        // Starting from 0, five calls raise the count to 5 and the sixth posts the event and
        // resets it, so the event goes out once every six ticks.
        if (mJXCount >= 5) {
            mJXCount = 0;
            if (mRxManager != null)
                mRxManager.post("HOME_SHOW_NEXT", "HOME_SHOW_NEXT");
        } else {
            mJXCount++;
        }
    }

    /**
     * Setting the timer to null lets a later initMenu build a fresh one. The RxManager is
     * destroyed but kept in the field.
     */
    public void onDestory() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.onDestory();
            mCustomCountDownTimer = null;
        }
        if (mRxManager != null) {
            mRxManager.onDestory();
        }
        if (mVActBanner != null) mVActBanner = null;
    }
}
