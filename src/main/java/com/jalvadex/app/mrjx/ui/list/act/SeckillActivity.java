/*
 * Shows a paged, refreshable goods list whose kind is a SourceCodeEnum chosen from the launching
 * intent, together with a LuckMissionView. The list lives inside a CommLayout pager, which is
 * given the list view as its success view. initView reads the type and sets the title, wires the
 * pager callbacks, subscribes to RxManager events and sets up the listeners. After that the pager
 * drives the flow: loadData triggers loadNetData, and showSuccess attaches the list. Each response
 * reaches listGoods, which replaces or appends items according to mPageNo and tells the pager
 * whether the list is empty. Refresh, load-more and the reconnect handler all share mPageNo,
 * mHasMore and mType.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.HomeConfig;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.SeckillAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.HotSellContact;
import com.jalvadex.app.mrjx.ui.list.module.HotSellModel;
import com.jalvadex.app.mrjx.ui.list.presenter.HotSellPresenter;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity<HotSellPresenter, HotSellModel> implements HotSellContact.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.luckmission)
    LuckMissionView luckmission;

    /**
     * Stays null when the intent has no extras or no constant matches; it is then passed to the
     * presenter as null.
     */
    private SourceCodeEnum mType;
    private int mPageNo = 1;
    private boolean mHasMore;
    private CommonRecycleViewAdapter mAdapter;
    /**
     * Created lazily in initRecyclerView and handed to the pager as its success view.
     */
    private IRecyclerView recyclerView;
    @BindView(R.id.pager)
    CommLayout mPager;

    public static void startAction(Activity activity, String listType) {
        Intent intent = new Intent(activity, SeckillActivity.class);
        Bundle extras = new Bundle();
        // The value() of a SourceCodeEnum constant (callers pass e.g. SECONDS.value()); initIntent
        // matches it against each constant's value.
        extras.putString("INTENT_LIST_TYPE", listType);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * A non-null config takes priority over INTENT_LIST_TYPE, and initIntent then sets the type to
     * CATE.
     */
    public static void startAction(Activity activity, HomeConfig config) {
        Intent intent = new Intent(activity, SeckillActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("INTENT_HOMECONFIG", config);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_hotsell;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initIntent runs first, so mType is set before the pager can ask for data.
        initIntent();
        initPager();
        initRx();
        initListener();
    }

    private void initPager() {
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public void showSuccess() {
                // Builds the list if needed and switches the pager to it.
                initRecyclerView(true);
            }

            @Override
            public void loadData() {
                loadNetData();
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
        mPager.dynamic();
    }

    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            HomeConfig config = extras.getParcelable("INTENT_HOMECONFIG");
            if (config == null) {
                String type = extras.getString("INTENT_LIST_TYPE");
                // If several constants match, the last one wins. With no match, mType stays null
                // and the title is left unchanged.
                for (SourceCodeEnum e : SourceCodeEnum.values()) if (TextUtils.equals(e.value(), type)) mType = e;
            } else {
                mType = SourceCodeEnum.CATE;
            }
        }
        if (mType != null) {
            tv_title.setText(mType.title());
        }
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
    }

    private void initRx() {
        mRxManager.on("CHAT_CREATE_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String e) {
                // When a chat-creation change is announced, redraws the rows currently shown.
                if (TextUtils.equals("CHAT_CREATE_CHANGE", e)) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String e) {
                if (TextUtils.equals("NET_CONNECT", e)) {
                    // On reconnect, reloads from page 1 only when the adapter exists and holds no
                    // items, so a list that already shows goods is not reloaded.
                    if (mAdapter != null && (mAdapter.getAll() == null || mAdapter.getAll().isEmpty())) {
                        mPageNo = 1;
                        mHasMore = false;
                        loadNetData();
                    }
                }
            }
        });
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        luckmission.prepare();
        luckmission.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void checkLuck() {
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.miaosha.getValue())) {//秒杀
            if (luckmission.getVisibility() != View.VISIBLE) {
                luckmission.checkVisiableIndex(MissionPage.miaosha.getValue());
            }
        }
    }

    /**
     * Safe to call repeatedly, since the view and adapter are each created once. Only showSuccess
     * passes true, which switches the pager to the list. loadNetData passes false, so it just
     * makes sure both exist before a request.
     */
    private void initRecyclerView(boolean isLoadNet) {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setHasFixedSize(true);
            recyclerView.setRefreshEnabled(true);
            recyclerView.setOnRefreshListener(this);
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setOnLoadMoreListener(this);
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener());
            mPager.success = recyclerView;
        }
        if (mAdapter == null) {
            mAdapter = new SeckillAdapter(this, new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, Goods goods, int position) {
                    if (goods != null) {
                        int viewId = view.getId();
                        if (viewId == R.id.rtv_hint) {
                            GoodDetailActivity.startAction(SeckillActivity.this, SourceCodeEnum.CTAG.value(), goods);
                        } else {
                            GoodDetailActivity.startAction(SeckillActivity.this, SourceCodeEnum.CTAG.value(), goods);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, Goods goods, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
        if (isLoadNet) {
            if (mPager != null) {
                mPager.changeViewTo(recyclerView);
            }
        }
    }

    private void loadNetData() {
        initRecyclerView(false);
        // Asks for pages of 10 items of type mType.
        mPresenter.listNetData(UserConstant.getSessionId(), mType, mPageNo, 10);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes listGoods replace the items rather than append. mHasMore is
        // left alone here because the response overwrites it.
        recyclerView.setRefreshing(true);
        mPageNo = 1;
        loadNetData();
    }

    /**
     * Advances and requests the next page only while the last response had more. Example: after
     * page 3 arrives with hasMore false, the next scroll to the end hides the footer and shows the
     * toast without a request.
     */
    public void onLoadMore(View loadMoreView) {
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void listGoods(BaseRespose<List<Goods>> respose) {
        // Stops both the refresh and the load-more indicators before anything else, so neither
        // keeps spinning after a failure or a null response.
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            mHasMore = respose.hasMore;
            // Only the code "0" counts as success. A null or empty data list leaves the current
            // items in place.
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // On other codes, a toast appears only when errmsg is non-empty.
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
        if (mPager != null) {
            // Emptiness is judged on the adapter's whole list, not on this page. An empty later
            // page after earlier items therefore leaves it false.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses a light status-bar font over the transparent toolbar.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }


    @Override
    protected void onDestroy() {
        // Errors from releasing the adapter are printed and swallowed, so the recycler view, the
        // luck mission view and JDCallManager are still released before super.onDestroy.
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
        if (luckmission != null) {
            luckmission.onDestory();
            luckmission = null;
        }
        JDCallManager.onDestory();
        super.onDestroy();
    }

}
