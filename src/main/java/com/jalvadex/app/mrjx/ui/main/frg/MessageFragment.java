/*
 * Shows the user's notification list as a pull-to-refresh, load-more list placed in a CommonPager
 * container inside fl. loadNetData asks the presenter for a page and listMsg receives the
 * response, updating the adapter, the paging state in msgIRecyclerPager (pageNo, hasMore, total)
 * and the pager's isReadData and isNullData flags before the pager redraws. onRefresh restarts at
 * page 1; onLoadMore fetches on only while hasMore is set. Bus events refetch the list when the
 * login state changes and patch a row when its product changes elsewhere.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.CommonPager;
import com.jalvadex.app.mrjx.ui.base.IRecyclerPager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.message.contract.MessageContract;
import com.jalvadex.app.mrjx.ui.message.module.MessageModel;
import com.jalvadex.app.mrjx.ui.message.presenter.MessagePresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.pager.MessageAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.base.BaseMimeFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageFragment extends BaseMimeFragment<MessagePresenter, MessageModel> implements MessageContract.View,
        OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.fl)
    FrameLayout fl;
    /**
     * Holds the paging state and the load-more footer.
     */
    private IRecyclerPager msgIRecyclerPager;
    private CommonPager msgPager;
    private IRecyclerView msgRecyclerView;
    private MessageAdapter msgAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();//解决状态栏和布局重叠问题
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_msg;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        FontManager.setTextDefualtFont(tv_title);//设置字体
        // Any non-null login state, signed in or out, refreshes the list from page 1.
        mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean != null) {  //登录状态改变时，刷新消息列表
                    onRefresh();
                }
            }
        });
        // The pager's load hook fetches through loadNetData and its success hook puts the list in
        // place through initRecyclerView.
        msgPager = new CommonPager() {
            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public void showSuccess() {
                initRecyclerView();
            }

            @Override
            public String nullInfo() {
                return "暂无通知哟";
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public int nullLayoutTop() {
                return -1;
            }
        };
        msgIRecyclerPager = new IRecyclerPager() {
        };
        fl.addView(msgPager.mCommonContainer);//添加CommonPager布局
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        msgPager.mCommonContainer.setLayoutParams(params);
        // onRefresh and listMsg use msgAdapter and msgRecyclerView directly, so both are created
        // before the first load started below.
        initRecyclerView();
        // The cast requires the host activity to be MainActivity; the subscription itself goes on
        // this fragment's own mRxManager.
        if (((MainActivity) getActivity()).mRxManager != null) {
            //接收详情点击sku触发得点击事件，修改当前列表相应得点击行数据
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail detail) {
                    // Only events carrying the same key set on the adapter, and of type MESSAGE,
                    // are applied.
                    if (detail != null && TextUtils.equals(detail.getKey(), "MessageFragment")) {
                        switch (detail.getType()) {
                            case MESSAGE:
                                int msgPosition = detail.getPosition();
                                RspGoods msgSku = detail.getGoods();
                                if (msgAdapter != null && msgAdapter.getAll() != null) {
                                    // The position must index the current list: with five rows, 0
                                    // to 4 are accepted and 5 is dropped.
                                    if (msgPosition >= 0 && msgPosition < msgAdapter.getAll().size()) {
                                        RspMessage tempRsp = (RspMessage) msgAdapter.get(msgPosition);
                                        // Only the sku inside the row's user point changes, and
                                        // the row is written back at the same position; rows
                                        // without a user point are left alone.
                                        if (tempRsp.getUserPoint() != null) {
                                            tempRsp.getUserPoint().setSku(msgSku);
                                            msgAdapter.replaceAt(msgPosition, tempRsp);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
        msgPager.dynamic();//开启loadingPager
    }

    private void initRecyclerView() {
        // The first call creates and configures the list; later calls only notify the existing
        // adapter. Either way the pager switches its content to the list.
        if (msgRecyclerView == null) {
            msgRecyclerView = IRecyclerViewFactory.createIAll();
            msgRecyclerView.setHasFixedSize(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // setLayerType exists from API 11, hence the version check.
                msgRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                //禁用硬件加速
            }
            msgAdapter = new MessageAdapter(getActivity(), new ArrayList<>());
            msgRecyclerView.setOnRefreshListener(this);
            msgRecyclerView.setOnLoadMoreListener(this);
            msgRecyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            msgIRecyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) msgRecyclerView.getLoadMoreFooterView();
            msgAdapter.setKey("MessageFragment");
            msgRecyclerView.setAdapter(msgAdapter);
        } else {
            msgRecyclerView.getAdapter().notifyDataSetChanged();
        }
        msgPager.changeViewTo(msgRecyclerView);
    }

    private void loadNetData() {
        // Each fetch first posts "CLEAR_NOTIFY" with no payload, then requests page pageNo with
        // the current session id.
        mRxManager.post("CLEAR_NOTIFY", null);
        mPresenter.listMsg(msgIRecyclerPager.pageNo, UserInfoConstant.getSessionId());
    }

    @Override
    public void listMsg(BaseRespose<List<RspMessage>> respose) {
        msgPager.isReadData = true;
        // Success needs a non-null response with code "0" and non-null data; anything else takes
        // the error branch.
        if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null) {
            msgIRecyclerPager.hasMore = respose.hasMore;
            msgIRecyclerPager.total = respose.total;
            // An empty first page empties the list and flags no data; pageNo stays 1.
            if (respose.data.size() == 0 && msgIRecyclerPager.pageNo == 1) {//第一页无数据
                msgRecyclerView.setRefreshing(false);
                msgAdapter.replaceAll(respose.data);
                msgPager.isNullData = true;
            } else {
                // A refresh replaces the list and moves past the loaded page: loading page 1
                // leaves pageNo at 2 for the next load-more.
                if (msgAdapter.getPageBean().isRefresh()) { //刷新
                    msgRecyclerView.setRefreshing(false);
                    msgAdapter.replaceAll(respose.data);
                    msgIRecyclerPager.pageNo += 1;
                    msgPager.isNullData = false;
                } else { // 加载更多
                    // After pages 1 and 2 pageNo is 3; an empty page 3 shows the end footer and
                    // leaves pageNo at 3.
                    if (respose.data.size() > 0) {
                        msgRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        msgAdapter.addAll(respose.data);
                        // pageNo advances only when a non-empty page is loaded.
                        msgIRecyclerPager.pageNo += 1;
                    } else {
                        msgRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                    msgPager.isNullData = false;
                }
            }
        } else {
            // Code "-9998" clears the stored session id; any failure stops the spinner, leaves
            // refresh mode and flags no data.
            if (respose != null && TextUtils.equals("-9998", respose.code)) {
                UserInfoConstant.setSessionId(null);
            }
            msgRecyclerView.setRefreshing(false);
            msgAdapter.getPageBean().setRefresh(false);
            msgPager.isNullData = true;
        }
        // Runs on every path so the pager redraws with the flags set above.
        msgPager.runOnUiThread();
    }

    /**
     * Defers the refresh onto the list's message queue; does nothing before the list exists or
     * after onDestroyView nulls it.
     */
    public void newRefresh() {
        if (msgRecyclerView != null) {
            msgRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Marks the read as failed and lets the pager redraw.
        msgPager.isReadData = false;
        msgPager.runOnUiThread();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (msgPager != null) {
            msgPager.onDestory();
            msgPager = null;
        }
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
        if (msgRecyclerView != null) {
            msgRecyclerView.setOnLoadMoreListener(null);
            msgRecyclerView.setOnRefreshListener(null);
            msgRecyclerView = null;
        }
        if (msgIRecyclerPager != null) {
            msgIRecyclerPager.onDestory();
            msgIRecyclerPager = null;
        }
        if (msgAdapter != null) {
            msgAdapter.onDestory();
            msgAdapter = null;
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // hasMore comes from the last successful response. Load-more leaves refresh mode so
        // listMsg appends, shows the loading footer and fetches pageNo; otherwise only a toast
        // appears.
        if (msgIRecyclerPager.hasMore) {
            msgAdapter.getPageBean().setRefresh(false);
            msgRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
        }
    }

    @Override
    public void onRefresh() {
        // Refresh mode makes listMsg replace the list; the key is restored, paging restarts at 1
        // and the footer is hidden before fetching.
        msgAdapter.getPageBean().setRefresh(true);
        msgAdapter.setKey("MessageFragment");
        msgIRecyclerPager.pageNo = 1;
        msgRecyclerView.setRefreshing(true);
        msgRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void processClick(int id) {

    }
}
