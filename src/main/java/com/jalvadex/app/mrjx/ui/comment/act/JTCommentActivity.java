/*
 * Shows every comment on one target (a shaidan, a ZHM article, a SKU or a BL item) as a paged
 * list, and lets the user post, reply to, delete and like comments. startAction packs the type, id
 * and a JSON-encoded JTSKU into a bundle and routes here with a request code. onIntent unpacks
 * them, makes sure an adapter exists and calls loadNetData. loadNetData picks which presenter
 * argument carries the id. Presenter results return through the ACommentContract.View callbacks,
 * which update mAdapter. mPageNo and mHasMore link refresh and load-more to listComment, and
 * mCommentChange records edits so onFinish can broadcast a refresh.
 */
package com.jalvadex.app.mrjx.ui.comment.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.callback.dialog.ICommentHandleCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.smartswipe.SmartSwipeManager;
import com.jalvadex.app.mrjx.ui.comment.contact.ACommentContract;
import com.jalvadex.app.mrjx.ui.comment.module.ACommentModel;
import com.jalvadex.app.mrjx.ui.comment.presenter.ACommentPresenter;
import com.jalvadex.app.mrjx.ui.detail.adapter.ALCommentAdapter;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.comment.ABottomView;
import com.jalvadex.app.mrjx.view.irc.IRCommentFooterView;
import com.jalvadex.app.mrjx.view.sku.JDcommentSkuView;
import com.jalvadex.app.mrjx.widget.action.CommentHandleDialog;
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评论
 */
