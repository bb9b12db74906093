/*
 * Shows the signed-in user's order list, paged through the LMFragment base with
 * MimeOrderPresenter, and keeps single rows current by listening to events on mRxManager. A
 * "MIME_ORDER" event sets the static order-type filter and reloads from page 1. Comment, push,
 * like and rebate events swap one row in place, found by mappingId. Row taps go to order detail,
 * the shaidan flow, or a share flow: fetch ShareInfo, possibly load extra goods data, show a share
 * dialog, request permissions, then call ShareWXUtils. Rebate results are not written to the list
 * directly; receiveRebate posts "ORDER_MIME", and this fragment's own subscription then replaces
 * the row.
 */
package com.jalvadex.app.mrjx.ui.main.frg.mime;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.RebateEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.MimeOrder;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.PddResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareInfoCallback;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.action.OrderShareFactory;
import com.jalvadex.app.mrjx.ui.action.WXMomentMiniFactory;
import com.jalvadex.app.mrjx.ui.action.WXWMMomentMiniFactory;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.main.contract.MimeOrderContact;
import com.jalvadex.app.mrjx.ui.main.module.MimeOrderModel;
import com.jalvadex.app.mrjx.ui.main.presenter.MimeOrderPresenter;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeOrderAdapter;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderWMExplainActivity;
import com.jalvadex.app.mrjx.ui.shaidan.act.PubShaidanActivity;
import com.jalvadex.app.mrjx.util.ali.AliGoodsShare;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.jd.JDGoodsShare;
import com.jalvadex.app.mrjx.util.order.ShaiDanManager;
import com.jalvadex.app.mrjx.util.pdd.PDDGoodsCallback;
import com.jalvadex.app.mrjx.util.pdd.PDDURLCallback;
import com.jalvadex.app.mrjx.util.pdd.PddGoodsShare;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.wm.WMShare;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.app.mrjx.widget.action.PDDSkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.action.TBSkuShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends LMFragment<MimeOrderPresenter, MimeOrderModel, OrderInfo> implements MimeOrderContact.View {
    /**
     * Static, so every instance shares one filter value. It stays null until the first
     * "MIME_ORDER" event, and loadDataImpl passes it to listOrder as it is.
     */
    public static Integer mOrderType;//订单类型

    /**
     * Set to false by listDetail for load-more pages; nothing else in this class reads it.
     */
    protected boolean isNeedChange;

    @Override
    protected void initView() {
        // All bus subscriptions are registered here, once per view build, so row updates only
        // reach this fragment after initView has run.
        initRx();
    }

    private void initRx() {
        mRxManager.on("MIME_ORDER", new RxCusmer<String>() {
            @Override
            public void cusmer(String type) {
                // The event carries a type name, not a number; OrderTypeEnum.nameToType turns it
                // into the int filter that loadDataImpl sends.
                mOrderType = OrderTypeEnum.nameToType(type);
                // The filter changed, so paging must restart at page 1 instead of appending to the
                // rows of the old filter.
                loadFirst();
            }
        });
        mRxManager.on("ORDER_COMMENT", new RxCusmer<Long>() {
            @Override
            public void cusmer(Long orderId) {
                // The three guards skip the server round trip when there is no id or no row that
                // could match it.
                if (orderId == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                    return;
                }
                // customClean false here, while the push path below passes true; the flag goes
                // unchanged to ShaiDanManager.startEdit.
                refreshItem(orderId, false);
            }
        });
        mRxManager.on("JPUSH_SHAIDAN", new RxCusmer<JDJPushMSG>() {
            @Override
            public void cusmer(JDJPushMSG msg) {
                if (msg == null) {
                    return;
                }
                // Push messages of other notify types arrive on the same key and are dropped; only
                // the shaidan type reloads a row, using its mappingId as the trade id.
                if (msg.type != NotifyType.shaidan.getValue()) {
                    return;
                }
                refreshItem(msg.mappingId, true);
            }
        });

        mRxManager.on("ORDER_MIME", new RxCusmer<MimeOrder>() {
            @Override
            public void cusmer(MimeOrder mimeOrder) {
                // Posted by refreshMimePoint after a rebate claim. The row is looked up again by
                // mappingId, and the stored position and type are not used, so a list reloaded in
                // the meantime gets the right row or none.
                replaceOrder(mimeOrder.order);
            }
        });

        mRxManager.on("ORDER_ZAN", new RxCusmer<OrderInfo>() {
            @Override
            public void cusmer(OrderInfo order) {
                // Carries a complete updated OrderInfo, so the row is replaced as it is, with no
                // server fetch.
                replaceOrder(order);
            }
        });
    }

    /**
     * Swaps the whole row object for the one whose mappingId matches, using isSameId with realName
     * false. Does nothing when the id is null, the list is empty, or no row matches.
     */
    private void replaceOrder(OrderInfo order) {
        if (order == null || order.mappingId == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
            return;
        }
        int position = indexOf(order.mappingId, false);
        if (position < 0 || position >= mAdapter.getAll().size()) {
            return;
        }
        mAdapter.replaceItemAt(position, order);
    }

    /**
     * Marks the row at position as commented and sets its audit state. An empty Shaidan is created
     * if none exists, so auditStatus can be stored. commentSuc is true only for status 2:
     * auditStatus 1 gives commentSuc false and comment.auditStatus 1. The whole list is then
     * redrawn.
     */
    private void notifyItem(int position, int auditStatus) {
        if (position < 0 || position >= mAdapter.getAll().size()) {
            return;
        }
        OrderInfo order = mAdapter.getAll().get(position);
        if (order != null) {
            order.isComment = true;
            order.enableComment = true;
            if (order.comment == null) {
                order.comment = new Shaidan();
            }
            if (auditStatus == 2) {
                order.commentSuc = true;
            } else {
                order.commentSuc = false;
            }
            order.comment.auditStatus = auditStatus;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Asks ShaiDanManager for the current shaidan of a trade and replaces the matching row with
     * the OrderInfo built from it by fullOrderInfo. The host activity must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    private void refreshItem(Long tradeId, boolean customClean) {
        if (tradeId == null) {
            return;
        }
        ShaiDanManager.getInstance().startEdit((AppCompatActivity) getActivity(), UserConstant.getSessionIdNull(), tradeId, customClean, new IDetailCallback<Shaidan>() {
            @Override
            public void detail(Shaidan shaidan) {
                // The callback can arrive after the fragment has left its activity; in that case
                // the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (shaidan == null || shaidan.order == null) {
                    return;
                }
                OrderInfo order = shaidan.fullOrderInfo();
                if (order == null) {
                    return;
                }
                // The row is matched by the mappingId of the returned order, not by tradeId, and
                // the index is checked against the adapter again because the list may have changed
                // while the request ran.
                int index = indexOf(order.mappingId, false);
                if (mAdapter == null || index < 0 || index >= mAdapter.getSize()) {
                    return;
                }
                mAdapter.replaceItemAt(index, order);
            }
        });
    }

    /**
     * Linear scan that returns the first row for which OrderInfo.isSameId(mappingId, realName)
     * holds. Returns -1 for a null or non-positive id, a missing adapter, an empty list or no
     * match. Null rows are skipped. Every caller here passes realName false.
     */
    private int indexOf(Long mappingId, boolean realName) {
        if (mappingId == null || mappingId <= 0) {
            return -1;
        }
        if (mAdapter == null) {
            return -1;
        }
        if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            OrderInfo order = mAdapter.getAll().get(i);
            if (order == null) {
                continue;
            }
            if (order.isSameId(mappingId, realName)) {
                return i;
            }
        }
        return -1;
    }

    private void loadFirst() {
        // Resets the base paging state; mHasMore true lets the base request further pages after
        // this first one.
        mPageNo = 1;
        mHasMore = true;
        loadNetData();
    }

    @Override
    public void loadDataImpl() {
        // Page size is fixed at 10; the session id may be null, and getSessionIdNull passes it on
        // as it is.
        mPresenter.listOrder(UserConstant.getSessionIdNull(), mOrderType, mPageNo, 10);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Vertical and not reversed, so the newest page appends at the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int divider = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The qb_px_12 size is passed in the first, third and fourth arguments, with 0 in the
        // second.
        return new LinearDecoration(divider, 0, divider, divider);
    }

    @Override
    protected void processClick(int position) {
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // Starts with no rows; the base list handling fills it once listOrder delivers a page.
        MimeOrderAdapter adapter = new MimeOrderAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<OrderInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderInfo orderInfo, int position) {
                if (orderInfo == null) {
                    return;
                }
                // The id of the tapped child view picks the action. Java tests every case label
                // before default, whatever their order, so any other view, including the row
                // itself, opens order detail.
                switch (view.getId()) {
                    default:
                        goToOrderDetail(orderInfo);
                        break;
                    case R.id.tv_comment:
                    case R.id.v_root_comment:
                    case R.id.v_comment:
                        shaidanAction(orderInfo, position);
                        break;
                    case R.id.v_hint:
                        OrderWMExplainActivity.startAction(getActivity());
                        break;
                    case R.id.v_share:
                        shareAction(orderInfo, position);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, OrderInfo orderInfo, int position) {
                return false;
            }
        });
        return adapter;
    }

    private void shareAction(OrderInfo orderInfo, int position) {
        // The checks run in this order. Reward already taken opens detail. Reward ready to claim
        // sends the SHARE rebate request. Otherwise canShareLike picks the like-share flow or the
        // plain goods share. Each branch except the first also logs its own event name.
        if (orderInfo.receiveLike()) {
            goToOrderDetail(orderInfo);
        } else if (orderInfo.recevieLikeShare()) {
            mPresenter.receiveRebate(UserConstant.getSessionIdNull(), RebateEnum.SHARE.getType(), orderInfo, position);
            shareUmeng("ORDER_RECEIVE", orderInfo);
        } else {
            if (orderInfo.canShareLike()) {
                // Inside this branch canShareLike() is true, so onMappingShare always gets true
                // from here; likewise onDetailShare below always gets true.
                onMappingShare(orderInfo, orderInfo.canShareLike());
                shareUmeng("ORDER_ZAN", orderInfo);
            } else {
                onDetailShare(orderInfo, !orderInfo.canShareLike());
                shareUmeng("ORDER_SHARE", orderInfo);
            }
        }
    }

    private void shaidanAction(OrderInfo orderInfo, int position) {
        // States are tested in this order and the first match wins. sdReady and sdReview do
        // nothing on a tap. Edit and refused both reopen PubShaidanActivity. Unreceived claims the
        // SHAIDAN rebate. If no state matches, the tap is ignored.
        if (orderInfo.sdReceived()) {
            goToOrderDetail(orderInfo);
        } else if (orderInfo.sdReady()) {
        } else if (orderInfo.sdEdit()) {
            PubShaidanActivity.startAction(getActivity(), orderInfo);
        } else if (orderInfo.sdReview()) {
        } else if (orderInfo.isCommentRefuse()) {
            PubShaidanActivity.startAction(getActivity(), orderInfo);
        } else if (orderInfo.sdUnReceive()) {
            mPresenter.receiveRebate(UserConstant.getSessionIdNull(), RebateEnum.SHAIDAN.getType(), orderInfo, position);
        }
    }

    private void goToOrderDetail(OrderInfo order) {
        if (order == null) {
            return;
        }
        OrderDetailActivity.startAction(getActivity(), order);
    }

    /**
     * Uses the raw orderType codes: 1 opens GoodDetailActivity with the HISTORY source, 2 opens
     * the item through AliTradeCaller, 3 opens PddDetailActivity. Other codes and missing goods do
     * nothing.
     */
    private void goToSkuDetail(OrderInfo orderInfo) {
        if (orderInfo.orderType == 1) {
            Goods goods = orderInfo.goods();
            if (goods != null) {
                GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.HISTORY.value(), goods);
            }
        } else if (orderInfo.orderType == 2) {
            TBGoods tbGoods = orderInfo.tbGoods();
            if (tbGoods != null) {
                AliTradeCaller.getInstance().openTB(getActivity(), this, tbGoods);
            }
        } else if (orderInfo.orderType == 3) {
            PDDGoods pddGoods = orderInfo.pddGoods();
            if (pddGoods != null) {
                PddDetailActivity.startAction(getActivity(), pddGoods);
            }
        }
    }

    @Override
    public void listDetail(List<OrderInfo> orderInfoList, boolean loadMore) {
        // Only load-more pages touch the flag; first pages leave it as it was.
        if (loadMore) {
            isNeedChange = false;
        }
    }

    @Override
    public void handleBefore(List<OrderInfo> data) {
        // An empty or null page clears every row, on both first and later pages, so an empty
        // filter does not keep showing the rows of the previous filter.
        if (data == null || data.isEmpty()) {
            mAdapter.clear();
        }
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    public View specialFootView() {
        // Custom footer shown at the end of the list in place of the base default.
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public void addScrollListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause form a pair under the same simple class name,
        // so analytics counts only the time the page is visible.
        MobclickAgent.onPageStart(OrderFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(OrderFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        // Hands null to the base overload, which drives the next-page request.
        onLoadMore(null);
    }

    @Override
    public void listOrder(BaseRespose<List<OrderInfo>> respose) {
        // Page results go to the base list handling, which calls handleBefore and fills or extends
        // the adapter.
        list(respose);
    }

    @Override
    public void receiveRebate(BaseRespose<OrderInfo> respose, int type, OrderInfo orderInfo, int position) {
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null) {
                    if (type == RebateEnum.SHARE.getType()) {
                        respose.data.comment = orderInfo.comment;
                        refreshMimePoint(type, respose.data, position);
                    } else if (type == RebateEnum.SHAIDAN.getType()) {
                        respose.data.comment = orderInfo.comment;
                        refreshMimePoint(type, respose.data, position);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    if (TextUtils.equals(respose.code, "-14") || TextUtils.equals(respose.code, "-4")) {
                        if (type == RebateEnum.SHARE.getType()) {
                            orderInfo.receiveLike = true;
                            refreshMimePoint(type, orderInfo, position);
                        } else if (type == RebateEnum.SHAIDAN.getType()) {
                            orderInfo.receiveComment = true;
                            refreshMimePoint(type, orderInfo, position);
                        }
                    }
                    ToastUtil.showShort(respose.errmsg);
                }

            }
        }
    }

    /**
     * Wraps the order with its rebate type and position and posts it on "ORDER_MIME"; the row
     * changes only when this fragment's subscription above receives it and calls replaceOrder.
     */
    private void refreshMimePoint(int type, OrderInfo order, int position) {
        if (mRxManager != null) {
            MimeOrder mimeOrder = new MimeOrder();
            mimeOrder.type = type;
            mimeOrder.order = order;
            mimeOrder.position = position;
            mRxManager.post("ORDER_MIME", mimeOrder);
        }
    }

    private void onDetailShare(OrderInfo order, boolean shareData) {
        // buyInfo must be present, or no share starts. The share helper is chosen by orderType: MT
        // or ELM go to WMShare with the whole order, PDD by goodsSign, TB by sku and tbItemSign,
        // and any other type to JDGoodsShare.
        if (order == null || order.buyInfo == null) {
            return;
        }
        if (order.orderType == OrderTypeEnum.MT.getType() || order.orderType == OrderTypeEnum.ELM.getType()) {
            WMShare.getInstance().onShare(getActivity(), order);
        } else if (order.orderType == OrderTypeEnum.PDD.getType()) {
            PddGoodsShare.getInstance().onShare(getActivity(), order.goodsSign());
        } else if (order.orderType == OrderTypeEnum.TB.getType()) {
            if (order.buyInfo != null) {
                String skuId = null;
                String spuId = null;
                // Both ids are sent only when sku is positive; a TB order with sku 0 or null calls
                // onShare with two null ids.
                if (order.buyInfo.sku != null && order.buyInfo.sku > 0) {
                    skuId = String.valueOf(order.buyInfo.sku);
                    spuId = order.buyInfo.tbItemSign;
                }
                AliGoodsShare.getInstance().onShare(getActivity(), skuId, spuId);
            }
        } else {
            JDGoodsShare.getInstance().onShare(getActivity(), order.buyInfo.skuId, String.valueOf(order.buyInfo.sku), null);
        }
    }

    private void shareUmeng(String event, OrderInfo orderInfo) {
        // The event is skipped when the order has no platform; otherwise it records mappingId,
        // title and the platform under the key "plateFrom".
        String platform = null;
        if (orderInfo != null) {
            platform = orderInfo.platform();
        }
        if (TextUtils.isEmpty(platform)) {
            return;
        }
        Map<String, Object> mapv = new HashMap<>();
        mapv.put("mappingId", orderInfo.mappingId);
        mapv.put("title", orderInfo.title());
        mapv.put("plateFrom", platform);
        UmengConstant.onEvent(event, mapv);
    }

    /**
     * First step of the like-share flow. It fetches ShareInfo for the mappingId through JTConvert,
     * attaches the order to it, and continues with the goods dialog. The final copies let the
     * anonymous callback use the arguments.
     */
    private void onMappingShare(OrderInfo orderInfo, boolean canShareLike) {
        if (orderInfo == null) {
            return;
        }
        final OrderInfo order = orderInfo;
        final boolean canShare = canShareLike;
        if (orderInfo.mappingId == null) {
            return;
        }
        JTConvert.getInstance().shareInfo(getActivity(), UserConstant.getSessionIdNull(), orderInfo.mappingId, new IShareInfoCallback() {
            @Override
            public void info(BaseRespose<ShareInfo> respose) {
                if (respose == null) {
                    return;
                }
                if (TextUtils.equals("0", respose.code)) {
                    if (respose.data != null) {
                        respose.data.orderInfo(order);
                        // PDD orders need goods data that ShareInfo does not hold, so getPddDetail
                        // loads it first and then continues to shareGoods; every other type
                        // continues at once.
                        if (order.orderType == OrderTypeEnum.PDD.getType()) {
                            getPddDetail(order, respose.data, order, canShare);
                        } else {
                            shareGoods(order.mappingId, respose.data, order, canShare);
                        }
                    }
                } else {
                    // A non-zero code shows the server message when there is one; an empty message
                    // fails without any feedback.
                    if (!TextUtils.isEmpty(respose.errmsg)) {
                        ToastUtil.showShort(respose.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Loads PDDGoods by goodsSign and stores it on shareInfo, so shareGoodsImpl can pick
     * PDDSkuShareDialog and onShareActionImpl can share it. From onMappingShare, orderInfo and
     * order are the same object.
     */
    private void getPddDetail(OrderInfo orderInfo, ShareInfo shareInfo, OrderInfo order, boolean canShareLike) {
        PddTradeCaller.getInstance().pddDetail(getActivity(), UserConstant.getSessionIdNull(), null, orderInfo.goodsSign(), new PDDGoodsCallback() {
            @Override
            public void showDialog(PDDGoods pddGoods) {
                if (shareInfo != null) {
                    shareInfo.pddGoods = pddGoods;
                }
                shareGoods(orderInfo.mappingId, shareInfo, order, canShareLike);
            }
        });
    }

    /**
     * Same pattern as getPddDetail, but stores the generated PddResult link on shareInfo before
     * continuing to shareGoods.
     */
    private void getPddLink(OrderInfo orderInfo, ShareInfo shareInfo, OrderInfo order, boolean canShareLike) {
        PddTradeCaller.getInstance().pddGetLink(getActivity(), UserConstant.getSessionIdNull(), null, orderInfo.goodsSign(), new PDDURLCallback() {
            @Override
            public void showDialog(PddResult pddResult) {
                if (shareInfo != null) {
                    shareInfo.pddResult = pddResult;
                }
                shareGoods(orderInfo.mappingId, shareInfo, order, canShareLike);
            }
        });
    }


    private void shareGoods(Long tradeId, ShareInfo mShareInfo, OrderInfo mineOrderInfo, boolean canShareLike) {
        shareGoodsImpl(tradeId, mShareInfo, mineOrderInfo, canShareLike);
    }

    /**
     * Needs both a trade id and ShareInfo. MT and ELM orders may continue without goods data; any
     * other order with no skuInfo, itemInfo or goodsInfo gets a failed toast and stops there.
     */
    private void shareGoodsImpl(Long tradeId, ShareInfo mShareInfo, OrderInfo mineOrderInfo, boolean canShareLike) {
        if (tradeId == null || mShareInfo == null) {
            return;
        }
        boolean isLocalLife = false;
        if (mineOrderInfo != null && (mineOrderInfo.orderType == OrderTypeEnum.MT.getType() || mineOrderInfo.orderType == OrderTypeEnum.ELM.getType())) {
            isLocalLife = true;
        }

        if (mShareInfo.skuInfo == null && mShareInfo.itemInfo == null && mShareInfo.goodsInfo == null && !isLocalLife) {
            QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, "商品已经下架");
            return;
        }
        if (mShareInfo != null) {
            // Stores the order and its type on ShareInfo, so the dialog and the later share step
            // know which order the share belongs to.
            mShareInfo.orderType = mineOrderInfo.orderType;
            mShareInfo.orderInfo = mineOrderInfo;
        }

        Class clazz = null;
        Object data = null;
        // The dialog is picked in this order. A like-share gets SkuTipsShareDialog with the whole
        // ShareInfo. Otherwise the first of skuInfo, pddGoods or itemInfo() chooses the goods
        // dialog, and that goods object becomes its data.
        if (canShareLike) {
            clazz = SkuTipsShareDialog.class;
            data = mShareInfo;
        } else if (mShareInfo.skuInfo != null) {
            clazz = SkuShareDialog.class;
            data = mShareInfo.skuInfo;
        } else if (mShareInfo.pddGoods != null) {
            clazz = PDDSkuShareDialog.class;
            data = mShareInfo.pddGoods;
        } else if (mShareInfo.itemInfo()) {
            clazz = TBSkuShareDialog.class;
            data = mShareInfo.itemInfo;
        }
        // Runs after the user picks a share target in the dialog. When PermissionManager returns a
        // request, sharing goes on only after all permissions are granted, and it is moved onto
        // the UI thread. A null request shares at once.
        IShareCallback cb = new IShareCallback() {
            @Override
            public void share(String name, final LinkResult url) {
                if (getActivity() == null) {
                    return;
                }
                XXPermissions permissions = PermissionManager.req(getActivity());
                if (permissions != null) {
                    permissions.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all || getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onShareActionImpl(tradeId, mShareInfo, canShareLike, name, url);
                                }
                            });
                        }
                    });
                } else {
                    onShareActionImpl(tradeId, mShareInfo, canShareLike, name, url);
                }
            }
        };
        DialogFragmentManager.getInstance().show(getActivity(), clazz, data, cb);
    }

    private void onShareActionImpl(Long tradeId, ShareInfo mShareInfo, boolean canShareLike, String name, LinkResult url) {
        // An empty target name means no target was picked, so no loading tip or share starts.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        QMTipUtils.getInstance().showLoadingInfo(this.getActivity(), null);

        // A like-share sends the order itself with the ShareInfo title and content; any exception
        // there is printed and swallowed, so a failed share never crashes the page. A plain share
        // uses the first goods source present, in the order skuInfo, pddGoods, itemInfo(), then
        // itemInfoPlain.
        if (canShareLike) {
            try {
                if (mShareInfo != null && mShareInfo.orderInfo != null) {
                    ShareWXUtils.shareOrderLike(getActivity(), name, mShareInfo.title, mShareInfo.content, mShareInfo.orderInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mShareInfo.skuInfo != null) {
                ShareWXUtils.share(getActivity(), name, mShareInfo.skuInfo, null);
            } else if (mShareInfo.pddGoods != null) {
                ShareWXUtils.share(getActivity(), name, mShareInfo.pddGoods, null);
            } else if (mShareInfo.itemInfo()) {
                ShareWXUtils.share(getActivity(), name, mShareInfo.itemInfo, null);
            } else if (mShareInfo.itemInfoPlain != null) {
                ShareWXUtils.share(getActivity(), name, mShareInfo.itemInfoPlain, null);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The share helpers are released with the view, while the tip and share-factory helpers
        // are released only in onDestroy, when the fragment itself goes away.
        AliGoodsShare.onDestory();
        JDGoodsShare.onDestory();
        WMShare.onDestory();
        PddGoodsShare.onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
        OrderShareFactory.onDestory();
        WXWMMomentMiniFactory.onDestory();
        WXMomentMiniFactory.onDestory();
    }
}
