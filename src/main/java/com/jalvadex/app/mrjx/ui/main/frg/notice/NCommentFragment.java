/*
 * Shows the signed-in user's comment and reply notices as a paged list, and sends each tap to the
 * right detail screen or to a reply dialog. The inherited list machinery calls loadDataImpl, the
 * presenter fetches a page, and listNotice hands the response back through list(). Events on the
 * rx bus refresh the list or scroll it back to the top. Taps, read-marking and replies go out
 * through the presenter and come back in setReadBy and postComment. Those callbacks update the
 * row, the host's unread count and the login state.
 */
package com.jalvadex.app.mrjx.ui.main.frg.notice;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NoticeComment;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.adapter.NCommentAdapter;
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
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Works as the notice-list view for NoticeItemPresenter. Paging state (mPageNo, mHasMore, mTotal),
 * mPager, recyclerView and mAdapter are inherited and shared by the callbacks below.
 */
public class NCommentFragment extends IRCFragment<NoticeItemPresenter, NoticeItemModel, Notice> implements NoticeItemContact.View {

    @Override
    protected String nullInfo() {
        return "暂无回复";
    }

    @Override
    protected void initView() {
        initRx();
    }

    /**
     * Registers two bus listeners. They stay active for the life of mRxManager, so events can
     * arrive while the list is already loaded.
     */
    private void initRx() {
        mRxManager.on("NOTICE_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // "NOTICE_COMMENT" means scroll to the top and show the pull-refresh state. Any
                // other value on this channel resets to page 1 and reloads straight away.
                if (TextUtils.equals(s, "NOTICE_COMMENT")) {
                    // 滚动到顶部
                    if (mPager != null && mPager.isNullData) {
                        mPager.dynamic();
                    } else {
                        // smoothScrollToPosition animates the scroll, while the layout manager's
                        // scrollToPosition jumps at once. Calling both makes the list end at the
                        // top even if the animation is cut short.
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(0);
                            }
                            // 设置刷新
                            Class<?> clazz = recyclerView.getClass();
                            Field mStatus = null;
                            try {
                                mStatus = clazz.getDeclaredField("mStatus");
                                mStatus.setAccessible(true);
                                mStatus.set(recyclerView, 2);
                                Method onFingerUpStartAnimating = clazz.getDeclaredMethod("onFingerUpStartAnimating");
                                onFingerUpStartAnimating.setAccessible(true);
                                onFingerUpStartAnimating.invoke(recyclerView);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Resets paging so the next load replaces the list from the first page.
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                // Only LOGIN_SUCCESS acts here, and the "logout" value posted by loginFailed is
                // ignored. Unlike the refresh path, this reload sets mHasMore to false.
                if (TextUtils.equals(s, "LOGIN_SUCCESS")) {
                    if (UserConstant.isLogIn()) {
                        mPageNo = 1;
                        mHasMore = false;
                        loadNetData();
                    }
                }
            }
        });
    }

