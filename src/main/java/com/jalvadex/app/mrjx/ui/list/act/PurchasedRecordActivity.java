/*
 * Shows a paged list of the session's purchased order goods in an IRecyclerView, with a
 * total-count header and an empty-state image. initView builds the list and adapter and then asks
 * the presenter for page one. The presenter answers through listOrders, which replaces the adapter
 * contents on page 1 and appends them on later pages. Scrolling to the end calls onLoadMore, which
 * moves to the next page only while the last response reported hasMore, so mPageNo and mHasMore
 * together hold the paging position. Tapping an item's share view opens a share dialog; tapping
 * anywhere else on the item opens the goods detail screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.PurchasedRecordAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.PurchasedRecordContact;
import com.jalvadex.app.mrjx.ui.list.module.PurchasedRecordModel;
import com.jalvadex.app.mrjx.ui.list.presenter.PurchasedRecordPresenter;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表
 *
 */
public class PurchasedRecordActivity extends BaseActivity<PurchasedRecordPresenter, PurchasedRecordModel> implements PurchasedRecordContact.View, OnLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_mount)
    TextView tv_mount;
    @BindView(R.id.tv_return_point)
    TextView tv_return_point;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.iv_null)
    ImageView iv_null;
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;

    /**
     * Created once in initRecyclerView; onDestroy releases it and sets it back to null.
     */
    private PurchasedRecordAdapter mAdapter;
    /**
     * The 1-based page sent with each request. listOrders treats page 1 as a first load: it
     * replaces the items, refreshes the total and re-checks the empty image.
     */
    private int mPageNo = 1;
    /**
     * Copied from each response's hasMore. It stays false until the first response arrives, so a
     * load-more before then shows the no-more hint and does not request page 2.
     */
    private boolean mHasMore;

    /**
     * Stores listType in the extras under "INTENT_LIST_TYPE" and opens this screen with a
     * fade-in/fade-out transition.
     */
    public static void startAction(Activity activity, int listType) {
        Intent intent = new Intent(activity, PurchasedRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_LIST_TYPE", listType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_purchased_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI has to run before loadNetData, so that mAdapter exists by the time listOrders
        // fills it.
        initUI();
        loadNetData();
    }

    private void initUI() {
        initRecyclerView();
        // Both counters read 0 until the first page's total arrives.
        tv_mount.setText(String.valueOf(0));
        tv_return_point.setText(String.valueOf(0));
        iv_back.setColorFilter(Color.BLACK);
        toolbar.setBackgroundColor(Color.WHITE);
        iv_back.setOnClickListener(this);
    }

    private void initRx() {
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String e) {
                if (TextUtils.equals("NET_CONNECT", e)) {

                }
            }
        });
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            // The back icon registers this activity as its click listener in initUI; its id closes
            // the screen.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadNetData() {
        // Always asks for the page in mPageNo; the result comes back through listOrders.
        mPresenter.list(UserConstant.getSessionId(), mPageNo, null, 0);
    }

    private void initRecyclerView() {
        // The layout-manager check keeps this setup to one run. The list only loads more at the
        // end; pull-to-refresh is disabled.
        if (rv_chats.getLayoutManager() == null) {
            rv_chats.setOnRefreshListener(null);
            rv_chats.setRefreshEnabled(false);
            rv_chats.setLoadMoreEnabled(true);
            rv_chats.setOnLoadMoreListener(this);
            rv_chats.setHasFixedSize(true);
            int dp12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            // Adds a bottom gap of the qb_px_12 dimension under each item.
            rv_chats.addItemDecoration(new LinearBottomDecoration(0, 0, 0, dp12));
            rv_chats.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            rv_chats.setNestedScrollingEnabled(true);
            rv_chats.setClipToPadding(false);
            rv_chats.addOnScrollListener(new ImageAutoLoadScrollListener());
            rv_chats.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_chats.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mAdapter == null) {
            mAdapter = new PurchasedRecordAdapter(UIUtils.getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<OrderGoods>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, OrderGoods goods, int position) {
                    if (goods != null) {
                        int id = view.getId();
                        // Dispatches on the id of the child view that was clicked inside the item.
                        switch (id) {
                            case R.id.tv_share:
                                // miniProgram is the inverse of canShareLike(), so goods that
                                // cannot be share-liked get the tips dialog and the mini-program
                                // share path.
                                onShare(goods.sku,!goods.canShareLike());
                                break;
                            default:
                                GoodDetailActivity.startAction(PurchasedRecordActivity.this, SourceCodeEnum.HISTORY.value(), goods.sku);
                                break;
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, OrderGoods goods, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    /**
     * Shows the loading footer first. If the last response had more, it advances the page and
     * requests it; otherwise it hides the footer and shows a toast. Example: after page 2 arrives
     * with hasMore false, the next scroll to the end shows the toast and sends no request.
     */
    public void onLoadMore(View loadMoreView) {
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void listOrders(BaseRespose<List<OrderGoods>> respose) {
        // Hides the loading footer first, whatever the response holds.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            // hasMore is taken even when the response code is not "0".
            mHasMore = respose.hasMore;
            if (mPageNo == 1) {
                // The total comes only from the first page, so later pages never change the count.
                tv_mount.setText(String.valueOf(respose.total));
            }
            if (TextUtils.equals(respose.code, "0")) {
                // A null or empty data list leaves the current items as they are, on page 1 as
                // well.
                if (respose.data != null && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // Any code other than "0" is passed to CommBaseRespose.resp along with this
                // activity.
                CommBaseRespose.resp(this, respose);
            }
            if (!mHasMore) {
                // Adds the end-of-list footer only while the footer container is empty, so
                // repeated last pages do not stack footers.
                if (rv_chats.getFooterContainer() != null && rv_chats.getFooterContainer().getChildCount() == 0) {
                    rv_chats.addFooterView(new IRCFooterView(UIUtils.getContext()));
                }
            }
        }
        // The empty image is re-checked only for page 1, and this happens even when the response
        // is null.
        if (mPageNo == 1) {
            if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                iv_null.setVisibility(View.VISIBLE);
            } else {
                iv_null.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tags the sku with the HISTORY source code, then opens the tips dialog when miniProgram is
     * true and the regular share dialog otherwise. The callback shares only when both a non-empty
     * type and a linkResult are present. It shows a loading tip first, then picks the mini-program
     * or the regular share utility using the same flag.
     */
    private void onShare(Goods sku,boolean miniProgram) {
        if (sku != null) {
            sku.sourceCode = SourceCodeEnum.HISTORY.value();
        }
        DialogFragmentManager.getInstance().show(this, miniProgram ? SkuTipsShareDialog.class : SkuShareDialog.class, sku, new IShareCallback() {
            @Override
            public void share(String type, LinkResult linkResult) {
                if (!TextUtils.isEmpty(type) && linkResult != null) {
                    QMTipUtils.getInstance().showLoadingInfo(PurchasedRecordActivity.this, null);
                    if (miniProgram){
                        ShareWXminiUtils.share(PurchasedRecordActivity.this, type, sku, linkResult);
                    }else {
                        ShareWXUtils.share(PurchasedRecordActivity.this, type, sku, linkResult);
                    }
                }
            }
        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses a dark status-bar font to suit the white toolbar set in initUI.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        // Errors from releasing the adapter are printed and not rethrown, so the remaining cleanup
        // and super.onDestroy still run.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (rv_chats != null) {
            rv_chats.onDestory();
            rv_chats = null;
        }
        QMTipUtils.onDestory();
        super.onDestroy();
    }
}
