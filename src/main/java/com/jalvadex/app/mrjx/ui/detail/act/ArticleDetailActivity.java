/*
 * Shows one article's detail page: a header with author, topics, title and date, a list of article
 * items, a comment preview and a bottom bar for commenting and liking. startAction serializes a
 * Zhm to JSON and picks a route by its type; onIntent decodes it into mZHM, paints the header,
 * requests the full detail and starts the pager. The presenter answers through the View callbacks
 * (articleDetail, postComment, likeArticle), which replace or update mZHM, the shared state most
 * handlers read, and refresh the views. The pager's loadData loads the comment preview, and its
 * showSuccess swaps in the recycler view that initRecyclerView builds once.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.enums.ZhmPlateFormEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.comment.act.JTCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.adapter.ArticleDetailAdapter;
import com.jalvadex.app.mrjx.ui.detail.contact.ArticleContract;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.detail.module.ArticleModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.ArticlePresenter;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.jd.convert.LinkConvert;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.view.zhm.ArticleBottomView;
import com.jalvadex.app.mrjx.widget.action.ArticleListSkuDialog;
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This route string is the same one startAction uses as its default path, so both must change
 * together.
 */
@Route(path = "/ui/detail/act/ArticleDetailActivity")
public class ArticleDetailActivity extends BaseActivity<ArticlePresenter, ArticleModel>
        implements ArticleContract.View, OnLoadMoreListener {

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.gd_toolbar)
    ADetailToolbar gd_toolbar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Not bound from the layout: initRecyclerView creates it in code and hands it to mPager as its
     * success view.
     */
    IRecyclerView rv;
    @BindView(R.id.pager)
    CommLayout mPager;

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.v_topics)
    TopicListView v_topics;
    @BindView(R.id.iv_end)
    ImageView iv_end;
    @BindView(R.id.v_comment)
    JTCommentView v_comment;
    @BindView(R.id.v_bot)
    ArticleBottomView v_bot;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.toolbar_top)
    Toolbar toolbar_top;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Current article: decoded from the intent, replaced by each detail response, read by nearly
     * every click and result handler, and cleared in onDestroy.
     */
    private Zhm mZHM;

    private ArticleDetailAdapter mAdapter;
    /**
     * Only initData sets this, to 1, so each detail response replaces the adapter's items rather
     * than appending them.
     */
    private int mPageNo;

    /**
     * A null context or Zhm does nothing. The Zhm travels as JSON under the key "ZHM", which
     * onIntent reads back. ARTICLE and any type not matched below keep this activity's path; for
     * example a type equal to ArticleEnum.ZHM.value() routes to the ZHMDetailActivity path
     * instead.
     */
    public static void startAction(Context context, Zhm zhm) {
        if (context == null) {
            return;
        }
        if (zhm == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ZHM", new Gson().toJson(zhm));
        String path = "/ui/detail/act/ArticleDetailActivity";
        if (zhm.type != ArticleEnum.ARTICLE.value()) {
            if (zhm.type == ArticleEnum.ZHM.value()) {
                path = "/ui/detail/act/ZHMDetailActivity";
            } else if (zhm.type == ArticleEnum.SHAIDAN.value()) {
                path = "/ui/detail/act/ShaidanListActivity";
            }
        }
        startAction(context, path, bundle);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already on top of the task instead
     * of stacking a new one.
     */
    private static void startAction(Context context, String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_article;
    }

    @Override
    public void initAppLayout(float sizInInches) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initPager registers the pager callbacks first; initRecyclerView(false) then builds the
        // list and adapter without switching the pager's view, which happens later through
        // showSuccess.
        initPager();
        initRecyclerView(false);
        initToolbar();
        initListener();
    }

    private void initPager() {
        // showSuccess switches the pager to the recycler view, and loadData fetches the comment
        // preview.
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public int nullLayoutTop() {
                return 0;
            }

            @Override
            public String nullInfo() {
                return null;
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void showSuccess() {
                initRecyclerView(true);
            }

            @Override
            public void loadData() {
                loadNetData();
            }
        });
    }

    /**
     * Resets per-article state before a new intent is read: the comment-change flag that
     * onBackPressed checks, and the page number.
     */
    private void initData() {
        mCommentChange = false;
        mPageNo = 1;
        smoothScrolltoTop();
    }

    public void smoothScrolltoTop() {

    }

    private void initToolbar() {
        // The status-bar height is passed for the toolbar, and that height plus qb_px_52 for the
        // app bar.
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        LayoutParamsManger.marginParams(gd_toolbar, statusBarHeight, 0);
        LayoutParamsManger.marginParams(appbar, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_52), 0);
        // The cast requires iv_end's parent to be a LinearLayout; any other parent throws a
        // ClassCastException here.
        LinearLayout.LayoutParams endLp = (LinearLayout.LayoutParams) iv_end.getLayoutParams();
        endLp.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_24);
        endLp.bottomMargin = UIUtils.getDimenPixel(R.dimen.qb_px_76);
        iv_end.setLayoutParams(endLp);
        collaps_toolbar.setMinimumHeight(0);
        // Sets the toolbar field named "mIsTop" through its name as a string, so renaming that
        // field in ADetailToolbar would not be caught at compile time.
        InvokeImpl.setField(gd_toolbar, "mIsTop", true);
        gd_toolbar.setUI(false);
        gd_toolbar.setBg(UIUtils.getColor(R.color.zhm_bg));
        coor.requestLayout();
    }

    /**
     * initData runs first so flags from a previous article are cleared. If the "ZHM" entry is
     * empty, mZHM keeps its earlier value, and both detailUI and loadNetDetail do nothing when it
     * is null.
     */
    @Override
    public void onIntent(Bundle intent) {
        initData();
        UmengConstant.page("ARTICLE_DETAIL");
        String dataJson = intent.getString("ZHM");
        if (!TextUtils.isEmpty(dataJson)) {
            mZHM = new Gson().fromJson(dataJson, new TypeToken<Zhm>() {
            }.getType());
        }
        detailUI(mZHM);
        loadNetDetail();
        mPager.dynamic();
    }

    private void loadNetDetail() {
        if (mZHM != null) {
            // The answer arrives asynchronously in articleDetail.
            mPresenter.articleDetail(UserConstant.getSessionIdNull(), mZHM.articleId);
        }
    }

    /**
     * Builds the recycler view, media helper and adapter only once each, so repeat calls are
     * cheap; reload is true only from the pager's showSuccess, and it then makes rv the pager's
     * visible view.
     */
    private void initRecyclerView(boolean reload) {
        if (mPager == null) {
            return;
        }
        if (rv == null) {
            rv = IRecyclerViewFactory.createNoPadding();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);

            int px16 = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            rv.addItemDecoration(new IRCLinearDecoration(px16, 0, px16, px16, px16));

            rv.setHasFixedSize(true);
            // Refresh and load-more are both off, and nested scrolling is disabled, so the list
            // scrolls along with the surrounding NestedScrollView rather than on its own.
            rv.setRefreshEnabled(false);
            rv.setOnRefreshListener(null);
            rv.setLoadMoreEnabled(false);
            rv.setOnLoadMoreListener(null);
            rv.setNestedScrollingEnabled(false);
            rv.setBackgroundColor(Color.TRANSPARENT);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());

            mPager.success = rv;
        }
        // Must exist before the adapter, which takes the helper's mIMediaOpenCallback.
        if (mMediaWatcherHelperImpl == null) {
            mMediaWatcherHelperImpl = new MediaWatcherHelperImpl(this);
        }
        if (mAdapter == null) {
            mAdapter = new ArticleDetailAdapter(this, new ArrayList<>(), mMediaWatcherHelperImpl.mIMediaOpenCallback);
            mAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItem>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, ArticleItem it, int position) {
                    // Routes a tapped item by type: TXT items do nothing; SKU opens the TB detail
                    // when tbItem is set, else the Pdd detail when pddGoods is set, else the
                    // generic goods page with this article's pUserId; COUPON and H5 go through
                    // clickItem; IMAGE opens the media viewer from the tapped iv_img. Other types
                    // are ignored.
                    if (it == null) {
                        return;
                    }
                    if (it.itemType == ArticleItemEnum.TXT.value()) {
                        return;
                    }
                    if (it.itemType == ArticleItemEnum.SKU.value()) {
                        if (it.tbItem != null) {
                            TBGoodDetailActivity.startAction(ArticleDetailActivity.this, null, it.tbItem);
                        } else if (it.pddGoods != null) {
                            PddDetailActivity.startAction(ArticleDetailActivity.this, it.pddGoods);
                        } else {
                            GoodDetailActivity.startAction(ArticleDetailActivity.this, it, pUserId());
                        }
                    } else if (it.itemType == ArticleItemEnum.COUPON.value()
                            || it.itemType == ArticleItemEnum.H5.value()) {
                        clickItem(it);
                    } else if (it.itemType == ArticleItemEnum.IMAGE.value()) {
                        ImageView iv = view.findViewById(R.id.iv_img);
                        mAdapter.showMedias(iv, it, position);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, ArticleItem t, int position) {
                    // Returning false leaves long clicks unconsumed.
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }
        if (reload && mPager != null) {
            mPager.changeViewTo(rv);
        }
    }

    private void loadNetData() {
        loadCommentList(null);
    }

    /**
     * A null id falls back to the current article's id; the remaining arguments are fixed for this
     * screen.
     */
    private void loadCommentList(Long articleId) {
        if (articleId == null && mZHM != null) {
            articleId = mZHM.articleId;
        }
        v_comment.listComment(this, UserConstant.getSessionIdNull(), PublishCommentEnum.ZHM,
                null, null, null, articleId, 2, 1, 10);
    }

    private void initListener() {
        gd_toolbar.setListener(this);
        v_bot.setListener(this);
    }

    /**
     * Both views registered in initListener report here by view id. Tapping the comment preview
     * opens the full comment list when the article already holds comments, and the post dialog
     * otherwise; a like needs both a presenter and an article id.
     */
    @Override
    public void processClick(int viewId) {
        Long articleId = null;
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.iv_share:
            case R.id.v_share:
                onShare();
                break;
            case R.id.cv_root_comment:
                if (mZHM != null) {
                    if (mZHM.comment != null && mZHM.comment.size() > 0) {
                        JTCommentActivity.startAction(this, mZHM);
                    } else {
                        postComment();
                    }
                }
                break;
            case R.id.v_bot_input:
            case R.id.et_bot_input:
                postComment();
                break;
            case R.id.v_list:
                actionDialog(ArticleListSkuDialog.class, mZHM, null);
                break;
            case R.id.v_comment_post:
                postComment();
                break;
            case R.id.v_comment:
                JTCommentActivity.startAction(this, mZHM);
                break;
            case R.id.v_like:
                if (mZHM != null) {
                    articleId = mZHM.articleId;
                }
                if (mPresenter != null
                        && articleId != null) {
                    mPresenter.likeArticle(UserConstant.getSessionIdNull(), articleId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posting is gated by login: only after LoginManager reports success does the input dialog
     * open, and submitted text goes to the presenter, whose reply lands in
     * postComment(BaseRespose). A failed login does nothing.
     */
    private void postComment() {
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                ArticleDetailActivity.this.actionDialog(PushCommentDialog.class, null, new IEditTextChangeCallback() {
                    @Override
                    public void txt(String txt) {
                        if (mZHM == null) {
                            return;
                        }
                        mPresenter.postComment(UserConstant.getSessionIdNull(),
                                PublishCommentEnum.ZHM.value(), null, null, null,
                                mZHM.articleId, txt, null, null);
                    }
                });
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private void actionDialog(Class<? extends BaseDialogFragment> fra, Object obj, IDCallback callback) {
        DialogFragmentManager.getInstance().show(this, fra, obj, callback);
    }

    /**
     * The load-more footer is hidden first, so it is cleared even when the code is "-1", which
     * closes the page. A null zhm leaves the page unchanged. When the held article already has
     * comments, they replace the response's comments before the response becomes mZHM.
     */
    @Override
    public void articleDetail(String code, Zhm zhm) {
        if (rv != null) {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (TextUtils.equals("-1", code)) {
            onFinish();
            return;
        }
        if (zhm == null) {
            return;
        }
        if (zhm != null) {
            if (mZHM.comment != null && mZHM.comment.size() > 0) {
                zhm.comment = mZHM.comment;
            }
            mZHM = zhm;
            detailUI(mZHM);
            mPager.isReadData = true;
            if (zhm.item != null && zhm.item.size() > 0) {
                if (mPageNo == 1) {
                    mAdapter.replaceAll(zhm.item);
                } else {
                    mAdapter.addAll(zhm.item);
                }
            }
        }
        if (mPager != null) {
            // Example: a response with no items and an empty adapter gives isNullData true, and
            // runOnUIThread then redraws the pager with that state.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
        // The end marker is shown only after a non-null detail has been applied.
        ViewUtils.visibleStatus(iv_end, View.VISIBLE);
    }

    /**
     * Paints the header and bottom bar from zhm. Avatar and nickname change only when a user is
     * present; topics and title are hidden when empty. The comment key is taken from mZHM, not the
     * argument, and both callers pass mZHM itself.
     */
    private void detailUI(Zhm zhm) {
        if (zhm == null) {
            return;
        }
        if (zhm.user != null) {
            ImgUtils.displayCircle(iv_avator, zhm.user.avatar);
            tv_nick.setText(zhm.user.nickname);
        }
        if (zhm.topicTag != null && zhm.topicTag.size() > 0) {
            ViewUtils.visibleStatus(v_topics, View.VISIBLE);
            v_topics.setTopics(zhm.topicTag);
        } else {
            ViewUtils.visibleStatus(v_topics, View.GONE);
        }
        if (!TextUtils.isEmpty(zhm.title)) {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(zhm.title);
        } else {
            ViewUtils.visibleStatus(tv_title, View.GONE);
        }
        // The date is shown with the prefix "发布于" (published on).
        tv_date.setText("发布于" + TimeUtil.chineseDate(zhm.publishDate));
        if (v_comment != null) {
            v_comment.commentKey(PublishCommentEnum.ZHM, mZHM.articleId, this);
        }
        v_bot.setCommentTotal(zhm.getCommentCount());
        v_bot.setLike(zhm.getLike());
        v_bot.setLikeCount(zhm.getLikeCount());
    }

    /**
     * COUPON items always go through LinkConvert. Other types go to Pdd when isPdd() is true, to
     * JD when the platform is JD, and to LinkConvert otherwise. For example, an H5 item on the JD
     * platform calls callJD and skips LinkConvert. Every path, LinkConvert included, reports the
     * click with the item id.
     */
    private void clickItem(ArticleItem item) {
        if (item == null) {
            return;
        }
        boolean isSelfLink = true;
        if (item.itemType != ArticleItemEnum.COUPON.value()) {
            if (item.isPdd()) {
                PddTradeCaller.getInstance().startPdd(this, item.link);
                isSelfLink = false;
            } else if (item.goodsPlatform == ZhmPlateFormEnum.JD.value()) {
                callJD(item);
                isSelfLink = false;
            }
        }
        if (isSelfLink) {
            LinkConvert.getInstance().convert(this, item, mZHM);
        }
        mPresenter.clickArticleItem(UserConstant.getSessionIdNull(), item.itemId);
    }

    /**
     * Logs the ZHM_GOJD page event, then starts JD through JTConvert with the item id and the ZHM
     * source code.
     */
    private void callJD(ArticleItem item) {
        if (item != null) {
            UmengConstant.page("ZHM_GOJD");
            JTConvert.getInstance().startJD(this, item.itemId, null, null, SourceCodeEnum.ZHM.value(), JTConvertEnum.STARTJD, null);
        }
    }

    /**
     * Only a "0" code with a body counts as success. The shown total is the stored count plus
     * one, or 0 with no article, and mZHM's own count is raised to match. Any other code is handed
     * to CommBaseRespose.
     */
    @Override
    public void postComment(BaseRespose<ZhmComment> data) {
        if (data != null) {
            if (TextUtils.equals("0", data.code)) {
                if (data.data != null) {
                    ViewUtils.visibleStatus(v_comment, View.VISIBLE);
                    int netCommentCount = mZHM != null ? mZHM.getCommentCount() + 1 : 0;
                    if (mZHM != null) mZHM.setCommentCount(netCommentCount);
                    v_bot.setCommentTotal(netCommentCount);
                    v_comment.postComment(data);
                    // Read on back press, which then posts a comment refresh event.
                    mCommentChange = true;
                }
            } else {
                CommBaseRespose.resp(this, data);
            }
        }
    }

    /**
     * Any result from the comment screen that carries data reloads the comment preview; resultCode
     * is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.COMMENT.START_CODE
                && data != null) {
            loadCommentList(null);
        }
    }

    /**
     * Set once a like succeeds or the server answers "-5"; noticeLike posts only while this is
     * true.
     */
    private boolean mLikeAction = false;

    /**
     * On "0" the local count goes up by one (for example 7 becomes 8), the article and bar show
     * liked, the change is broadcast and a toast confirms. Other codes act only when errmsg is
     * non-empty: the message is shown, "-9998" logs out and opens login, and "-5" marks the
     * article liked without changing the count.
     */
    @Override
    public void likeArticle(BaseRespose data, Long articleId) {
        if (data != null) {
            if (TextUtils.equals("0", data.code)) {
                if (mZHM != null) {
                    int netLiekCount = mZHM.getLikeCount() + 1;
                    mZHM.setLike(true);
                    mZHM.setLikeCount(netLiekCount);
                    v_bot.setLike(true);
                    v_bot.setLikeCount(netLiekCount);
                    mLikeAction = true;
                    noticeLike();
                }
                JTToast.showShort("点赞成功");
            } else if (!TextUtils.isEmpty(data.errmsg)) {
                JTToast.showShort(data.errmsg);
                if (TextUtils.equals(data.code, "-9998")) {
                    UserConstant.loginOut();
                    JTLoginActivity.startAction(this);
                } else if (TextUtils.equals(data.code, "-5")) {
                    if (mZHM != null) {
                        mZHM.setLike(true);
                    }
                    v_bot.setLike(true);
                    mLikeAction = true;
                    noticeLike();
                }
            }
        }
    }

    /**
     * Null when no article is loaded.
     */
    private Long pUserId() {
        Long pUserId = null;
        if (mZHM != null) {
            pUserId = mZHM.pUserId();
        }
        return pUserId;
    }

    /**
     * Sends a like for the given id; the reply is handled by likeArticle like a tap on v_like.
     */
    public void likeNet(Long articleId) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.likeArticle(UserConstant.getSessionIdNull(), articleId);
    }

    /**
     * Sets the stored and displayed total to the current count plus one, for example 4 becomes 5.
     */
    private void addCommentTotal() {
        if (v_bot == null) {
            return;
        }
        int netCommentCount = 0;
        if (mZHM != null) {
            netCommentCount = mZHM.getCommentCount() + 1;
        }
        mZHM.setCommentCount(netCommentCount);
        v_bot.setCommentTotal(netCommentCount);
    }

    /**
     * Sets the stored and displayed total to the current count minus one, for example 3 becomes 2.
     */
    private void subCommentTotal() {
        if (v_bot == null) {
            return;
        }
        int netCommentCount = 0;
        if (mZHM != null) {
            netCommentCount = mZHM.getCommentCount() - 1;
        }
        mZHM.setCommentCount(netCommentCount);
        v_bot.setCommentTotal(netCommentCount);
    }

    /**
     * Re-requests the detail, so the refreshed counts reach the bottom bar through articleDetail
     * and detailUI.
     */
    private void detailCommentTotal() {
        if (mZHM == null) {
            return;
        }
        Long articleId = mZHM.articleId;
        if (articleId == null) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.articleDetail(UserConstant.getSessionIdNull(), articleId);
        }
    }

    /**
     * An empty share type is ignored. A loading tip is shown before ShareWXUtils shares mZHM, and
     * any exception is only printed.
     */
    private void onShare() {
        DialogFragmentManager.getInstance().show(this, ArticleShareFragment.class, null, new IShareCallback() {
            @Override
            public void share(String shareType, LinkResult linkResult) {
                if (TextUtils.isEmpty(shareType)) {
                    return;
                }
                try {
                    QMTipUtils.getInstance().showNormal(ArticleDetailActivity.this, QMTipUtils.Type.LOADING, null);
                    ShareWXUtils.shareArticle(ArticleDetailActivity.this, shareType, mZHM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same zhm_bg color as the toolbar background set in initToolbar, with dark
     * status-bar text.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar_top)
                .statusBarColor(R.color.zhm_bg)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * Set only by a successful postComment and cleared by initData and onDestroy.
     */
    private boolean mCommentChange;
    private MediaWatcherHelperImpl mMediaWatcherHelperImpl;

    /**
     * The media helper gets the first chance, so an open media view is handled before the page
     * closes; only when it does not consume the press is the comment event posted and the activity
     * finished.
     */
    @Override
    public void onBackPressed() {
        if (mMediaWatcherHelperImpl == null
                || !mMediaWatcherHelperImpl.onBackPressed()) {
            noticeComment();
            onFinish();
        }
    }

    /**
     * Posts "MIME_COMMENT" on the "MIME_REFRESH" channel only if a comment was posted on this
     * page.
     */
    private void noticeComment() {
        if (mCommentChange && mRxManager != null) {
            mRxManager.post("MIME_REFRESH", "MIME_COMMENT");
        }
    }

    /**
     * Posts a ZhmGroup built from mZHM on "ZHM_LIKE" only after a like action left the article
     * liked; a null group from ZhmGroup.create is skipped.
     */
    private void noticeLike() {
        if (mLikeAction && mZHM != null && mZHM.getLike()) {
            ZhmGroup zhmGroup = ZhmGroup.create(mZHM);
            if (zhmGroup == null) {
                return;
            }
            mRxManager.post("ZHM_LIKE", zhmGroup);
        }
    }

    @Override
    public void listComment(List<ZhmComment> comment, int totalCount) {
    }

    /**
     * Releases the tip, bottom view, adapter and media helper before super.onDestroy, then the
     * dialog manager, and finally drops the article.
     */
    @Override
    protected void onDestroy() {
        QMTipUtils.onDestory();
        if (v_bot != null) {
            v_bot.onDestory();
            v_bot = null;
        }
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        mCommentChange = false;
        if (mMediaWatcherHelperImpl != null) {
            mMediaWatcherHelperImpl.onDestory();
            mMediaWatcherHelperImpl = null;
        }
        super.onDestroy();
        DialogFragmentManager.onDestory();
        mZHM = null;
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onLoadMore(View loadMoreView) {
    }

    @Override
    public void clickItem(BaseRespose data) {
    }

}
