/*
 * Shows a paged, vertical list of the user's OrderGoods. Pages are requested from MimeBuyPresenter
 * with the session id and mPageNo, and results come back through listOrders into the base list
 * handling. A "MIME_BUY" value on the "MIME_REFRESH" bus scrolls to the top and reloads from page
 * 1. isNeedChange blocks overlapping reloads until listDetail with isClear or showErrorTip
 * releases it. Tapping an item opens its detail page, and tapping its share view opens a share
 * dialog.
 */
package com.jalvadex.app.mrjx.ui.main.frg.mime;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeBuyAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeBuyContact;
import com.jalvadex.app.mrjx.ui.mime.module.MimeBuyModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimeBuyPresenter;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends LMFragment<MimeBuyPresenter, MimeBuyModel, OrderGoods> implements MimeBuyContact.View {
    /**
     * True from a bus-triggered reload until showErrorTip runs or listDetail delivers with
     * isClear. While it is true, further "MIME_BUY" events are ignored.
     */
    protected boolean isNeedChange;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("MIME_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String o) {
                if (isNeedChange) {
                    return;
                }
                // The reload only happens when the adapter exists and already holds items, so an
                // empty list is never refreshed by this event.
                if (TextUtils.equals("MIME_BUY", o)) {
                    if (mAdapter == null) {
                        return;
                    }
                    if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                        return;
                    }
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    // The flag is set before loadFirst so that events arriving mid-reload are
                    // dropped by the check above.
                    isNeedChange = true;
                    loadFirst();
                }
            }
        });
    }

    /**
     * Resets paging to page 1 with more pages assumed, then calls loadNetData.
     */
    private void loadFirst() {
        mPageNo = 1;
        mHasMore = true;
        loadNetData();
    }

    @Override
    public void loadDataImpl() {
        // The third and fourth arguments are always null and 0 here, and only the page number
        // changes between calls.
        mPresenter.list(UserConstant.getSessionId(), mPageNo, null, 0);
    }

    @Override
    protected void processClick(int itemId) {
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int px12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // Uses the qb_px_12 pixel size for three of the four arguments and 0 for the second.
        return new LinearDecoration(px12, 0, px12, px12);
    }


    @Override
    public void addScrollListener() {

    }

    @Override
    public LMCommonRVAdapter adapter() {
        MimeBuyAdapter adapter = new MimeBuyAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<OrderGoods>() {
            @Override
            public void onItemClick(ViewGroup vg, View view, OrderGoods data, int position) {
                if (data != null) {
                    // The tv_share view opens sharing, with the mini-program dialog chosen when
                    // canShareLike() is false. A tap anywhere else opens GoodDetailActivity with
                    // the HISTORY source code and the item's sku.
                    if (view.getId() == R.id.tv_share) {
                        onShare(data.sku, !data.canShareLike());
                    } else {
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.HISTORY.value(), data.sku);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup vg, View view, OrderGoods data, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    public void showErrorTip(String o) {
        // Releases the reload guard so that the next refresh event can start a new load.
        isNeedChange = false;

    }

    @Override
    public void listDetail(List<OrderGoods> goods, boolean isClear) {
        // Only deliveries marked isClear release the guard. Other deliveries leave it set.
        if (isClear) {
            isNeedChange = false;
        }
    }

    @Override
    public View specialFootView() {
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(BuyFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(BuyFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        // Delegates to the base class's onLoadMore with a null argument.
        onLoadMore(null);
    }

    @Override
    public void listOrders(BaseRespose<List<OrderGoods>> respose) {
        // 刷新界面
        list(respose);
    }

    /**
     * Tags a non-null sku with the HISTORY source code, then shows SkuTipsShareDialog when isXcx
     * is true and SkuShareDialog otherwise. The callback ignores an empty channel or a null
     * result. Otherwise it shows a loading tip and passes the share to ShareWXminiUtils or
     * ShareWXUtils, matching the dialog that was chosen.
     */
    private void onShare(final Goods sku, final boolean isXcx) {
        if (sku != null) {
            sku.sourceCode = SourceCodeEnum.HISTORY.value();
        }
        DialogFragmentManager.getInstance().show(getActivity(), isXcx ? SkuTipsShareDialog.class : SkuShareDialog.class, sku, new IShareCallback() {
            @Override
            public void share(String channel, LinkResult result) {
                if (TextUtils.isEmpty(channel) || result == null) {
                    return;
                }
                //分享时弹框展示loading
                QMTipUtils.getInstance().showLoadingInfo(getActivity(), null);
                if (isXcx) {
                    ShareWXminiUtils.share(getActivity(), channel, sku, result);
                } else {
                    ShareWXUtils.share(getActivity(), channel, sku, result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, pairing with the QMTipUtils loading tip shown during
        // sharing.
        QMTipUtils.onDestory();
    }
}
