/*
 * Shows the signed-in user's paged notice list and keeps it in step with events posted on the
 * shared mRxManager bus. The IRCFragment base drives loading: it calls loadDataImpl for the page
 * in mPageNo, and the presenter answers through listNotice, listDetail, setReadBy and postComment
 * on this view. Handlers registered in initRx do one of three things: reset paging and reload,
 * scroll back to the top, or patch one cached Notice found by indexOf and redraw it through
 * notifyItem. Taps mark a notice read and, depending on the adapter's request code, open a
 * lottery, order, goods, withdrawal or review screen.
 */
package com.jalvadex.app.mrjx.ui.main.frg.notice;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.PurchasedRecordActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.mime.act.MimeZhmActivity;
import com.jalvadex.app.mrjx.ui.notice.adapter.NoticeAdapter;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticeItemContact;
import com.jalvadex.app.mrjx.ui.notice.module.NoticeItemModel;
import com.jalvadex.app.mrjx.ui.notice.presenter.NoticeItemPresenter;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.util.order.ShaiDanManager;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments bind the notice presenter and model, with Notice as the row type held in
 * mAdapter.
 */
public class NMessageFragment extends IRCFragment<NoticeItemPresenter, NoticeItemModel, Notice> implements NoticeItemContact.View {

    @Override
    protected void initView() {
        initRx();
    }

