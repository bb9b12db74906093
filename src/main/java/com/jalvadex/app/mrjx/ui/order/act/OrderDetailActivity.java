/*
 * Shows the details of one order, identified by a mapping id that the static starters put into the
 * route extras and onIntent reads back. The CommLayout pager drives loading: its loadData callback
 * asks the presenter for the order, and orderDetail builds the OrderDetailView on first use and
 * fills it. For the share and shaidan rebate types, receiveRebate redraws through orderDetail and
 * then posts an ORDER_MIME event. Rx events registered in initRx redraw the same view when a
 * comment, shaidan update, like or push arrives, or close or reload the page. A separate share
 * chain fetches share info, picks a share dialog and, once permissions are granted, hands the
 * chosen target to the share helpers.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.RebateEnum;
import com.jalvadex.app.mrjx.bean.svo.MimeOrder;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareInfoCallback;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.order.contact.OrderDetailContract;
import com.jalvadex.app.mrjx.ui.order.module.OrderDetailModel;
import com.jalvadex.app.mrjx.ui.order.presenter.OrderDetailPresenter;
import com.jalvadex.app.mrjx.util.ali.AliGoodsShare;
import com.jalvadex.app.mrjx.util.jd.JDGoodsShare;
import com.jalvadex.app.mrjx.util.order.ShaiDanManager;
import com.jalvadex.app.mrjx.util.pdd.PDDGoodsCallback;
import com.jalvadex.app.mrjx.util.pdd.PddGoodsShare;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.util.wm.WMShare;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.order.OrderDetailView;
import com.jalvadex.app.mrjx.widget.action.PDDSkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.action.TBSkuShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Routed activity whose presenter reports results back through orderDetail and receiveRebate.
 */
