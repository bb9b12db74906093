/*
 * Paged two-column goods list, loaded through TBPresenter, with a permission prompt or the phone
 * view shown according to DeviceManager.isSelfPermission. Gaining window focus updates that prompt
 * and loads page 1 if the list is empty. The load-more view and refresh move mPageNo, and
 * loadNetData allows one request at a time. The list and showErrorTip callbacks end each request
 * and replay any deferred refresh. Because nested scrolling is off, list sizes the RecyclerView
 * from a simulated column height and reports the growth to the enclosing AppBarLayout's behavior.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Tlj;
import com.jalvadex.app.mrjx.behavior.SidySuspenBehavior;
import com.jalvadex.app.mrjx.callback.lj.ITLJCallback;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.ui.main.module.TBModel;
import com.jalvadex.app.mrjx.ui.main.presenter.TBPresenter;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionSidy;
import com.jalvadex.app.mrjx.ui.sidy.adapter.SidyTBAdapter;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MVPFrameLayout;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SidyGuessView extends MVPFrameLayout<TBPresenter, TBModel> implements
        TBContract.View {

    private View v_unknow_phone;
    private ImageView iv_sidy_hand;
    private View v_phone;
    private RecyclerView rv_guess;
    private View v_loadmore;

    private SidyTBAdapter mAdapter;
    /**
     * Simulated heights of the shorter and taller column across all loaded pages; calculateHeight
     * keeps mLastLowH no greater than mLastHighH.
     */
    private int mLastLowH;
    private int mLastHighH;
    /**
     * Page number for the request in flight or last loaded, starting at 1. It is incremented
     * before a load-more request and decremented again if that request fails.
     */
    protected int mPageNo = 1;
    protected int mPageSize = 30;
    protected boolean mHasMore = false;
    /**
     * True from loadNetData until list or showErrorTip, and it blocks any second request in that
     * window.
     */
    private boolean mIsDataLoading = false;
    /**
     * Set when refresh arrives while a later page is loading; the callback that ends that request
     * clears it and calls refresh again.
     */
    private boolean mRefreshPending = false;

    public boolean hasMore() {
        return mHasMore;
    }

    public SidyGuessView(Context context) {
        this(context, null);
    }

    public SidyGuessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyGuessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_guess, this, true);
        v_unknow_phone = findViewById(R.id.v_unknow_phone);
        iv_sidy_hand = findViewById(R.id.iv_sidy_hand);
        v_phone = findViewById(R.id.v_phone);
        rv_guess = findViewById(R.id.rv_guess);
        v_loadmore = findViewById(R.id.v_loadmore);
        initRV();
        v_unknow_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reqOnlyPhonePermission();
            }
        });
        v_loadmore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a request is pending is ignored, so mPageNo is not advanced twice
                // for one response.
                if (mIsDataLoading) return;
                // A non-positive page is reset to 1 first, so the request below always asks for
                // page 2 or later.
                if (mPageNo <= 0) {
                    mPageNo = 1;
                }
                mPageNo++;
                loadNetData();
            }
        });
    }

    public void receive(BaseRespose<ReceiveSubsidy> baseRespose) {
        // Only a response with code "0" reloads the list from page 1.
        boolean enable = baseRespose != null && TextUtils.equals("0", baseRespose.code);
        if (enable) {
            refresh();
        }
    }

    private void initRV() {
        if (rv_guess == null) return;
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // 禁止出现左右漂移现象
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        manager.setAutoMeasureEnabled(true);
        rv_guess.setLayoutManager(manager);
        final int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        rv_guess.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view
                        .getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // Gives the left column a right inset of half the space and the right column a
                // left inset of half, so the gap between columns is one full space. With a space
                // of 12 px, each side of the gap gets 6.
                if (spanIndex == 0) {// 两边间距,如果是第一个(index=0),左边间距为0
                    outRect.left = 0;
                    if (space > 0) {
                        outRect.right = space / 2;
                    } else {
                        outRect.right = 0 / 2;
                    }
                } else {
                    outRect.right = 0;
                    if (space > 0) {
                        outRect.left = space / 2;
                    } else {
                        outRect.left = 0 / 2;
                    }
                }
                // Every item gets a full space below it, in both columns.
                outRect.bottom = space;
            }
        });
        rv_guess.setHasFixedSize(true);
        rv_guess.setClipToPadding(false);
        // Nested scrolling is off, so the list does not scroll by itself; list() sets its height
        // explicitly so the outer container can scroll it.
        rv_guess.setNestedScrollingEnabled(false);
        rv_guess.setBackgroundColor(Color.TRANSPARENT);
        rv_guess.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_guess.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));
        if (mAdapter == null) {
            mAdapter = new SidyTBAdapter(getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, TBGoods result,
                                        int position) {
                    // The type argument is not used along this path; the tap goes straight to
                    // receiveSidy.
                    showPhoneHint("1", result);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, TBGoods result,
                                               int position) {
                    return false;
                }
            });
            rv_guess.setAdapter(mAdapter);
        }
    }

    private void showPhoneHint(String type, TBGoods object) {
        receiveSidy(object);
    }

    private void reqOnlyPhonePermission() {
        // The cast requires the hosting context to be an AppCompatActivity.
        PermissionManager.getInstance().reqPermission((AppCompatActivity) getContext(), new PhonePermissionSidy(), null);
    }

    private void receiveSidy(TBGoods object) {
        if (object == null) return;
        // The cast requires the hosting context to be a FragmentActivity. The callback opens the
        // returned sendUrl only when data is non-null, then asks InvokeImpl to run the named host
        // methods "frameInfoNet" and "updateAllRemainSidy".
        SidyTBCaller.getInstance().openTB((FragmentActivity) getContext(), object, new ITLJCallback() {

            @Override
            public void status(Tlj data) {
                if (getContext() == null) return;
                if (data != null) {
                    AliTradeCaller.getInstance().openByUrl((FragmentActivity) getContext(), data.sendUrl);
                    InvokeImpl.invoke(getContext(), "frameInfoNet");
                    InvokeImpl.invoke(getContext(), "updateAllRemainSidy");
                }
            }

            @Override
            public void loginOut() {

            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs on every focus gain, so returning from the permission screen updates the prompt.
        // initData only loads when the list is empty, so repeated focus gains do not reload.
        if (hasWindowFocus) {
            guessUI();
            initData();
        }
    }

    /**
     * 请求网络
     */
    public void initData() {
        // Loads only when nothing is shown yet and no later page has been requested, which stops
        // focus changes from overwriting loaded pages.
        if (mAdapter != null
                && (mAdapter.getAll() == null || mAdapter.getAll().isEmpty())
                && mPageNo <= 1) {
            mPageNo = 1;
            loadNetData();
        }
    }

    private void loadNetData() {
        // No request is made while isSelfPermission is true, the same state in which guessUI shows
        // the permission prompt.
        if (DeviceManager.isSelfPermission()) return;
        if (mPresenter == null) return;
        // A call made while a request is pending is dropped. refresh() defers itself while a
        // later page is pending.
        if (mIsDataLoading) return;
        mIsDataLoading = true;
        // The page size sent is never below 20; the default of 30 is sent as is, and any value of
        // 20 or less becomes 20.
        mPresenter.listTB((Activity) getContext(), UserConstant.getSessionIdNull(),
                TaoBaoEnum.XG.GUESS.value(), true, mPageNo,
                mPageSize <= 20 ? 20 : mPageSize);
    }

    private void guessUI() {
        // When isSelfPermission is true, the prompt replaces the phone view and the hand animation
        // runs. Otherwise the prompt and hand are hidden and the animation is cleared.
        if (DeviceManager.isSelfPermission()) {
            ViewUtils.visibleStatus(v_phone, View.GONE);
            ViewUtils.visibleStatus(v_unknow_phone, View.VISIBLE);
            if (iv_sidy_hand != null) {
                iv_sidy_hand.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.anim_sidy_hand));
            }
        } else {
            ViewUtils.visibleStatus(v_unknow_phone, View.GONE);
            ViewUtils.visibleStatus(v_phone, View.VISIBLE);
            if (iv_sidy_hand != null) {
                ViewUtils.visibleStatus(iv_sidy_hand, View.GONE);
                iv_sidy_hand.clearAnimation();
            }
        }
    }

    public boolean hasData() {
        if (mAdapter == null) return false;
        if (mAdapter.getAll() == null || mAdapter.getAll().size() <= 0) return false;
        return true;
    }

    public void refresh() {
        if (rv_guess != null) {
            // The smooth scroll is followed by an immediate scrollToPosition, so the list is at
            // the top even if the smooth scroll does not finish.
            rv_guess.smoothScrollToPosition(0);
            RecyclerView.LayoutManager layoutManager = rv_guess.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        // While a later page is loading, the reset is deferred so that response cannot be appended
        // after page 1. While page 1 itself is loading, loadNetData drops the new call and the
        // pending load serves instead.
        if (mIsDataLoading && mPageNo > 1) {
            mRefreshPending = true;
            return;
        }
        this.mPageNo = 1;
        loadNetData();
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> response, int lastPage) {
        // Cleared first so a refresh replayed at the end of this method can issue a new request.
        mIsDataLoading = false;
        // Page 1 restarts the column simulation from 0; later pages continue from the heights left
        // by the previous page.
        if (mPageNo == 1) {
            mLastLowH = 0;
            mLastHighH = 0;
        }
        mHasMore = false;
        if (rv_guess == null) return;
        if (response != null) {
            if (TextUtils.equals("0", response.code)) {
                if (response.data != null && response.data.size() > 0) {
                    // Any non-empty page counts as having more, so the load-more view stays until
                    // a page comes back empty or fails.
                    mHasMore = true;
                    ViewUtils.visibleStatus(v_loadmore, View.VISIBLE);
                    listDetail(response.data, true);
                    if (mPageNo == 1) {
                        // Page 1 replaces the adapter contents and later pages append; prices are
                        // set by listDetail before either.
                        mAdapter.replaceAll(response.data);
                    } else {
                        mAdapter.addAll(response.data);
                    }
                }
                if (rv_guess != null) {
                    ViewGroup.LayoutParams layoutParams = rv_guess.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // For page 1 the height is set outright, and for later pages it grows by the
                    // added height. An empty page 1 yields 0, which collapses the list.
                    int height = calculateHeight(response.data);
                    if (mPageNo == 1) {
                        layoutParams.height = height;
                    } else {
                        layoutParams.height += height;
                    }
                    rv_guess.setLayoutParams(layoutParams);
                    notifyAppScrollRange(height);
                }
            } else {
                // A failed code steps back to the previous page, so the next load-more retries the
                // same page.
                if (mPageNo > 1) mPageNo--;
                if (!TextUtils.isEmpty(response.errmsg)) {
                    ToastUtil.showShort(response.errmsg);
                }
            }
        }
        if (!mHasMore) {
            ViewUtils.visibleStatus(v_loadmore, View.GONE);
        }
        // Requires the list to have at least two levels of parents; that ancestor is asked to lay
        // out again with the new height.
        rv_guess.getParent().getParent().requestLayout();
        if (mRefreshPending) {
            mRefreshPending = false;
            refresh();
        }
    }

    private void listDetail(List<TBGoods> data, boolean calculate) {
        if (mAdapter == null || data == null || data.size() <= 0) return;
        for (int i = 0; i < data.size(); i++) {
            TBGoods goods = data.get(i);
            if (goods == null) continue;
            // Each non-null item's price is overwritten with the value the adapter computes from
            // it; null entries are skipped.
            goods.price = mAdapter.nprice(goods);
        }
    }

    private void notifyAppScrollRange(int height) {
        try {
            // Assumes the third ancestor is an AppBarLayout. A different type or a missing parent
            // throws, and the catch only prints the stack trace, so no scroll range is reported.
            AppBarLayout layout = (AppBarLayout) getParent().getParent().getParent();
            if (layout != null) {
                SidySuspenBehavior.showTotalScrollRange(layout.getTotalScrollRange(), height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Simulates the two columns: each item goes onto the shorter one, and the result is how much
     * the taller one grew.
     * Example from 0/0 with heights 320, 304, 320: high=320, then low=304, then low=624, which
     * swaps to low=320 and high=624. The result is 624.
     */
    private int calculateHeight(List<TBGoods> data) {
        if (data == null || data.isEmpty()) return 0;
        int couponHeight = UIUtils.getDimenPixel(R.dimen.qb_px_320);
        int noCouponHeight = UIUtils.getDimenPixel(R.dimen.qb_px_304);
        // This is the taller column's height before this page, so the method returns only this
        // page's growth.
        int hadHighH = mLastHighH;
        for (int i = 0; i < data.size(); i++) {
            TBGoods goods = data.get(i);
            int currentHigh;
            // Items with a coupon use the qb_px_320 height and all others use qb_px_304.
            if (goods.coupon != null) {
                currentHigh = couponHeight;
            } else {
                currentHigh = noCouponHeight;
            }
            // The item goes onto the shorter column; on a tie it goes onto the taller one.
            if (mLastLowH < mLastHighH) {
                mLastLowH = mLastLowH + currentHigh;
            } else {
                mLastHighH = mLastHighH + currentHigh;
            }
            // Swaps the two values by sum and difference, without a temporary, to keep mLastLowH
            // the shorter column. For example, low 624 and high 320 become 944 and 624, then low
            // becomes 320.
            if (mLastLowH >= mLastHighH) {
                mLastLowH = mLastLowH + mLastHighH;
                mLastHighH = mLastLowH - mLastHighH;
                mLastLowH = mLastLowH - mLastHighH;
            }
        }
        return mLastHighH - hadHighH;
    }

    @Override
    public void showErrorTip(String msg) {
        // Ends the pending request, steps back from a failed later page so load-more retries it,
        // and replays any deferred refresh.
        mIsDataLoading = false;
        if (mPageNo > 1) mPageNo--;
        if (mRefreshPending) {
            mRefreshPending = false;
            refresh();
        }
    }

    public void onDestory() {
        // Stops the hand animation, which guessUI may have started, and passes the prompt view to
        // ViewUtils.empty.
        if (iv_sidy_hand != null) iv_sidy_hand.clearAnimation();
        ViewUtils.empty(v_unknow_phone);
    }

}