    /**
     * Each handler below reacts to values posted under its key by other screens or push handling.
     */
    private void initRx() {
        mRxManager.on("NOTICE_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String type) {
                // NOTICE_MESSAGE re-selects this list: with an empty page it retries through
                // mPager, otherwise it scrolls to the top and starts the refresh header. Any other
                // value reloads from page 1.
                if (TextUtils.equals(type, "NOTICE_MESSAGE")) {
                    if (mPager != null && mPager.isNullData) {
                        mPager.dynamic();
                    } else if (recyclerView != null){
                        recyclerView.smoothScrollToPosition(0);

                        // Besides the animated scroll, the layout manager also jumps directly to
                        // position 0.
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }

                        // getDeclaredField and getDeclaredMethod see only members declared on the
                        // exact runtime class, not inherited ones.
                        Class<?> recyclerClass = recyclerView.getClass();

                        // Trigger the refresh header animation through the recycler view's private members
                        try {
                            Field status = recyclerClass.getDeclaredField("mStatus");
                            status.setAccessible(true);
                            status.set(recyclerView, 2);

                            Method finger = recyclerClass.getDeclaredMethod("onFingerUpStartAnimating");
                            finger.setAccessible(true);
                            finger.invoke(recyclerView);

                        } catch (IllegalAccessException e) {
                            // Any reflection failure is only printed, so the list stays at the top
                            // without the header animation.
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Restart from the first page before reloading.
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });

        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String type) {
                // Reloads only when the event reports a successful login and UserConstant confirms
                // it. The "logout" value that loginFailed posts on this same key is ignored here.
                if (TextUtils.equals(type, "LOGIN_SUCCESS")) {
                    if (UserConstant.isLogIn()) {
                        mPageNo = 1;
                        mHasMore = false;
                        loadNetData();
                    }
                }
            }
        });

        mRxManager.on("ORDER_COMMENT", new RxCusmer<Long>() {
            @Override
            public void cusmer(Long orderId) {
                // The ORDER_COMMENT value is an order id. The matching notice is searched by order
                // id (isMappingId false), and its review status is set to 1.
                if (orderId == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                    return;
                }
                int index = indexOf(orderId, false);
                notifyItem(index, 1);
            }
        });
        
        // If nothing is cached yet, any push message triggers a full reload from page 1, whatever
        // its type. Otherwise only messages of the shaidan notify type are applied in place.
        mRxManager.on("JPUSH_SHAIDAN", new RxCusmer<JDJPushMSG>() {
            @Override
            public void cusmer(JDJPushMSG message) {
                if (message == null) {
                    return;
                }
                if (mAdapter == null || mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                    return;
                }
                if (message.type != NotifyType.shaidan.getValue()) {
                    return;
                }
                int index = indexOf(message.mappingId, true);
                // A missing auditStatus falls back to 1, the same value the ORDER_COMMENT handler
                // writes.
                int auditStatus = message.auditStatus != null ? message.auditStatus : 1;
                notifyItem(index, auditStatus);
            }
        });
    }

    /**
     * Ignores index -1 from indexOf and any index outside the list. If the new status makes
     * isAuditFailed true, the row is removed and the method returns without the change
     * notifications; otherwise the row is redrawn. Example: index 3 in a 5-item list with a failed
     * status leaves 4 items.
     */
    private void notifyItem(int index, int auditStatus) {
        if (index >= 0 && index < mAdapter.getAll().size()) {
            Notice notice = mAdapter.getAll().get(index);
            if (notice != null) {
                if (notice.orderComment != null) {
                    notice.orderComment.auditStatus = auditStatus;
                    if (notice.orderComment.isAuditFailed()) {
                        mAdapter.removeAt(index);
                        return;
                    }
                }
            }
            mAdapter.notifyItemChanged(index);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the first matching position. It returns -1 for a null or
     * non-positive id, a missing adapter or an empty list. Only notices of type 14 that carry an
     * orderComment are compared, and isSameId uses isMappingId to choose which of its ids to
     * compare. Example: id 0 returns -1 without scanning.
     */
    private int indexOf(Long orderId, boolean isMappingId) {
        if (orderId == null || orderId <= 0) {
            return -1;
        }
        if (mAdapter == null) {
            return -1;
        }
        if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
            return -1;
        }
        for (int index = 0; index < mAdapter.getAll().size(); index ++) {
            Notice notice = mAdapter.getAll().get(index);
            if (notice == null) {
                continue;
            }
            if (notice.type != 14) {
                continue;
            }
            if (notice.orderComment == null) {
                continue;
            }
            if (notice.orderComment.isSameId(orderId, isMappingId)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void loadDataImpl() {
        // Requests page mPageNo with 10 notices per page. The event handlers reset mPageNo to 1
        // before calling loadNetData.
        mPresenter.listNotice(UserConstant.getSessionIdNull(), 1, mPageNo, 10);
    }

    /**
     * Tells the base class to enable both paging and pull-to-refresh for this list.
     */
    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void addScrollListener() {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Vertical, non-reversed list built on the application context.
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The same 12-unit dimension is used for three of the decoration's four values; the second
        // one is 0.
        int px12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearBottomDecoration(px12, 0, px12, px12);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // Built lazily and reused. onDestroy clears mAdapter, so a later call builds a fresh
        // adapter with an empty list.
        if (mAdapter == null) {
            mAdapter = new NoticeAdapter(UIUtils.getContext(), new ArrayList<Notice>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Notice>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Notice notice, int position) {
                    // A plain row click only marks an unread notice as read; navigation happens in
                    // onRead below.
                    if (notice == null) {
                        return;
                    }
                    // Notices that are already read skip the network call.
                    if (!notice.isRead) {
                        mPresenter.setReadBy(UserConstant.getSessionIdNull(), notice, position, 1);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Notice notice, int position) {
                    return false;
                }
            });
            ((NoticeAdapter) mAdapter).setOnMsgReadListener(new NoticeAdapter.OnNoticeListener() {
                @Override
                public void onRead(Notice notice, int pisition, int requestCode) {
                    // Every branch needs the host activity to start a screen, so nothing happens
                    // once the fragment is detached.
                    if (getActivity() == null) {
                        return;
                    }
                    if (notice == null) {
                        return;
                    }

                    switch (requestCode) {
                        default:
                            break;
                        case 1:
                            break;
                        case 2:
                            // The lottery screen opens only for a present, positive lottery id.
                            if (notice.lottery != null && notice.lottery.lotteryId != null && notice.lottery.lotteryId > 0) {
                                LuckDetailActivity.startAction(getActivity(), notice.lottery.lotteryId);
                            }
                            break;
                        case 3:
                            startPurchasedHistory(notice);
                            break;
                        case 4:
                            startOrder(notice);
                            break;
                        case 5:
                            WithDrawActivity.startAction(getActivity());
                            break;
                        case 8:
                            if (notice.orderComment == null) {
                                break;
                            }
                            // A comment passing isAudit opens MimeZhmActivity with 0. One that
                            // fails review reopens the editor for that comment with this class's
                            // simple name. Any other status does nothing.
                            if (notice.orderComment.isAudit()) {
                                MimeZhmActivity.startAction(getActivity(), 0);
                            } else if (notice.orderComment.isAuditFailed()) {
                                // 审核失败
                                ShaiDanManager.getInstance()
                                        .startEdit((AppCompatActivity) getActivity(),
                                                UserConstant.getSessionIdNull(),
                                                notice.orderComment,
                                                NMessageFragment.class.getSimpleName());

                            }
                            break;
                        case 9:
                            OrderDetailActivity.startAction(getActivity(), notice.mapping);
                            break;
                    }

                    // The read request is sent after navigation has started, so the screen opens
                    // whatever the request's outcome.
                    if (!notice.isRead) {
                        mPresenter.setReadBy(UserConstant.getSessionIdNull(), notice, pisition, 1);
                    }
                }
            });
        }
        return mAdapter;
    }

    /**
     * Uses the first source present, in this order: the order mapping, a Goods, a TBGoods, then a
     * PDDGoodsInfo. A Goods opens the purchase record list at index 0 rather than a detail page.
     * Returns whether any screen was opened; the onRead caller ignores the result.
     */
    private boolean startPurchasedHistory(Notice notice) {
        OrderInfo orderInfo = notice.mapping;
        if (orderInfo != null) {
            OrderDetailActivity.startAction(getActivity(), orderInfo.mappingId);
            return true;
        }
        Goods jdGoods = notice.goods();
        if (jdGoods != null) {
            PurchasedRecordActivity.startAction(getActivity(), 0);
            return true;
        }
        TBGoods tbGoods = notice.tbGoods();
        if (tbGoods != null) {
            TBGoodDetailActivity.startAction(getActivity(), null, tbGoods);
            return true;
        }
        PDDGoodsInfo pddGoods = notice.pddGoods();
        if (pddGoods != null) {
            // The PDD detail screen takes a PDDGoods, so the info object is wrapped in a new one.
            PDDGoods goods = new PDDGoods();
            goods.goodsInfo = pddGoods;
            PddDetailActivity.startAction(getActivity(), goods);
            return true;
        }
        return false;
    }

    /**
     * Same precedence as startPurchasedHistory, except that a Goods opens its detail page with the
     * JX source code.
     */
    private void startOrder(Notice notice) {
        OrderInfo orderInfo = notice.mapping;
        if (orderInfo != null) {
            OrderDetailActivity.startAction(getActivity(), orderInfo.mappingId);
            return;
        }
        Goods jdGoods = notice.goods();
        if (jdGoods != null) {
            GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.JX.value(), jdGoods);
            return;
        }
        TBGoods tbGoods = notice.tbGoods();
        if (tbGoods != null) {
            TBGoodDetailActivity.startAction(getActivity(), null, tbGoods);
            return;
        }
        PDDGoodsInfo pddGoods = notice.pddGoods();
        if (pddGoods != null) {
            PDDGoods goods = new PDDGoods();
            goods.goodsInfo = pddGoods;
            PddDetailActivity.startAction(getActivity(), goods);
        }
    }

    @Override
    public void processClick(int position) {

    }

    @Override
    protected String nullInfo() {
        return "暂无通知";
    }

    @Override
    public void listDetail(List<Notice> list, int total, boolean isFirst) {
        // On the first page only, a changed total refreshes MainActivity's unread count and stores
        // the new total. Example: mTotal 8 and total 10 triggers a reload and sets mTotal to 10. A
        // later first-page load that again reports 10 skips the reflective call.
        if (isFirst && mTotal != total) {
            reLoadReadNotice();
            mTotal = total;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, so each visible period is reported as one
        // page view.
        MobclickAgent.onPageStart(NMessageFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NMessageFragment.class.getSimpleName());
    }

    @Override
    public void showErrorTip(String msg) {
        // On a failed request, clears the pager's isReadData flag and hands it back to its
        // runOnUiThread update.
        if (mPager != null) {
            mPager.isReadData = false;
            mPager.runOnUiThread();
        }
    }

    @Override
    public void setReadBy(BaseRespose response, Notice notice, int position) {
        // Only code "0" counts as success: the notice is flagged read in place, its row redrawn,
        // and MainActivity's unread count reloaded. On other codes, -9998 signs the user out and
        // any other code shows the message. A failure with an empty errmsg is silent.
        if (response == null) {
            return;
        }
        if (TextUtils.equals("0", response.code)) {
            notice.isRead = true;
            mAdapter.notifyItemChanged(position);

            reLoadReadNotice();
        } else if (!TextUtils.isEmpty(response.errmsg)) {
            if (TextUtils.equals("-9998", response.code)) {
                loginFailed();
            } else {
                QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, response.errmsg);
            }
        }
    }

    @Override
    public void listNotice(BaseRespose<List<Notice>> response) {
        // Hands the page to the base class's list handling.
        list(response);
    }

    @Override
    public void postComment(BaseRespose<ZhmComment> response, int position, Long mappingId, Long replyId) {
        if (response == null) {
            return;
        }
        // On success, the toast appears only when data came back, but the other screens' comment
        // lists and the unread count are refreshed either way. Failures are handled with the same
        // rules as setReadBy.
        if (TextUtils.equals("0", response.code)) {
            if (response.data != null) {
                QMTipToast.getInstance().show(getActivity(), QMDialogType.SUCCESS, "发送成功");
            }
            refreshMimeComments();
            reLoadReadNotice();
        } else if (!TextUtils.isEmpty(response.errmsg)) {
            if (TextUtils.equals("-9998", response.code)) {
                loginFailed();
            } else {
                QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, response.errmsg);
            }
        }
    }

    private void refreshMimeComments() {
        // Asks subscribers on the MIME_REFRESH key to reload their comments; it is skipped once
        // the bus is gone.
        if (mRxManager != null) {
            mRxManager.post("MIME_REFRESH", "MIME_COMMENT");
        }
    }

    @Override
    public void loginFailed() {
        // Clears the stored login first, then posts "logout" for other subscribers before opening
        // the login screen.
        UserConstant.loginOut();
        if (mRxManager != null) {
            mRxManager.post("LOGIN_STATUS", "logout");
        }
        JTLoginActivity.startAction(getActivity());
    }

    /**
     * Calls MainActivity's declared loadUnReadNotice through reflection, which bypasses its access
     * modifier. Under any other host nothing happens, and a reflection failure only prints its
     * stack trace.
     */
    private void reLoadReadNotice() {
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null && mainActivity instanceof MainActivity) {
            Method loadUnReadNotice;
            try {
                loadUnReadNotice = MainActivity.class.getDeclaredMethod("loadUnReadNotice");
                loadUnReadNotice.setAccessible(true);
                loadUnReadNotice.invoke(mainActivity);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void redCount(boolean read) {
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null && mainActivity instanceof MainActivity) {
            MainActivity activity = (MainActivity) mainActivity;
        }
    }

    @Override
    public void onDestroy() {
        // Adapter teardown errors are printed and do not stop the rest of the cleanup.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With these fields nulled, the null checks in the event handlers skip the adapter and
            // recycler view.
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.onDestory();
            recyclerView = null;
        }
        LoadingUtils.onDestory();
        super.onDestroy();
    }
}