@Route(path = "/ui/order/act/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailModel> implements OrderDetailContract.View {

    /**
     * Created lazily by initSuccess and null until then, so every Rx handler checks it before
     * drawing into it.
     */
    private OrderDetailView mSuccessView;
    /**
     * Set only in onIntent, and becomes 0 when the extras carry neither ORDER_INFO nor ORDER_ID,
     * because Bundle.getLong falls back to 0.
     */
    private Long mMappingId;

    //all widget
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Switches between loading, empty and success states through the ICommCallback set in
     * initPager.
     */
    @BindView(R.id.pager)
    CommLayout mPager;

    /**
     * Opens the page by order id alone, and does nothing if the context or the id is null.
     */
    public static void startAction(Context mContext, Long orderId) {
        if (mContext == null) {
            return;
        }
        if (orderId == null) {
            return;
        }
        Bundle bundle = null;
        if (orderId != null) {
            bundle = new Bundle();
            bundle.putLong("ORDER_ID", orderId.longValue());
        }
        // Both starters end here, so either one gives a single routed launch.
        startActionImpl(mContext, bundle);
    }

    /**
     * Opens the page from a full OrderInfo. The whole object is sent as Gson JSON, but the page
     * reads back only its mappingId, so orders without one are dropped here.
     */
    public static void startAction(Context mContext, OrderInfo orderInfo) {
        if (mContext == null) {
            return;
        }
        if (orderInfo == null) {
            return;
        }
        if (orderInfo.mappingId == null) {
            return;
        }
        Bundle bundle = null;
        if (orderInfo != null) {
            bundle = new Bundle();
            bundle.putString("ORDER_INFO", new Gson().toJson(orderInfo));
        }
        startActionImpl(mContext, bundle);
    }

    private static void startActionImpl(Context mContext, Bundle bundle) {
        if (mContext == null) {
            return;
        }
        try {
            // SINGLE_TOP makes Android reuse an instance already at the top of the stack instead
            // of stacking a second one. Any routing failure is printed and swallowed, so the
            // caller gets no error.
            ARouter.getInstance()
                    .build("/ui/order/act/OrderDetailActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fixed title ("Order details") and white toolbar, routes the back icon to
     * processClick, then registers the Rx listeners and the pager callback.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //init title
        tv_title.setText("订单详情");
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.white));
        iv_back.setOnClickListener(this);
        //init rx
        initRx();
        //init pager
        initPager();
    }

    /**
     * Each listener reacts to an event name posted elsewhere, and each only redraws or reloads
     * this one screen.
     */
    private void initRx() {
        // A new comment on an order refetches that order's shaidan data through refreshItem
        // without the push flag.
        mRxManager.on("ORDER_COMMENT", new RxCusmer<Long>() {
            @Override
            public void cusmer(Long mappingId) {
                if (mappingId == null) {
                    return;
                }
                refreshItem(mappingId, false);
            }
        });
        //晒单完成
        mRxManager.on("SHAIDAN_ORDER", new RxCusmer<String>() {
            @Override
            public void cusmer(final String action) {
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (OrderDetailActivity.this == null) {
                    return;
                }
                // Only "finish" and "refresh" are handled. Finish closes the page, refresh
                // restarts the pager load, and any other value is ignored.
                if (TextUtils.equals(action, "finish")) {
                    try {
                        onFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(action, "refresh")) {
                    if (mPager != null) {
                        mPager.dynamic();
                    }
                }
            }
        });
        //刷新订单红点切点赞
        mRxManager.on("ORDER_MIME", new RxCusmer<MimeOrder>() {
            // Redraws from the order carried in the event, the same event type that
            // refreshMimePoint posts.
            @Override
            public void cusmer(final MimeOrder order) {
                if (mSuccessView != null) {
                    mSuccessView.init(order.order);
                }
            }
        });
        //极光推送晒单消息
        mRxManager.on("JPUSH_SHAIDAN", new RxCusmer<JDJPushMSG>() {
            @Override
            public void cusmer(final JDJPushMSG jdjPushMSG) {
                if (jdjPushMSG == null) {
                    return;
                }
                // Pushes of any other notify type are ignored; shaidan pushes refetch their
                // mapping id with the push flag set.
                if (jdjPushMSG.type != NotifyType.shaidan.getValue()) {
                    return;
                }
                refreshItem(jdjPushMSG.mappingId, true);
            }
        });
        //更新晒单点赞
        mRxManager.on("ORDER_ZAN", new RxCusmer<OrderInfo>() {
            @Override
            public void cusmer(final OrderInfo order) {
                if (mSuccessView != null) {
                    mSuccessView.init(order);
                }
            }
        });
    }

    /**
     * Asks ShaiDanManager for the shaidan of one mapping id and redraws the detail view with the
     * full order built from it. Nothing changes if the mapping id, shaidan, its order or the built
     * OrderInfo is null, or if the view is not built yet.
     */
    private void refreshItem(Long mappingId, boolean isPush) {
        if (mappingId == null) {
            return;
        }
        ShaiDanManager.getInstance()
                .startEdit(this, UserConstant.getSessionIdNull(), mappingId, isPush, new IDetailCallback<Shaidan>() {
                    @Override
                    public void detail(final Shaidan shaidan) {
                        if (OrderDetailActivity.this == null) {
                            return;
                        }
                        if (shaidan == null) {
                            return;
                        }
                        if (shaidan.order == null) {
                            return;
                        }
                        OrderInfo order = shaidan.fullOrderInfo();
                        if (order == null) {
                            return;
                        }
                        if (mSuccessView != null) {
                            mSuccessView.init(order);
                        }
                    }
                });
    }

    /**
     * Wires the pager's lifecycle hooks: loading goes to the presenter, success builds the detail
     * view, and the empty state shows the default view with the text "no information yet".
     */
    private void initPager() {
        mPager.setICommCallback(new ICommCallback() {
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
                initSuccess();
            }

            @Override
            public int nullLayoutTop() {
                return -1;
            }

            @Override
            public String nullInfo() {
                return "暂无信息";
            }
        });
    }

    /**
     * The null check means both showSuccess and orderDetail can call this freely while only one
     * OrderDetailView is ever built and swapped into the pager.
     */
    private void initSuccess() {
        if (mSuccessView == null) {
            mSuccessView = new OrderDetailView(this);
            mPager.success = mSuccessView;
            mPager.changeViewTo(mSuccessView);
        }
    }

    /**
     * Reads the target order from the route extras: a JSON ORDER_INFO takes priority, and ORDER_ID
     * is used only when that JSON is empty or parses to null.
     */
    @Override
    public void onIntent(Bundle bundle) {
        OrderInfo info = null;
        String json = bundle.getString("ORDER_INFO");
        if (!TextUtils.isEmpty(json)) {
            info = new Gson().fromJson(json, new TypeToken<OrderInfo>() {
            }.getType());
        }
        if (info != null) {
            mMappingId = info.mappingId;
        } else {
            mMappingId = bundle.getLong("ORDER_ID");
        }
        // Runs last because the pager's loadData callback sends mMappingId to the presenter, so
        // the id must already be set.
        mPager.dynamic();
    }

    //net method
    private void loadNetData() {
        // The result arrives later in orderDetail.
        mPresenter.orderDetail(UserConstant.getSessionIdNull(), mMappingId);
    }

    /**
     * Forwards a rebate claim with position 0; the outcome arrives in receiveRebate with the same
     * type and order.
     */
    private void receiveRebateNet(Integer type, OrderInfo order) {
        if (type == null) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.receiveRebate(UserConstant.getSessionIdNull(), type, order, 0);
        }
    }

    /**
     * 详情页面分享
     */
    private void onDetailShare(final OrderInfo orderInfo, boolean miniProgram) {
        if (orderInfo == null) {
            return;
        }
        if (orderInfo.buyInfo == null) {
            return;
        }
        // Picks the share helper by order type. MT and ELM orders pass the whole order, PDD passes
        // its goods sign, TB passes sku and item sign, and every other type falls to the JD helper
        // with skuId and sku.
        if (orderInfo.orderType == OrderTypeEnum.MT.getType() || orderInfo.orderType == OrderTypeEnum.ELM.getType()) {
            WMShare.getInstance().onShare(this, orderInfo);
        } else if (orderInfo.orderType == OrderTypeEnum.PDD.getType()) {
            PddGoodsShare.getInstance().onShare(this, orderInfo.goodsSign());
        } else if (orderInfo.orderType == OrderTypeEnum.TB.getType()) {
            String content = null;
            String tbItemSign = null;
            if (orderInfo.buyInfo != null) {
                // TB content and sign are sent only when sku is positive, so with a zero or null
                // sku the Ali helper is still called, with both as null.
                if (orderInfo.buyInfo.sku != null && orderInfo.buyInfo.sku > 0) {
                    content = String.valueOf(orderInfo.buyInfo.sku);
                    tbItemSign = orderInfo.buyInfo.tbItemSign;
                }
                AliGoodsShare.getInstance().onShare(this, content, tbItemSign);
            }
        } else {
            JDGoodsShare.getInstance().onShare(this, orderInfo.buyInfo.skuId, String.valueOf(orderInfo.buyInfo.sku), null);
        }
    }

    /**
     * 获取mapping信息，去分享
     */
    private void onMappingShare(final OrderInfo order, Boolean miniProgram) {
        // Loads share info for the order's mapping id and passes it on to the dialog step. It
        // stops on a null order, mapping id or miniProgram flag.
        if (order == null) {
            return;
        }
        if (order.mappingId == null) {
            return;
        }
        if (miniProgram == null) {
            return;
        }
        JTConvert.getInstance().shareInfo(this, UserConstant.getSessionIdNull(), order.mappingId, new IShareInfoCallback() {
            @Override
            public void info(BaseRespose<ShareInfo> respose) {
                if (respose == null) {
                    return;
                }
                // "0" is the success code. On any other code the server's errmsg is shown if
                // present, and a null response or a null data field ends the flow silently.
                if (TextUtils.equals("0", respose.code)) {
                    if (respose.data == null) {
                        return;
                    }
                    // Attaches the order to the share info before the dialog step reads it.
                    respose.data.orderInfo(order);
                    boolean isMini = miniProgram != null ? miniProgram.booleanValue() : false;
                    // Orders of type 3 first go through getPddDetail so that pddGoods is filled;
                    // all other orders go straight to shareGoods.
                    if (order.orderType == 3) {
                        getPddDetail(order, respose.data, order, isMini);
                    } else {
                        shareGoods(order.mappingId, respose.data, order, isMini);
                    }
                } else {
                    if (!TextUtils.isEmpty(respose.errmsg)) {
                        ToastUtil.showShort(respose.errmsg);
                    }
                }
            }
        });
    }

    private void getPddDetail(final OrderInfo order, final ShareInfo shareInfo, OrderInfo orderInfo, boolean miniProgram) {
        // Looks up PDD goods by the order's goods sign, stores them on the share info, then
        // resumes the normal share flow, including when the lookup gives null.
        PddTradeCaller.getInstance().pddDetail(this, UserConstant.getSessionIdNull(), null, order.goodsSign(), new PDDGoodsCallback() {
            @Override
            public void showDialog(PDDGoods pddGoods) {
                if (shareInfo != null) {
                    shareInfo.pddGoods = pddGoods;
                }
                shareGoods(order.mappingId, shareInfo, orderInfo, miniProgram);
            }
        });
    }

    private void shareGoods(final Long mappingId, final ShareInfo shareInfo, OrderInfo orderInfo, boolean miniProgram) {
        shareGoodsImpl(mappingId, shareInfo, orderInfo, miniProgram);
    }

    /**
     * Chooses the share dialog and the data it shows, then opens it with a callback that performs
     * the share once the user picks a target.
     */
    private void shareGoodsImpl(final Long mappingId, final ShareInfo shareInfo, OrderInfo orderInfo, final boolean miniProgram) {
        if (mappingId == null) {
            return;
        }
        if (shareInfo == null) {
            return;
        }
        // MT and ELM takeout orders may have no sku, item or goods info and must still reach the
        // dialog, so they skip the next check.
        boolean isTakeout = false;
        if (orderInfo != null) {
            if (orderInfo.orderType == OrderTypeEnum.MT.getType() || orderInfo.orderType == OrderTypeEnum.ELM.getType()) {
                isTakeout = true;
            }
        }
        // Stops with a failure toast ("item has been taken off the shelf") when no product info is
        // present for a non-takeout order.
        if (shareInfo.skuInfo == null && shareInfo.itemInfo == null && shareInfo.goodsInfo == null && !isTakeout) {
            QMTipToast.getInstance().show(this, QMDialogType.FAILED, "商品已经下架");
            return;
        }
        Class dialogClass = null;
        Object data = null;
        // Mini-program sharing always uses the tips dialog with the whole share info; otherwise
        // the first present of skuInfo, pddGoods and TB item info picks the dialog, in that order.
        if (miniProgram) {
            dialogClass = SkuTipsShareDialog.class;
            if (shareInfo != null) {
                shareInfo.orderInfo = orderInfo;
            }
            data = shareInfo;
        } else {
            if (shareInfo.skuInfo != null) {
                dialogClass = SkuShareDialog.class;
                data = shareInfo.skuInfo;
            } else if (shareInfo.pddGoods != null) {
                dialogClass = PDDSkuShareDialog.class;
                data = shareInfo.pddGoods;
            } else if (shareInfo.itemInfo()) {
                dialogClass = TBSkuShareDialog.class;
                data = shareInfo.itemInfo;
            }
        }
        // Runs when the user picks a share target in the dialog; the name is the target and is
        // checked again in onShareActionImpl.
        IShareCallback event = new IShareCallback() {
            @Override
            public void share(final String name, final LinkResult result) {
                if (OrderDetailActivity.this == null) {
                    return;
                }
                // With a permission request, sharing continues only when all permissions are
                // granted, and a partial grant does nothing; a null request shares at once.
                XXPermissions request = PermissionManager.req(OrderDetailActivity.this);
                if (request != null) {
                    request.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                if (OrderDetailActivity.this == null) {
                                    return;
                                }
                                // Moves the share back onto the UI thread because it shows a
                                // loading tip.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onShareActionImpl(mappingId, shareInfo, miniProgram, name, result);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    onShareActionImpl(mappingId, shareInfo, miniProgram, name, result);
                }
            }
        };
        //去分享
        DialogFragmentManager.getInstance().show(OrderDetailActivity.this, dialogClass, data, event);
    }

    /**
     * Shows a loading tip, then shares through the mini-program helper or, for a normal share, the
     * first present of skuInfo, pddGoods, TB item info and plain item info. An empty target name
     * cancels before any tip is shown.
     */
    private void onShareActionImpl(Long mappingId, ShareInfo shareInfo, boolean miniProgram, String name, LinkResult result) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        QMTipUtils.getInstance().showLoadingInfo(OrderDetailActivity.this, null);
        if (miniProgram) {
            //微信分享
            ShareWXminiUtils.share(OrderDetailActivity.this, name, mappingId, shareInfo);
        } else {
            //微信分享
            if (shareInfo.skuInfo != null) {
                ShareWXUtils.share(OrderDetailActivity.this, name, shareInfo.skuInfo, null);
            } else if (shareInfo.pddGoods != null) {
                ShareWXUtils.share(OrderDetailActivity.this, name, shareInfo.pddGoods, null);
            } else if (shareInfo.itemInfo()) {
                ShareWXUtils.share(OrderDetailActivity.this, name, shareInfo.itemInfo, null);
            } else if (shareInfo.itemInfoPlain != null) {
                ShareWXUtils.share(OrderDetailActivity.this, name, shareInfo.itemInfoPlain, null);
            }
        }
    }

    @Override
    public void processClick(int vId) {
        // The back icon is the only click handled.
        if (vId == R.id.iv_back) {
            onFinish();
        }
    }

    /**
     * Called by the presenter for both loads and rebate redraws. It builds the view even for an
     * empty response so the pager always has a success view, and leaves isNullData as it was when
     * no data arrives.
     */
    @Override
    public void orderDetail(BaseRespose<OrderInfo> respose) {
        initSuccess();
        boolean isReadData = false;
        if (respose != null) {
            if (respose.data != null) {
                isReadData = true;
                mSuccessView.init(respose.data);
            }
        }
        if (mPager != null) {
            if (isReadData) {
                mPager.isReadData = true;
                mPager.isNullData = false;
            } else {
                mPager.isReadData = false;
            }
            // Called only after the flags are set, so the pager's UI update sees the final state.
            mPager.runOnUIThread();
        }
    }

    /**
     * Applies a rebate result. On code "0", share and shaidan rebates redraw the page and post an
     * ORDER_MIME update; other types do nothing. On failure, the errmsg is shown if present.
     */
    @Override
    public void receiveRebate(BaseRespose<OrderInfo> respose, int type, OrderInfo order, int position) {
        if (respose == null) {
            return;
        }
        if (TextUtils.equals(respose.code, "0")) {
            if (respose.data == null) {
                return;
            }
            if (type == RebateEnum.SHARE.getType()) {
                // Carries over the comment from the local order, so the redraw shows the comment
                // from the caller's order.
                respose.data.comment = order.comment;
                orderDetail(respose);
                refreshMimePoint(type, respose.data, position);
            } else if (type == RebateEnum.SHAIDAN.getType()) {
                respose.data.comment = order.comment;
                orderDetail(respose);
                refreshMimePoint(type, respose.data, position);
            }
        } else {
            if (!TextUtils.isEmpty(respose.errmsg)) {
                ToastUtil.showShort(respose.errmsg);
            }
        }
    }

    /**
     * Packs the rebate type, updated order and list position into an ORDER_MIME event for other
     * listeners.
     */
    private void refreshMimePoint(int type, OrderInfo order, int position) {
        if (mRxManager == null) {
            return;
        }
        MimeOrder eventOrder = new MimeOrder();
        eventOrder.type = type;
        eventOrder.order = order;
        eventOrder.position = position;
        mRxManager.post("ORDER_MIME", eventOrder);
    }

    /********all callback********/
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * System back closes the page the same way as the back icon.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar under a white status bar with dark icons, and leaves
        // keyboard handling off.
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The detail page uses the act_mime_luck layout, which holds the toolbar, back icon, title and
     * pager bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_mime_luck;
    }
}