    @Override
    public void addScrollListener() {
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public void loadDataImpl() {
        // Requests one page of 10 notices for the current session, passing 2 as the notice type
        // argument. The result arrives in listNotice.
        mPresenter.listNotice(UserConstant.getSessionIdNull(), 2, mPageNo, 10);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // A vertical, non-reversed list built on the application context rather than the
        // fragment's activity.
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayout.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Uses the same 12px dimension for three of the decoration's four arguments and 0 for the
        // second.
        int dp_px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearBottomDecoration(dp_px_12, 0, dp_px_12, dp_px_12);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // Built lazily on the first call only, so both listeners are attached once. After
        // onDestroy nulls mAdapter, a later call builds a new one.
        if (mAdapter == null) {
            mAdapter = new NCommentAdapter(UIUtils.getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Notice>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Notice item, int position) {
                    if (item == null) {
                        return;
                    }
                    // 未读状态的去已读
                    if (!item.isRead) {
                        mPresenter.setReadBy(UserConstant.getSessionIdNull(), item, position, 2);
                    }
                    // Notices with neither a comment nor a reply have nothing to open or answer,
                    // so the tap is only used to mark them read.
                    if (item.comment != null || item.reply != null) {
                        startArticle(view, position, item);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Notice item, int position) {
                    return false;
                }
            });
            ((NCommentAdapter) mAdapter).setOnMsgReadListener(new NoticeAdapter.OnNoticeListener() {
                @Override
                public void onRead(Notice item, int position, int type) {
                    // Handles taps on typed notices. The switch picks a screen by type: 1 does
                    // nothing, and any type without a case (such as 6 or 7) also opens nothing.
                    // Whatever the type, an unread item is still marked read afterwards, here with
                    // type 1.
                    if (getActivity() == null || item == null) {
                        return;
                    }
                    switch (type) {
                        case 1:
                            break;
                        case 2:
                            // Opens the lottery only for a positive id. A null or zero lotteryId
                            // is skipped.
                            if (item.lottery != null && item.lottery.lotteryId != null && item.lottery.lotteryId > 0) {
                                LuckDetailActivity.startAction(getActivity(), item.lottery.lotteryId);
                            }
                            break;
                        case 3:
                            // The boolean result of startPurchasedHistory is not used here.
                            startPurchasedHistory(item);
                            break;
                        case 4:
                            startOrder(item);
                            break;
                        case 5:
                            WithDrawActivity.startAction(getActivity());
                            break;
                        case 9:
                            // Type 9 passes the whole mapping object, whereas startOrder passes
                            // only mapping.mappingId.
                            com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity.startAction(getActivity(), item.mapping);
                            break;
                        case 8:
                            // 审核
                            if (item.orderComment != null) {
                                // 审核中
                                if (item.orderComment.isAudit()) {
                                    MimeZhmActivity.startAction(getActivity(), 0);
                                } else if (item.orderComment.isAuditFailed()) {
                                    // Audit-failed posts reopen the editor. The cast requires the
                                    // host activity to be an AppCompatActivity, and the tag passed
                                    // is NMessageFragment's simple name.
                                    com.jalvadex.app.mrjx.util.order.ShaiDanManager.getInstance().startEdit((AppCompatActivity) getActivity(), UserConstant.getSessionIdNull(), item.orderComment, NMessageFragment.class.getSimpleName());
                                }
                            }
                            break;
                    }
                    if (!item.isRead) {
                        mPresenter.setReadBy(UserConstant.getSessionIdNull(), item, position, 1);
                    }
                }
            });
        }
        return mAdapter;
    }

    private void startArticle(View view, int position, Notice item) {
        // Only the tv_ac_detail view inside a row opens the detail screen. Any other clicked view
        // in the row opens the reply dialog instead.
        if (view.getId() == R.id.tv_ac_detail) {
            if (item.comment != null) {
                if (item.comment.article != null) {
                    Goods goods;
                    // Builds the Goods to attach to the article, in order of preference. First
                    // comes the comment's shopSku.sku, then the article's own sku, and last just
                    // article.skuId with no sku. For example, with no shopSku and an article sku
                    // whose skuId is 7, the new Goods gets skuId 7 and that sku's sku value.
                    if (item.comment.shopSku != null && item.comment.shopSku.sku != null) {
                        goods = new Goods();
                        goods.skuId = item.comment.shopSku.sku.skuId;
                        goods.sku = item.comment.shopSku.sku.sku;
                    } else {
                        goods = new Goods();
                        if (item.comment.article.sku != null) {
                            goods.skuId = item.comment.article.sku.skuId;
                            goods.sku = item.comment.article.sku.sku;
                        } else {
                            goods.skuId = item.comment.article.skuId;
                        }
                    }
                    // Replaces article.sku on the notice's own object, so the list item keeps this
                    // rebuilt Goods afterwards.
                    item.comment.article.sku = goods;
                    ArticleDetailActivity.startAction(getActivity(), item.comment.article);
                } else if (item.comment.orderComment != null) {
                    ShaidanDetailActivity.startAction(getActivity(), item.comment.orderComment);
                }
            } else if (item.reply != null && item.reply.comment != null) {
                if (item.reply.comment.article != null) {
                    ArticleDetailActivity.startAction(getActivity(), item.reply.comment.article);
                } else if (item.reply.comment.orderComment != null) {
                    ShaidanDetailActivity.startAction(getActivity(), item.reply.comment.orderComment);
                }
            }
        } else {
            postComment(item, position);
        }
    }

