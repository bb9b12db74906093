/*
 * Shows the lottery entries for the current session as a paged list with pull-to-refresh and
 * load-more. A CommLayout pager shows a loading state first and takes the list as its content once
 * the first response arrives. loadNetData makes sure the list and adapter exist, then asks the
 * presenter for page mPageNo. The presenter answers through listLuck, which replaces or appends
 * rows, steps the page counter back on failure and sets the end-of-list footer. A login event
 * restarts from page one, and a mission event for the lucklist page closes the screen.
 */
package com.jalvadex.app.mrjx.ui.luck.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.ui.luck.adapter.MimeLuckAdapter;
import com.jalvadex.app.mrjx.ui.luck.contact.MimeLuckContact;
import com.jalvadex.app.mrjx.ui.luck.module.MimeLuckModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.MimeLuckPresenter;
import com.jalvadex.app.mrjx.ui.share.act.ShareLuckSuccessActivity;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * startAction builds this same route path, so the two strings must stay equal.
 */
@Route(path = "/ui/luck/act/MimeLuckActivity")
public class MimeLuckActivity extends BaseActivity<MimeLuckPresenter, MimeLuckModel> implements MimeLuckContact.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.pager)
    CommLayout mPager;
    private IRecyclerView recyclerView;
    private MimeLuckAdapter mAdapter;
    /**
     * Page last requested, starting at 1. Load-more moves it forward, and listLuck moves it back
     * again when that page fails.
     */
    private int mPageNo = 1;
    /**
     * Whether the server reported further pages. It is false until the first successful response,
     * so an early load-more only shows the no-more hint.
     */
    private boolean mHasMore;

    public static void startAction(Context context) {
        // SINGLE_TOP reuses the instance already at the top of the stack instead of stacking a
        // second copy.
        ARouter.getInstance()
                .build("/ui/luck/act/MimeLuckActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mime_luck;
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("我的抽奖");
        init();
        initRx();
        initListener();
    }

    private void init() {
        initComm();
        loadNetData();
    }

    private void initComm() {
        // Callbacks the pager uses for its empty state, retry and success. loadData re-requests
        // the current page, and showSuccess switches the pager to the list.
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public int nullLayoutTop() {
                return -1;
            }

            @Override
            public String nullInfo() {
                return "暂无抽奖记录";
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public void showSuccess() {
                initRecyclerView(true);
            }
        });
        // Stays in the loading state until listLuck reports a response.
        mPager.showProgress();
    }

    private void initRx() {
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String from) {
                // A login change restarts from the first page and drops the old hasMore value
                // before reloading.
                mPageNo = 1;
                mHasMore = false;
                loadNetData();
            }
        });
        mRxManager.on("MISSION_START", new RxCusmer<String>() {
            @Override
            public void cusmer(String pageName) {
                if (pageName == null) {
                    return;
                }
                // Closes this screen only when a mission starts for the lucklist page; other page
                // names are ignored.
                if(TextUtils.equals(pageName, MissionPage.lucklist.getValue())){
                    if (MimeLuckActivity.this != null) {
                        MimeLuckActivity.this.onFinish();
                    }
                }

            }
        });
    }

    public void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initRecyclerView(boolean reload) {
        // The list is created only once, and later calls reuse it, so the refresh and load-more
        // listeners are never added twice.
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            recyclerView.setRefreshEnabled(true);
            recyclerView.setOnRefreshListener(this);
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setOnLoadMoreListener(this);
            // 滚动过程中加载图片
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener());
            // Gives the pager the list as its success view.
            mPager.success = recyclerView;
        }
        if (mAdapter == null) {
            mAdapter = new MimeLuckAdapter(MimeLuckActivity.this, new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<LotteryActive>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, LotteryActive active, int position) {
                    if (active == null) {
                        return;
                    }
                    // The share button opens the share screen with the whole entry. Any other
                    // click in the row opens the lottery detail by its id.
                    if (view.getId() == R.id.tv_share) {
                        ShareLuckSuccessActivity.startAction(MimeLuckActivity.this, active);
                    } else {
                        LuckDetailActivity.startAction(MimeLuckActivity.this, active.lottery.lotteryId);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, LotteryActive active, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
        // Only the showSuccess path passes true to switch the pager to the list. loadNetData
        // passes false and only makes sure the list and adapter exist.
        if (reload) {
            if (mPager != null) {
                mPager.changeViewTo(recyclerView);
            }
        }
    }

    private void loadNetData() {
        // Creates the list and adapter before the request, because listLuck uses both when the
        // response arrives.
        initRecyclerView(false);
        // Asks for 10 rows per page.
        mPresenter.listLuck(UserConstant.getSessionId(), mPageNo, 10);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so listLuck replaces the rows instead of appending
        // them.
        recyclerView.setRefreshing(true);
        mPageNo = 1;
        loadNetData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // When more pages exist, asks for the next one. Otherwise it hides the footer and shows
        // the no-more hint without making a request.
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    public void listLuck(BaseRespose<List<LotteryActive>> respose) {
        // Stops both spinners first, whatever the outcome.
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            // Code "0" means success. hasMore is taken only from a response that also carries
            // data.
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null) {
                    mHasMore = respose.hasMore;
                    // Page 1 replaces the rows, and later pages append to them.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // On an error code the failed page is given back. For example, a failed page 3
                // leaves mPageNo at 2, so the next load-more asks for page 3 again; page 1 is
                // never lowered.
                CommBaseRespose.resp(MimeLuckActivity.this, respose);
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }
            // Adds the end-of-list footer only while the footer container is empty, so repeated
            // last-page responses don't stack footers. The footer is removed again once more pages
            // exist.
            if (!mHasMore && recyclerView.getFooterContainer() != null && recyclerView.getFooterContainer().getChildCount() == 0) {
                recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
            } else if (mHasMore && recyclerView.getFooterContainer() != null) {
                recyclerView.getFooterContainer().removeAllViews();
            }
        } else if (mPageNo > 1) {
            // A null response also gives back the page, in the same way as an error code.
            mPageNo--;
        }
        if (mPager != null) {
            // isNullData comes from all rows the adapter holds, not just this page. It is set
            // before runOnUIThread is called.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onIntent(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish rather than the default back handling.
        onFinish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the toolbar clear of the status bar, and the light_gray bar uses dark
        // icons.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.light_gray)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                    }
                })
                .init();
    }

    @Override
    public void onDestroy() {
        // Adapter teardown is wrapped in a try, so an exception there still lets the list and the
        // base activity be torn down.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.onDestory();
            recyclerView = null;
        }
        LoadingUtils.onDestory();
        ViewUtils.empty(iv_back);
        // super.onDestroy runs last, after this class has released its own objects.
        super.onDestroy();
    }
}
