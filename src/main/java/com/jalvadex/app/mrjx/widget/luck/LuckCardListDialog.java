/*
 * Shows a paged list of the user's lottery codes for the LotteryActive in mGoods, with CommLayout
 * mPager switching between loading, content and empty views. initUI registers a callback with
 * mPager: its loadData calls loadNetData, which asks the presenter for one page, and its
 * showSuccess swaps the recycler in. The presenter answers through myLotteryCode, which replaces
 * or appends adapter rows, updates mHasMore and mPageNo, and then tells mPager to refresh.
 * Scrolling to the end triggers onLoadMore for the next page while the last response said more
 * exist.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.luck.adapter.LuckCardListAdapter;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckCardListContact;
import com.jalvadex.app.mrjx.ui.luck.module.LuckCardListModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.LuckCardListPresenter;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

//抽奖码详情
public class LuckCardListDialog extends BaseDialogFragment<LuckCardListPresenter, LuckCardListModel>
        implements LuckCardListContact.View, OnLoadMoreListener {

    @BindView(R.id.fl_root)
    View fl_root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_card_title)
    TextView tv_card_title;

    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Not bound from the layout: it is built once in initRecyclerView and handed to mPager as its
     * content view.
     */
    IRecyclerView rv_chats;

    @BindView(R.id.pager)
    CommLayout mPager;

    /**
     * Holds the rows of every page loaded so far.
     */
    private CommonRecycleViewAdapter mAdapter;
    /**
     * 1-based page number of the last request, raised by onLoadMore and lowered again after a
     * failed response.
     */
    private int mPageNo = 1;
    /**
     * Taken from the last "0" response, and false until the first one, so onLoadMore does nothing
     * before data arrives.
     */
    private boolean mHasMore;


    @Override
    protected void processClick(int id) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_cardlist;
    }

    @Override
    protected void initView() {
        initUI();
        getDialog().setOnKeyListener(this);
    }


    @Override
    protected void initListener() {
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
    }


    private void initUI() {
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public void showSuccess() {
                // Passing true makes initRecyclerView switch the pager to the recycler.
                initRecyclerView(true);
            }

            @Override
            public void loadData() {
                // Requires mGoods to be a LotteryActive, or the cast throws.
                loadNetData((LotteryActive) mGoods);
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public String nullInfo() {
                return null;
            }

            @Override
            public int nullLayoutTop() {
                return -1;
            }
        });

        if (mGoods instanceof LotteryActive) {
            LotteryActive active = (LotteryActive) mGoods;
            if (active == null) return;
            // Builds the recycler and adapter without switching the pager to them.
            initRecyclerView(false);
            //重置加载状态
            mPager.onLoadingData = false;
            mPager.isReadData = false;
            mPager.dynamic();

        }
    }

    private void initRecyclerView(boolean flag) {
        // Created only on the first call and reused afterwards, so mPager.success is assigned
        // once.
        if (rv_chats == null) {
            rv_chats = IRecyclerViewFactory.createNoPadding();
            rv_chats.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_chats.setHasFixedSize(true);

            // Pull-to-refresh is off, and only load-more at the bottom fetches data.
            rv_chats.setRefreshEnabled(false);
            rv_chats.setOnRefreshListener(null);

            rv_chats.setLoadMoreEnabled(true);
            rv_chats.setOnLoadMoreListener(this);
            rv_chats.setNestedScrollingEnabled(false);
            rv_chats.setBackgroundColor(Color.TRANSPARENT);

            mPager.success = rv_chats;
        }
        if (mAdapter == null) {
            // Starts empty, and rows arrive only through myLotteryCode.
            mAdapter = new LuckCardListAdapter(UIUtils.getContext(), new ArrayList<LuckJoin>());
            rv_chats.setAdapter(mAdapter);
        }

        // false, as used from initUI, only prepares the views without showing them.
        if (flag && mPager != null) {
            mPager.changeViewTo(rv_chats);
        }
    }

    public void loadNetData(LotteryActive active) {
        mPager.isReadData = true;
        // Requests 10 codes per page for active.lottery.lotteryId, so both active and its lottery
        // must be non-null. For example, with mPageNo 3 this asks for the third block of 10.
        mPresenter.myLotteryCode(UserConstant.getSessionId(),
                active.lottery.lotteryId,
                mPageNo, 10);
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // Ignored until a response has reported hasMore true.
        if (!mHasMore) {
            return;
        }
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, page 1 becomes 2 here, and a failed response for page 2 puts it back to 1.
        mPageNo += 1;
        loadNetData((LotteryActive) mGoods);
    }

    @Override
    public void myLotteryCode(BaseRespose<List<LuckJoin>> respose) {
        mPager.isReadData = true;
        // The footer is hidden for any response, whether it succeeded or failed.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                mHasMore = respose.hasMore;
                // A "0" response with null or empty data leaves the adapter as it was.
                if (respose.data != null && respose.data.size() > 0) {
                    // Page 1 replaces all rows, and later pages append.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // Rolling the page back lets the next load-more retry the same page, and it never
                // goes below 1.
                if (mPageNo > 1) {
                    mPageNo -= 1;
                }
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        } else {
            // A null response stops further load-more.
            mHasMore = false;
        }
        if (mPager != null) {
            // Emptiness is judged on all loaded rows, not this page. For example, an empty page 2
            // after 10 rows on page 1 still counts as non-empty.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false) //2、不写默认状态栏字体为白色
                .init();
    }


    @Override
    public void onDestroyView() {
        // Each teardown runs in its own try block, so a failure in one still lets the others run
        // and the field be nulled before super.
        if (mPager != null) {
            try {
                mPager.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPager = null;
        }
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (rv_chats != null) {
            try {
                rv_chats.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            rv_chats = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        // Enter and exit animation for this dialog.
        return R.style.push_dialog_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