@Route(path = "/ui/comment/act/JTCommentActivity")
public class JTCommentActivity extends BaseActivity<ACommentPresenter, ACommentModel>
        implements ACommentContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    IRecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Not used for display in this class; onDestroy releases it.
     */
    @BindView(R.id.v_sku_jd)
    JDcommentSkuView v_sku_jd;
    @BindView(R.id.v_bot)
    ABottomView v_bot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MediaWatcherHelperImpl mMediaWatcherHelperImpl;// 媒体查看工具
    private SmartSwipeManager mSmartSwipeManager;// 滑动关闭功能主管理类

    private ALCommentAdapter mAdapter;// 数据适配器
    /**
     * Decoded from the "ZHM" extra; only the v_coupon click reads it, and it stays null when no
     * SKU was passed.
     */
    private JTSKU mJTSKU;
    /**
     * Holds one PublishCommentEnum value; loadNetData and editDialog branch on it to choose which
     * id argument receives mCommentId.
     */
    private int mCommentType;// 评论类型
    private Long mCommentId;// 详情父id
    /**
     * Becomes true after a successful post or delete, so onFinish knows to broadcast a refresh to
     * other screens.
     */
    private boolean mCommentChange;
    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int mPageNo = 1;
    /**
     * Set from each listComment result and read by onLoadMore and by the item decoration's
     * last-row spacing.
     */
    private boolean mHasMore;

    /**
     * Shaidan entry: uses type SD and the shaidan's mappingCommentId as the comment id.
     */
    public static void startAction(Activity activity, Shaidan shaidan) {
        if (shaidan == null) return;
        if (activity == null) {
            return;
        }
        startAction(activity, PublishCommentEnum.SD.value(), shaidan.mappingCommentId, shaidan.createJTSku());
    }

    /**
     * ZHM entry: uses type ZHM and the article id as the comment id.
     */
    public static void startAction(Activity activity, Zhm zhm) {
        if (zhm == null) return;
        if (activity == null) {
            return;
        }
        startAction(activity, PublishCommentEnum.ZHM.value(), zhm.articleId, zhm.createJTSku());
    }

    /**
     * A null commentId aborts the launch, so the bundle is always filled when it is sent. The keys
     * COMMENT_TYPE, COMMENT_ID and ZHM must match the ones onIntent reads. The SKU goes under
     * "ZHM" whatever the type.
     */
    public static void startAction(Activity activity, int type, Long commentId, JTSKU jTSKU) {
        if (commentId == null) return;
        if (activity == null) {
            return;
        }
        final Bundle b = new Bundle();
        if (commentId != null) {
            b.putInt("COMMENT_TYPE", type);
            b.putLong("COMMENT_ID", commentId);
            if (jTSKU != null) {
                b.putString("ZHM", new Gson().toJson(jTSKU));
            }
        }
        startAction(activity, b);
    }

    private static void startAction(Activity activity, Bundle bundle) {
        // SINGLE_TOP together with a request code lets the caller receive the result code 100 that
        // onFinish sets.
        ARouter.getInstance().
                build("/ui/comment/act/JTCommentActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity, AppConstant.COMMENT.START_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_article;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The media watcher is created only once. initRV has to run before anything else creates
     * mAdapter, because its whole setup is guarded by mAdapter being null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("所有评价");
        if (mMediaWatcherHelperImpl == null)
            mMediaWatcherHelperImpl = new MediaWatcherHelperImpl(this);
        //  初始化RV
        initRV();
        // 初始化监听器
        initListener();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // The SKU arrives as Gson JSON and is decoded with a TypeToken; an empty or missing string
        // leaves mJTSKU unchanged.
        String json = bundle.getString("ZHM");
        if (!TextUtils.isEmpty(json)) {
            mJTSKU = new Gson().fromJson(json, new TypeToken<JTSKU>() {
            }.getType());
        }
        mCommentType = bundle.getInt("COMMENT_TYPE");
        // Bundle.getLong returns 0 when the key is absent, so mCommentId is never null here.
        mCommentId = bundle.getLong("COMMENT_ID");
        mCommentChange = false;
        // 检查type
        checkType();
        // 请求网络
        loadNetData();
    }

    // 请求网络
    private void loadNetData() {
        // Each type puts mCommentId into a different argument slot: BL third, SKU fourth, SD
        // fifth, ZHM sixth. Any other type sends no request.
        if (mCommentType == PublishCommentEnum.BL.value()) {
            mPresenter.listComment(UserConstant.getSessionIdNull(), mCommentType, mCommentId, null, null, null, 2, mPageNo, null);
        } else if (mCommentType == PublishCommentEnum.SKU.value()) {
            mPresenter.listComment(UserConstant.getSessionIdNull(), mCommentType, null, mCommentId, null, null, 2, mPageNo, null);
        } else if (mCommentType == PublishCommentEnum.SD.value()) {
            mPresenter.listComment(UserConstant.getSessionIdNull(), mCommentType, null, null, mCommentId, null, 2, mPageNo, null);
        } else if (mCommentType == PublishCommentEnum.ZHM.value()) {
            mPresenter.listComment(UserConstant.getSessionIdNull(), mCommentType, null, null, null, mCommentId, 2, mPageNo, null);
        }
    }

    private void initListener() {
        // The activity itself is the click listener; clicks are dispatched by view id in
        // processClick.
        iv_back.setOnClickListener(this);
        v_bot.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_bot:
                editDialog(null, -1, null, null);
                break;
            case R.id.v_coupon:
                // Platform priority is Taobao SKU, then Pinduoduo, then JD; only the first
                // non-null one is opened.
                if (mJTSKU != null) {
                    if (mJTSKU.tbSku != null) {
                        AliTradeCaller.getInstance().openTB(this, null, mJTSKU.tbSku);
                    } else if (mJTSKU.pddSku != null) {
                        UmengConstant.page("GOODS_GOPDD");
                        PddTradeCaller.getInstance().startPdd(this, mJTSKU.pddSku);
                    } else if (mJTSKU.sku != null) {
                        JTConvert.getInstance().startJD(this, mJTSKU.sku, null, null, SourceCodeEnum.ZHM.value(), JTConvertEnum.STARTJD, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param content 回复内容
     */
    private void editDialog(String content, int pos, Long rootReplyId, Long parentReplyId) {
        // A top-level comment is posted with pos -1 and both reply ids null. Reply paths pass the
        // row position and ids through the presenter unchanged, so postComment knows where to
        // insert the result. The id slots match the ones loadNetData uses for the same type.
        showDialog(PushCommentDialog.class, content, new IEditTextChangeCallback() {
            @Override
            public void txt(String txt) {
                if (mCommentType == PublishCommentEnum.SKU.value()) {//京东商品
                    mPresenter.postComment(UserConstant.getSessionIdNull(), mCommentType, null, mCommentId, null, null, txt,
                            rootReplyId, parentReplyId, pos);
                } else if (mCommentType == PublishCommentEnum.SD.value()) {//晒单
                    mPresenter.postComment(UserConstant.getSessionIdNull(), mCommentType, null, null, mCommentId, null, txt,
                            rootReplyId, parentReplyId, pos);
                } else if (mCommentType == PublishCommentEnum.ZHM.value()) {
                    mPresenter.postComment(UserConstant.getSessionIdNull(), mCommentType, null, null, null, mCommentId, txt,
                            rootReplyId, parentReplyId, pos);
                }
            }
        });
    }

    /**
     * 操作选择
     */
    private void handleDialog(User from, int position, Long rootReplyId, Long parentReplyId) {
        // The dialog reports the chosen action label, which is compared against the literal
        // labels. Reply reopens the editor pre-filled with "回复 nickname:". Delete hands position
        // and ids to the presenter, and deleteComment receives them back.
        ICommentHandleCallback callback = new ICommentHandleCallback() {
            @Override
            public void handle(String string) {
                if (TextUtils.equals(string, "回复")) {
                    editDialog("回复 " + from.nickname + ":", position, rootReplyId, parentReplyId);
                } else if (TextUtils.equals(string, "删除")) {
                    mPresenter.deleteComment(UserConstant.getSessionIdNull(), position, rootReplyId, parentReplyId);
                }
            }
        };
        showDialog(CommentHandleDialog.class, from, callback);
    }

    /**
     * 显示dialog
     *
     * @param c        class
     * @param from     参数
     * @param callback 回调
     */
    private void showDialog(Class<? extends BaseDialogFragment> c, Object from, IDCallback callback) {
        DialogFragmentManager.getInstance().show(this, c, from, callback);
    }

    /**
     * 检查类型
     */
    private void checkType() {
        // Reuses an existing adapter. Otherwise it creates one that is not attached to rv; if this
        // ran before initRV, initRV would skip all of its setup.
        if (mAdapter != null) {
            mAdapter.setType(false);
        } else
            mAdapter = new ALCommentAdapter(UIUtils.getContext(), false, new ArrayList<>());
    }

    // 初始化RV
    private void initRV() {
        if (mAdapter == null) {
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Horizontal and bottom inset used for ordinary comment rows.
            int px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);

            //计算出来的位置，y方向就在垂直居中的位置了
            int h = (UIUtils.getScreenHeight()
                    - QMUIDisplayHelper.getStatusBarHeight(this) - UIUtils.getDimenPixel(R.dimen.qb_px_52)
                    - UIUtils.getDimenPixel(R.dimen.qb_px_52) - UIUtils.getDimenPixel(R.dimen.qb_px_16)) / 2;
            if (mCommentDecoration == null) {
                mCommentDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Positions and count come from whatever adapter rv reports, so they
                        // include any wrapper rows IRecyclerView adds around mAdapter.
                        int pos = parent.getChildAdapterPosition(view);
                        int count = parent.getAdapter().getItemCount();
                        // With exactly four items, only position 1 gets the large bottom gap h and
                        // everything else gets none.
                        if (count == 4) {
                            if (pos == 1) {
                                outRect.set(0, 0, 0, h);
                            } else {
                                outRect.set(0, 0, 0, 0);
                            }
                        } else if ((pos >= 2 && pos < (count - 1))) {
                            if (pos >= count - 2) {
                                if (mHasMore)
                                    outRect.set(0, 0, 0, 0);
                                else
                                    outRect.set(0, 0, 0, px_12);
                            } else {
                                if (pos == 2) {
                                    outRect.set(px_12, 0, px_12, px_12);
                                } else {
                                    outRect.set(px_12, 0, px_12, px_12);
                                }
                            }
                        } else {
                            outRect.set(0, 0, 0, 0);
                        }
                    }
                };
            }
            // The decoration reads mHasMore at layout time, so spacing follows the latest
            // listComment result.
            rv.addItemDecoration(mCommentDecoration);
            rv.setHasFixedSize(true);
            rv.setBackgroundColor(Color.TRANSPARENT);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener(this));
            rv.setOnRefreshListener(this);
            rv.setOnLoadMoreListener(this);

            mAdapter = new ALCommentAdapter(UIUtils.getContext(), false, new ArrayList<>());
            // Clicks are dispatched on the id of the child view tapped inside a row. For child
            // replies, the reply object is carried in that view's tag.
            mAdapter.setOnItemClickListener(new OnItemClickListener<ZhmComment>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, ZhmComment comment, int position) {
                    switch (view.getId()) {
                        case R.id.v_like: // 点赞
                            if (comment != null && comment.commentId != null) {
                                if (mPresenter == null) return;
                                mPresenter.likeComment(UserConstant.getSessionIdNull(), comment.commentId);
                            }
                            break;
                        case R.id.iv_ac_more: // 评论的操作
                            if (comment != null && comment.user != null) {
                                // Actions on a top-level comment use its own id as the root and a
                                // null parent; a later delete then re-fetches that same id.
                                handleDialog(comment.user, position, comment.commentId, null);
                            }
                            break;
                        case R.id.v_child: // 评论 的回复评论的评论
                            ZhmComment child = (ZhmComment) view.getTag();
                            if (child != null && child.user != null) {
                                // Replying to a child sets the root to the parent comment and the
                                // parent to the child's replyId, which postComment treats as a
                                // nested reply.
                                editDialog("回复 " + child.user.nickname + ":", position, comment.commentId, child.replyId);
                            }
                            break;
                        case R.id.iv_child_more: // 操作
                            ZhmComment child1 = (ZhmComment) view.getTag();
                            if (child1 != null && child1.user != null) {
                                handleDialog(child1.user, position, comment.commentId, child1.replyId);
                            }
                            break;
                        case R.id.tv_comment_count: //展开更多
                            // Only expanded rows page in replies: expandedPosition returns the
                            // next reply page number, and a positive value triggers a fetch of 10
                            // replies. The result is delivered to listReply with the same row
                            // position.
                            if (comment.isExpanded) {
                                Integer pageNo = mAdapter.expandedPosition(position);
                                if (pageNo != null && pageNo > 0) {
                                    QMTipUtils.getInstance().showLoadingInfo(JTCommentActivity.this, "加载中");
                                    mPresenter.listReply(comment.commentId, pageNo, 10, position);
                                }
                            }
                            break;
                        default: // 回复评论
                            if (comment != null && comment.user != null) {
                                // Tapping anywhere else on the row replies directly to that
                                // comment.
                                editDialog("回复 " + comment.user.nickname + ":", position, comment.commentId, null);
                            }
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, ZhmComment comment, int position) {
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }
    }

    /**
     * Kept as a field so it is built once and onDestroy can remove it from rv.
     */
    private RecyclerView.ItemDecoration mCommentDecoration;

    @Override
    public void onRefresh() {
        rv.setRefreshing(true);
        mPageNo = 1;
        mHasMore = true;
        loadNetData();
    }

    @Override
    public void onLoadMore(View view) {
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // When the previous result said nothing more exists, the footer is hidden and a hint is
        // shown instead of requesting.
        if (mHasMore) {
            mPageNo += 1;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    @Override
    public void postComment(BaseRespose<ZhmComment> respose, int pos, Long rootReplyId, Long parentReplyId) {
        // Result of editDialog's post; pos, rootReplyId and parentReplyId are the values
        // editDialog passed in. A code of "0" means success.
        if (respose == null) return;
        if (TextUtils.equals("0", respose.code)) {
            if (respose.data == null) return;
            ZhmComment comment = null;
            //评论评论
            if (rootReplyId == null) {
                // A null root means a new top-level comment, shown first; pos is ignored in this
                // case.
                mAdapter.addAt(0, respose.data);
            }
            //对这条评论的回复
            else if (parentReplyId == null) {
                // Replies are prepended to the parent row's reply list and its count is bumped
                // locally, then only that row is redrawn.
                comment = mAdapter.get(pos);
                if (comment != null) {
                    if (comment.reply == null) {
                        comment.reply = new ArrayList<>();
                    }
                    comment.replyCount++;
                    comment.reply.add(0, respose.data);

                }
                mAdapter.notifyItemChanged(pos);
            }
            //对下面的回复
            else {
                comment = mAdapter.get(pos);
                if (comment != null) {
                    if (comment.reply == null) {
                        comment.reply = new ArrayList<>();
                    }
                    comment.replyCount++;
                    comment.reply.add(0, respose.data);
                }
                mAdapter.notifyItemChanged(pos);
            }
            mCommentChange = true;
        } else {
            // Failures show the server message and give CommBaseRespose.reLogin a chance to act on
            // the response; an empty message does neither.
            if (!TextUtils.isEmpty(respose.errmsg)) {
                JTToast.showShort(respose.errmsg);
                CommBaseRespose.reLogin(this, respose);
            }
        }
    }

    @Override
    public void listComment(BaseRespose<List<ZhmComment>> respose) {
        // Refresh and load-more indicators are cleared before the data is checked, so they stop
        // even on errors.
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            if (respose != null && TextUtils.equals("0", respose.code)) {
                // Page 1 replaces the list, while later pages append.
                if (mPageNo == 1) {
                    mAdapter.replaceAll(respose.data);
                } else {
                    mAdapter.addAll(respose.data);
                }
            }
            // mHasMore turns false once the adapter holds more rows than the server's total, or
            // when respose.hasMore is false.
            if (respose.total < mAdapter.getSize()) {
                mHasMore = false;
            } else {
                mHasMore = true;
                if (!respose.hasMore) {
                    mHasMore = false;
                    // The end-of-list footer is added only when the footer container is empty, so
                    // repeated last pages do not stack it. showSplit gets true when the list is
                    // empty.
                    if (footerView()) {
                        IRCommentFooterView footerView = new IRCommentFooterView(UIUtils.getContext());
                        footerView.showSplit(mAdapter.getSize() == 0 ? true : false);
                        rv.addFooterView(footerView);
                    }
                } else if (rv.getFooterContainer() != null) {
                    rv.removeFooterView();
                }
            }
        } else {
            // A null response ends paging, so onLoadMore will not request again until a refresh.
            mHasMore = false;
        }
    }

    private boolean footerView() {
        // True only when rv exists and its footer container holds no views.
        return rv != null && rv.getFooterContainer() != null && rv.getFooterContainer().getChildCount() == 0;
    }

    @Override
    public void detailComment(BaseRespose<ZhmComment> respose, int pos) {
        if (respose == null) return;
        if (TextUtils.equals(respose.code, "0")) {
            if (respose.data == null) return;
            // Rejects stale positions, since the list may have changed while the request was
            // pending.
            if (mAdapter == null || pos < 0 || pos >= mAdapter.getSize()) return;
            // A deleted comment with no replies loses its row. One that still has replies is
            // replaced in place, so its replies stay visible.
            if (respose.data.isDelete()) {//删除  有回复删除子集
                if (respose.data.reply == null || respose.data.reply.isEmpty()) {
                    mAdapter.removeAt(pos);
                    return;
                }
            }
            mAdapter.replaceAt(pos, respose.data);
        } else {
            if (!TextUtils.isEmpty(respose.errmsg)) {
                JTToast.showShort(respose.errmsg);
            }
        }
    }

    @Override
    public void deleteComment(BaseRespose respose, int pos, Long rootReplyId, Long parentReplyId) {
        if (respose == null) return;
        if (TextUtils.equals("0", respose.code)) {
            QMTipToast.getInstance().show(this, QMDialogType.SUCCESS, "删除成功");
            mPresenter.detailComment(rootReplyId, 3, pos);
            mCommentChange = true;
        } else {
            if (!TextUtils.isEmpty(respose.errmsg)) {
                JTToast.showShort(respose.errmsg);
                CommBaseRespose.reLogin(this, respose);
            }
        }
    }

    @Override
    public void listReply(List<ZhmComment> comments, int pageNo, boolean hasMore, int parentPos) {
        if (mAdapter != null) {
            mAdapter.replyList(comments, pageNo, hasMore, parentPos);
        }
    }

    @Override
    public void likeComment(BaseRespose respose, Long commentId) {
        if (respose == null) return;
        if (TextUtils.equals("0", respose.code)) {
            if (mAdapter != null) {
                mAdapter.likeAction(commentId);
            }
            JTToast.showShort("点赞成功");
        } else {
            if (!TextUtils.isEmpty(respose.errmsg)) {
                // Code "-9998" logs the user out before the message is shown; this check runs only
                // when an error message is present.
                if (TextUtils.equals(respose.code, "-9998")) {
                    UserConstant.loginOut();
                }
                JTToast.showShort(respose.errmsg);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void onFinish() {
        // 媒体查看打开时先关闭它
        if (mMediaWatcherHelperImpl != null && mMediaWatcherHelperImpl.onBackPressed())
            return;
        Intent intent = new Intent();
        // Result code 100 with an empty intent is returned to the caller that launched with the
        // comment request code.
        setResult(100, intent);
        // Other screens are told to refresh their comments only when something was posted or
        // deleted here.
        if (mCommentChange && null != mRxManager)
            mRxManager.post("MIME_REFRESH", "MIME_COMMENT");
        finish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar == null)
            return;
        // The toolbar is padded for the transparent status bar; dark status icons suit a light
        // background, and keyboardEnable adjusts for the soft keyboard.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        QMTipUtils.onDestory();
        if (mMediaWatcherHelperImpl != null) {
            mMediaWatcherHelperImpl.onDestory();// 释放媒体查看工具
            mMediaWatcherHelperImpl = null;
        }
        if (mAdapter != null)
            mAdapter.onDestory();
        mAdapter = null;
        if (mSmartSwipeManager != null) {
            mSmartSwipeManager.onDestory();
            mSmartSwipeManager = null;
        }
        if (v_sku_jd != null) {
            v_sku_jd.onDestory();
            v_sku_jd = null;

        }
        if (rv != null) {
            rv.removeItemDecoration(mCommentDecoration);
            rv.onDestory();
            rv = null;
        }
        mCommentChange = false;
        super.onDestroy();
    }


}