    /**
     * 查看订单
     */
    private void startOrder(Notice item) {
        // Picks the first target that exists, in this order: order mapping, in-house goods, TB
        // goods, then PDD goods. If none exist, nothing opens.
        OrderInfo orderInfo = item.mapping;
        if (orderInfo != null) {
            com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity.startAction(getActivity(), orderInfo.mappingId);
            return;
        }
        Goods good = item.goods();
        if (good != null) {
            GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.JX.value(), good);
            return;
        }
        TBGoods tbGoods = item.tbGoods();
        if (tbGoods != null) {
            TBGoodDetailActivity.startAction(getActivity(), null, tbGoods);
            return;
        }
        PDDGoodsInfo pddGoods = item.pddGoods();
        if (pddGoods != null) {
            // PddDetailActivity takes a PDDGoods wrapper, so the bare PDDGoodsInfo from the notice
            // is wrapped first.
            PDDGoods goods = new PDDGoods();
            goods.goodsInfo = pddGoods;
            PddDetailActivity.startAction(getActivity(), goods);
        }
    }

    /**
     * 查看历史记录
     */
    private boolean startPurchasedHistory(Notice notice) {
        // Uses the same order as startOrder, but plain goods open the purchase record list at
        // index 0 instead of goods detail. It returns false only when the notice carries none of
        // the four targets.
        OrderInfo orderInfo = notice.mapping;
        if (orderInfo != null) {
            com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity.startAction(getActivity(), orderInfo.mappingId);
            return true;
        }
        Goods good = notice.goods();
        if (good != null) {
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
            PDDGoods goods = new PDDGoods();
            goods.goodsInfo = pddGoods;
            PddDetailActivity.startAction(getActivity(), goods);
            return true;
        }
        return false;
    }

    private void postComment(Notice item, int position) {
        if (item == null) {
            return;
        }
        String hint = null;
        // The hint names the user being answered. If comment is set, reply is ignored even when
        // present. If the matching user is missing, the hint stays null.
        if (item.comment != null) {
            if (item.comment.user != null) {
                hint = "回复 " + item.comment.user.nickname + ":";
            }
        } else if (item.reply != null) {
            if (item.reply.user != null) {
                hint = "回复 " + item.reply.user.nickname + ":";
            }
        }
        DialogFragmentManager.getInstance().show(getActivity(), PushCommentDialog.class, hint, new IEditTextChangeCallback() {
            @Override
            public void txt(String text) {
                // The ids are read from item only when text is submitted, not when the dialog
                // opens. For a reply notice: replyId comes from the reply, commentId from
                // reply.comment, and articleId from reply.comment.article. Each stays null when
                // its source is missing.
                Long commentId = null;
                Long replyId = null;
                Long articleId = null;
                if (item.comment != null) {
                    commentId = item.comment.commentId;
                    if (item.comment.article != null) {
                        articleId = item.comment.article.articleId;
                    }
                } else if (item.reply != null) {
                    replyId = item.reply.replyId;
                    if (item.reply.comment != null) {
                        commentId = item.reply.comment.commentId;
                    }
                    if (item.reply.comment != null && item.reply.comment.article != null) {
                        articleId = item.reply.comment.article.articleId;
                    }
                }
                // The position is passed through so the postComment callback can refer back to the
                // tapped row.
                mPresenter.postComment(UserConstant.getSessionIdNull(), PublishCommentEnum.ZHM.value(), null, null, null, articleId, text, commentId, replyId, position);
            }
        });
    }

    @Override
    public void processClick(int position) {

    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is recorded
        // as one page view.
        MobclickAgent.onPageStart(NCommentFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NCommentFragment.class.getSimpleName());
    }

    @Override
    public void showErrorTip(String msg) {
        // Load failures clear the pager's read-data flag and ask it to update on the UI thread. No
        // message is shown to the user.
        if (mPager != null) {
            mPager.isReadData = false;
            mPager.runOnUiThread();
        }
    }

    @Override
    public void listDetail(List<Notice> data, int total, boolean isNotice) {
        // The unread count is refreshed only for notice responses whose total differs from the
        // last one seen. Storing the total afterwards stops the same total from triggering it
        // again.
        if (isNotice && mTotal != total) {
            reLoadReadNotice();
            mTotal = total;
        }
    }

    @Override
    public void setReadBy(BaseRespose respose, Notice item, int position) {
        if (respose != null) {
            // Code "0" is success: the local flag is set so the row redraws as read, and the
            // host's unread count is reloaded. A failure with an empty errmsg is dropped without
            // any message, even when the code is "-9998".
            if (TextUtils.equals("0", respose.code)) {
                item.isRead = true;
                mAdapter.notifyItemChanged(position);
                reLoadReadNotice();
            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                if (TextUtils.equals("-9998", respose.code)) {
                    loginFailed();
                } else {
                    QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, respose.errmsg);
                }
            }
        }
    }

    @Override
    public void listNotice(BaseRespose<List<Notice>> datas) {
        list(datas);
    }

    @Override
    public void postComment(BaseRespose<ZhmComment> resp, int position, Long highlightRedId, Long highlightCommentId) {
        if (resp != null) {
            if (TextUtils.equals("0", resp.code)) {
                // The success toast needs a returned comment, but the list refresh and the unread
                // reload run on any "0" response.
                if (resp.data != null) {
                    QMTipToast.getInstance().show(getActivity(), QMDialogType.SUCCESS, "发送成功");
                }
                refreshMimeComments();
                reLoadReadNotice();
            } else if (!TextUtils.isEmpty(resp.errmsg)) {
                if (TextUtils.equals("-9998", resp.code)) {
                    loginFailed();
                } else {
                    QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, resp.errmsg);
                }
            }
        }
    }

    @Override
    public void loginFailed() {
        // The order is: tell the user, clear the stored login, broadcast "logout" on LOGIN_STATUS,
        // then open the login screen.
        QMTipToast.getInstance().show(getActivity(), QMDialogType.FAILED, "登录失效");
        UserConstant.loginOut();
        if (mRxManager != null) {
            mRxManager.post("LOGIN_STATUS", "logout");
        }
        JTLoginActivity.startAction(getActivity());
    }

    private void refreshMimeComments() {
        if (mRxManager != null) {
            // Asks listeners on MIME_REFRESH to reload their comment list so the reply just sent
            // shows up there.
            mRxManager.post("MIME_REFRESH", "MIME_COMMENT");
        }
    }

    /**
     * 设置未读消息
     */
    private void reLoadReadNotice() {
        // Only a MainActivity host gets its unread count reloaded. Any other host is skipped
        // without error.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            Method loadUnReadNotice = null;
            try {
                // getDeclaredMethod needs loadUnReadNotice to be declared on MainActivity itself.
                // setAccessible lets it run even if it is private, and any failure is printed and
                // ignored.
                loadUnReadNotice = MainActivity.class.getDeclaredMethod("loadUnReadNotice");
                loadUnReadNotice.setAccessible(true);
                loadUnReadNotice.invoke(activity);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // Adapter teardown is wrapped so that a failure there does not stop the recycler and
            // the loading helper from being released below.
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field means adapter() will build a fresh adapter if it is asked for one
            // again.
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.onDestory();
            recyclerView = null;
        }
        LoadingUtils.onDestory();
        // The base class is destroyed last, after the fields it owns have been released here.
        super.onDestroy();
    }

}
