/*
 * Shows one shared post in detail: author, time, image grid, title, text, topics, the product
 * card, a like and comment bar and a comment preview, followed by a two-column paged list of
 * products fetched for the post. Callers enter through startAction, which packs either the whole
 * post as JSON or its mapping ids into a bundle; onIntent resets paging, draws any post it already
 * has, then asks the presenter for the full detail and the comment view for its comments.
 * Presenter replies arrive through the contract callbacks shaidanDetail, listCategory, postComment
 * and commentLike, which update mShaidan, the bottom bar and the list. mShaidan is the state most
 * handlers read, and likes, comment posting and the product card do nothing until it is set.
 * Paging is triggered both by the nested scroll view reaching its bottom and by the recycler's own
 * load-more, and both paths end in onLoadMore.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.comment.act.JTCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.adapter.ShaidanDetailImgAdapter;
import com.jalvadex.app.mrjx.ui.detail.contact.ShaidanContract;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.detail.module.ShaidanModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.ShaidanPresenter;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.JTSKUAdapter;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.detail.ShaidanDetailBottomView;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollGridView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The route path here must match the string built in the private startAction, or navigation finds
 * no destination.
 */
@Route(path = "/ui/detail/act/ShaidanDetailActivity")
public class ShaidanDetailActivity extends BaseActivity<ShaidanPresenter, ShaidanModel> implements ShaidanContract.View, OnLoadMoreListener {
    /**
     * Opens the full-screen media viewer for the image grid; created once in initCallback, its
     * callback is handed to each grid adapter in initImgs, and it is released and nulled in
     * onDestroy.
     */
    public MediaWatcherHelperImpl mWatcherHelper;

    @BindView(R.id.rv)
    IRecyclerView rv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.gd_toolbar)
    ADetailToolbar gd_toolbar;

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_shaidan_time)
    TextView tv_shaidan_time;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.gv_imgs)
    NoScrollGridView gv_imgs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.v_topics)
    TopicListView v_topics;

    @BindView(R.id.cv_order_sku)
    View cv_order_sku;
    @BindView(R.id.iv_order_sku_img)
    ImageView iv_order_sku_img;
    @BindView(R.id.tv_order_sku_title)
    TextView tv_order_sku_title;
    @BindView(R.id.tv_order_sku_desc)
    TextView tv_order_sku_desc;
    @BindView(R.id.v_bot)
    ShaidanDetailBottomView v_bot;
    @BindView(R.id.v_comment)
    JTCommentView v_comment;
    /**
     * Set only after a like succeeds or the server answers "-5"; noticeLike posts the like event
     * only while this is true.
     */
    private boolean mLikeAction = false;

    private CommonRecycleViewAdapter<JTSKU> mAdapter;
    /**
     * Recomputed after each successful page as total greater than the adapter size; onLoadMore
     * requests another page only while it is true.
     */
    private boolean mHasMore;
    /**
     * Guards against duplicate page requests: set in onLoadMore before the request and cleared at
     * the top of listCategory, whatever the response.
     */
    private boolean mLoadingMore;
    /**
     * One-based; listCategory replaces the list on page 1 and appends on any later page.
     */
    private int mPageNo = 1;
    private String mLastListId;
    /**
     * The post currently shown, replaced by each successful detail response and read by the click,
     * like, comment and share handlers.
     */
    private Shaidan mShaidan;
    private Long mMappingId = null;                         //maping id
    private Long mMappingCommentId = null;                  //maping評論 id

    /**
     * Opens the detail by ids alone; returns without navigating when the context is null or both
     * ids are null, and puts only the non-null ids into the bundle.
     */
    public static void startAction(Context context, Long mappingId, Long mappingCommentId) {
        if (context == null) {
            return;
        }
        if (mappingId == null && mappingCommentId == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (mappingId != null) {
            bundle.putLong("SHAIDAN_MID", mappingId);
        }
        if (mappingCommentId != null) {
            bundle.putLong("SHAIDAN_MCID", mappingCommentId);
        }
        startAction(context, bundle);
    }

    /**
     * Opens the detail with a full post serialized to JSON, so onIntent can draw it at once before
     * the network detail arrives.
     */
    public static void startAction(Context context, Shaidan shaidan) {
        if (context == null) {
            return;
        }
        if (shaidan == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC_DETAIL", new Gson().toJson(shaidan));
        startAction(context, bundle);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second one.
     */
    private static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance().build("/ui/detail/act/ShaidanDetailActivity")
                .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_shaidan;
    }

    @Override
    public void initAppLayout(float scale) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The media callback must exist before the recycler and grid adapters are set up, since
        // initImgs reads mWatcherHelper.mIMediaOpenCallback.
        initCallback();
        initRecyclerView();
        initToolbar();
        initListener();
    }

    private void initCallback() {
        if (mWatcherHelper == null) {
            // The anonymous callback holds a reference to this activity, so the show method
            // re-checks isDestroyed before opening anything.
            mWatcherHelper = new MediaWatcherHelperImpl(new IMediaOpenCallback() {
                @Override
                public void show(SparseArray<ImageView> images, List<GoodMedia> medias, int position) {
                    if (ShaidanDetailActivity.this == null || ShaidanDetailActivity.this.isDestroyed()) {
                        return;
                    }
                    if (mWatcherHelper == null) {
                        return;
                    }
                    try {
                        // Looks up invokeShow by reflection with the exact parameter list
                        // (Context, SparseArray, List, int) and calls it with this activity as the
                        // context; any lookup, access or invocation failure is printed and the tap
                        // opens nothing.
                        Method method = MediaWatcherHelperImpl.class.getDeclaredMethod("invokeShow", Context.class, SparseArray.class, List.class, int.class);
                        method.setAccessible(true); //if security settings allow this
                        method.invoke(mWatcherHelper, ShaidanDetailActivity.this, images, medias, position);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Resets paging to page 1, clears the product list and scrolls back to the top, so a reused
     * instance starts from an empty list; isFirst is restored so the next detail response may
     * trigger the first page again.
     */
    private void initData() {
        mPageNo = 1;
        mHasMore = false;
        isFirst = true;
        if (mAdapter != null) {
            mAdapter.replaceAll(new ArrayList<>());
        }

        smoothScrolltoTop();
    }

    private void initToolbar() {
        int statusBarH = QMUIDisplayHelper.getStatusBarHeight(this);
        // Pushes the app bar down by the status bar height plus a fixed toolbar height, because
        // the immersion bar makes the status bar transparent and the content would otherwise sit
        // under it.
        LayoutParamsManger.marginParams(appbar, statusBarH + UIUtils.getDimenPixel(R.dimen.qb_px_52), 0);
        collaps_toolbar.setMinimumHeight(0);
        gd_toolbar.setBackgroundColor(UIUtils.getColor(R.color.white));
        // Sets the toolbar's mIsTop field by name before setUI(false), so the toolbar draws its
        // top-of-page state over the white background.
        InvokeImpl.setField(gd_toolbar, "mIsTop", true);
        gd_toolbar.setUI(false);

        // Asks the coordinator to lay out again so the new app bar margin and zero minimum height
        // take effect.
        coor.requestLayout();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // All ids and the post are cleared first, so values from an earlier bundle never carry
        // over into this one.
        initData();
        mShaidan = null;
        mMappingId = null;
        mMappingCommentId = null;

        String detailStr = bundle.getString("TOPIC_DETAIL");
        if (!TextUtils.isEmpty(detailStr)) {
            // A post passed as JSON is drawn at once with flasMore false, so it never starts the
            // product list; only the network detail can do that.
            mShaidan = new Gson().fromJson(detailStr, new TypeToken<Shaidan>() {
            }.getType());
        }

        if (mShaidan != null) {
            detailUI(mShaidan, false);
            // Ids from the post take priority; the bundle's plain id extras are read only for the
            // ones the post left null.
            mMappingCommentId = mShaidan.mappingCommentId;
            mMappingId = mShaidan.mappingId;
        }

        if (mMappingId == null) {
            // Bundle.getLong returns 0 for a missing key, so an absent extra arrives here as 0L
            // rather than null.
            mMappingId = bundle.getLong("SHAIDAN_MID");
        }

        if (mMappingCommentId == null) {
            mMappingCommentId = bundle.getLong("SHAIDAN_MCID");
        }

        // Turns that 0L back into null; for example a bundle holding only SHAIDAN_MID leaves
        // mMappingCommentId at 0L from getLong, and this check makes it null again.
        if (mMappingCommentId != null && mMappingCommentId == 0L) {
            mMappingCommentId = null;
        }

        if (mMappingId != null && mMappingId == 0L) {
            mMappingId = null;
        }

        if (v_comment != null) {
            v_comment.commentKey(PublishCommentEnum.SD, mMappingCommentId, this);
        }

        // Both requests use the ids settled above; the detail call passes true so its response may
        // load the first product page.
        loadNetDetail();
        loadCommentList(mMappingCommentId);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void listComment(List<ZhmComment> list, int total) {

    }

    private void loadNetDetail() {
        if (mPresenter != null) {
            // Sends the session id or null, the two mapping ids and the flag that lets the first
            // detail response start the product list.
            mPresenter.shaidanDetail(UserConstant.getSessionIdNull(), mMappingId, mMappingCommentId, true);
        }
    }

    /**
     * Picks the comment id in order: the argument, then the post's mappingCommentId, then the
     * field; onActivityResult passes null to use this fallback.
     */
    private void loadCommentList(Long mappingCommentId) {
        if (mappingCommentId == null) {
            if (mShaidan != null && mShaidan.mappingCommentId != null) {
                mappingCommentId = mShaidan.mappingCommentId;
            }
        }
        if (mappingCommentId == null) {
            mappingCommentId = mMappingCommentId;
        }
        v_comment.listComment(this, UserConstant.getSessionIdNull(), PublishCommentEnum.SD, null, null, mappingCommentId, null, 2, 1, 10);
    }

    public void smoothScrolltoTop() {
        // Both the nested scroll view and the app bar are reset, since the collapsing app bar
        // keeps its own offset apart from the scroll view.
        mPresenter.nestScrolltoTop(nsv);
        mPresenter.appbarScrolltoTop(appbar);
    }

    private void initRecyclerView() {
        // load the next page once the scroll view reaches its bottom
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view is at its bottom when scrollY equals the content height minus
                // the viewport height; for a 3000 px child in a 1800 px view that is scrollY 1200,
                // which triggers onLoadMore.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoadMore(null);
                }
            }
        });

        if (mAdapter == null) {
            // Two columns; the spacing in itemDecoration depends on each item's span index being 0
            // or 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(gridLayoutManager);
            rv.addItemDecoration(itemDecoration());
            rv.setHasFixedSize(true);
            // Pull-to-refresh is off; the only way to get more items is load-more, driven from
            // this recycler or from the scroll view above.
            rv.setOnRefreshListener(null);
            rv.setRefreshEnabled(false);
            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            // Nested scrolling is off because the list sits inside the NestedScrollView, which
            // does the scrolling and reports the bottom.
            rv.setNestedScrollingEnabled(false);
            // A cache of 200 views keeps product cells from being rebound as the outer scroll view
            // moves them in and out of sight.
            rv.setItemViewCacheSize(200);
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            rv.setRecycledViewPool(pool);
            rv.setBackgroundColor(0);

            rv.addOnScrollListener(new ImageAutoLoadScrollListener());

            if (mAdapter == null) {
                mAdapter = new JTSKUAdapter(this, new ArrayList<>());
                mAdapter.setOnItemClickListener(new OnItemClickListener<JTSKU>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View itemView, JTSKU o, int position) {
                        goToJTSKU(o);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View itemView, JTSKU o, int position) {
                        return false;
                    }
                });
                rv.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The first two and the last two adapter positions get no offset; the rest get half the gap on
     * their inner side and a full gap below. For example with 10 items, positions 0, 1, 8 and 9
     * get nothing, position 2 in span 0 gets right space/2 and bottom space, and position 3 in
     * span 1 gets left space/2 and bottom space.
     */
    public RecyclerView.ItemDecoration itemDecoration() {
        final int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                int p = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (p == 0) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                if (p == 1) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                if (p >= count - 2) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                // Safe to cast only because the recycler uses a GridLayoutManager, whose children
                // carry GridLayoutManager.LayoutParams.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int columnPosition = layoutParams.getSpanIndex();
                outRect.top = 0;
                if (columnPosition == 0) {
                    outRect.left = 0;
                    outRect.right = space / 2;
                } else {
                    outRect.right = 0;
                    outRect.left = space / 2;
                }
                outRect.bottom = space;
            }
        };
        return itemDecoration;
    }

    @Override
    public void onLoadMore(View view) {
        // While a page is in flight, reaching the bottom again requests nothing.
        if (mLoadingMore) {
            return;
        }
        // The footer shows loading first, then switches to gone when no further page exists.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page number is raised only when a request is actually sent, so a "no more" toast never
        // skips a page.
        if (mHasMore) {
            mLoadingMore = true;
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    private void loadNetData() {
        // Requests 20 products for the current page; mShaidan and mLastListId go with it as the
        // request's context.
        mPresenter.listCategory(UserConstant.getSessionIdNull(), mShaidan, mLastListId, mPageNo, 20);
    }

    private void initListener() {
        // The activity itself receives clicks from the toolbar, the product card and the bottom
        // bar, and processClick routes them by view id.
        gd_toolbar.setListener(this);
        cv_order_sku.setOnClickListener(this);
        v_bot.setListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;

            case R.id.iv_share:
                onShare();
                break;

            case R.id.v_comment_post:
                postComment();
                break;

            // Both the comment preview and its root card open the full comment screen for the
            // current post.
            case R.id.cv_root_comment:
            case R.id.v_comment:
                JTCommentActivity.startAction(this, mShaidan);
                break;

            // The product card and the buy button both lead to the same product page.
            case R.id.cv_order_sku:
            case R.id.v_buy:
                goToSKU();
                break;

            case R.id.v_like:
                // Liking needs a logged-in user; the request is sent only once login succeeds and
                // the post has a mappingCommentId, otherwise nothing happens.
                LoginManager.setLoginCallback(this, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        Long commentId = null;
                        if (mShaidan != null) {
                            commentId = mShaidan.mappingCommentId;
                        }
                        if (mPresenter != null && commentId != null) {
                            mPresenter.commentLike(UserConstant.getSessionIdNull(), commentId);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                break;

        }
    }

    /**
     * Shares only after login; an empty share URL from the dialog cancels, otherwise a loading tip
     * is shown and the post is shared with that URL, with any exception printed and swallowed.
     */
    private void onShare() {
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                actionDialog(ArticleShareFragment.class, null, new IShareCallback() {
                    @Override
                    public void share(String shareUrl, LinkResult link) {
                        if (TextUtils.isEmpty(shareUrl)) {
                            return;
                        }
                        try {
                            QMTipUtils.getInstance().showNormal(ShaidanDetailActivity.this, QMTipUtils.Type.LOADING, null);
                            ShareWXUtils.shareShaidan(ShaidanDetailActivity.this, shareUrl, mShaidan);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Chooses the product page by which field of the post is set, checked in order: sku, then
     * item, then goods; a post with none of them opens nothing.
     */
    private void goToSKU() {
        if (mShaidan == null) {
            return;
        }
        if (mShaidan != null) {
            if (mShaidan.sku != null) {
                GoodDetailActivity.startAction(this, SourceCodeEnum.COMMENT.value(), mShaidan.userId(), mShaidan.sku, null);
            } else if (mShaidan.item != null) {
                TBGoodDetailActivity.startAction(this, null, mShaidan.item);
            } else if (mShaidan.goods != null) {
                PddDetailActivity.startAction(this, mShaidan.goods);
            }
        }
    }

    /**
     * Same priority for list items: sku, then tbSku, then pddSku; the sku page also receives the
     * post's userId.
     */
    private void goToJTSKU(JTSKU jtsku) {
        if (jtsku == null) {
            return;
        }
        if (jtsku.sku != null) {
            GoodDetailActivity.startAction(this, SourceCodeEnum.COMMENT.value(), mShaidan.userId(), jtsku.sku, null);
        } else if (jtsku.tbSku != null) {
            TBGoodDetailActivity.startAction(this, null, jtsku.tbSku);
        } else if (jtsku.pddSku != null) {
            PddDetailActivity.startAction(this, jtsku.pddSku);
        }
    }

    /**
     * Needs login; the dialog's text is sent as a comment on the post only when the post and its
     * mappingCommentId are present.
     */
    private void postComment() {
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                actionDialog(PushCommentDialog.class, null, new IEditTextChangeCallback() {
                    @Override
                    public void txt(String txt) {
                        if (mShaidan != null && mShaidan.mappingCommentId != null && mPresenter != null) {

                            mPresenter.postComment(UserConstant.getSessionIdNull(),
                                    PublishCommentEnum.SD.value(), null, null,
                                    mShaidan.mappingCommentId,
                                    null, txt, null, null);
                        }
                    }
                });
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Every dialog in this screen goes through DialogFragmentManager with the activity as host and
     * the given callback for the result.
     */
    private void actionDialog(Class<? extends BaseDialogFragment> clazz, Object flag, IDCallback dcb) {
        DialogFragmentManager.getInstance().show(this, clazz, flag, dcb);
    }

    @Override
    public void shaidanDetail(BaseRespose<Shaidan> mBaseRespose, boolean flasMore) {
        if (mBaseRespose == null) {
            return;
        }
        // A code of "0" marks success; a success with null data keeps the current post, and a
        // failure only shows errmsg when it is non-empty.
        if (TextUtils.equals("0", mBaseRespose.code)) {
            if (mBaseRespose.data != null) {
                mShaidan = mBaseRespose.data;
                detailUI(mShaidan, flasMore);
            }
        } else {
            if (!TextUtils.isEmpty(mBaseRespose.errmsg)) {
                JTToast.showShort(mBaseRespose.errmsg);
            }
        }
    }

    /**
     * True until the first product page has been requested for the current intent; initData sets
     * it back to true.
     */
    private boolean isFirst = true;

    private void detailUI(Shaidan detail, boolean flasMore) {
        if (detail == null) {
            return;
        }

        // The first page is fetched only once: when flasMore is true, this is the first time, and
        // the list is still empty.
        if (flasMore && isFirst) {
            if (mAdapter != null && mAdapter.getSize() == 0) {
                isFirst = false;
                loadNetData();
            }
        }

        // Runs whether or not a page was requested, so every detail redraws the header.
        fullDetail(detail);
    }

    private void fullDetail(Shaidan detail) {
        if (detail.user != null) {
            ImageLoaderUtils.displayCircle(iv_avator, detail.user.avatar);
            tv_nick.setText(detail.user.nickname);
        }
        // The formatted date gets a fixed suffix appended.
        tv_shaidan_time.setText(TimeUtil.chineseDate(detail.createDate) + "发布");
        // Always starts the grid at position 0; with no images the grid keeps its current adapter.
        initImgs(gv_imgs, detail.images, 0);
        if (!TextUtils.isEmpty(detail.title)) {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            if (tv_title != null) {
                tv_title.setText(detail.title.trim());
            }
        } else {
            ViewUtils.visibleStatus(tv_title, View.GONE);
        }
        if (!TextUtils.isEmpty(detail.content)) {
            ViewUtils.visibleStatus(tv_content, View.VISIBLE);
            if (tv_content != null) {
                tv_content.setText(detail.content.trim());
            }
        } else {
            ViewUtils.visibleStatus(tv_content, View.GONE);
        }

        // A null topics list hides the topic row; an empty but non-null list still shows it.
        if (detail.topics != null) {
            ViewUtils.visibleStatus(v_topics, View.VISIBLE);
            v_topics.setTopics(detail.topics);
        } else {
            ViewUtils.visibleStatus(v_topics, View.GONE);
        }

        // The product card reads mShaidan rather than detail; each caller has set mShaidan to
        // detail just before, so both point to the same post.
        String skuPlate = mShaidan.plateName();
        String skuTitle = mShaidan.skuTitle();
        // The title row is updated only when there is a product title; otherwise it keeps its
        // earlier text.
        if (!TextUtils.isEmpty(skuTitle)) {
            skuTitle(tv_order_sku_title, skuPlate, skuTitle);
        }
        ImgLoadUtil.load(iv_order_sku_img, mShaidan.img());
        skuDesc(tv_order_sku_desc, mShaidan);

        v_bot.initUI(mShaidan);
    }

    /**
     * Builds a one-line price label whose span offsets depend on fixed text lengths: the bracketed
     * prefix is 5 characters and the text between the price and the saved amount is 8.
     */
    private void skuDesc(TextView tv, Shaidan shaidan) {
        String price = String.valueOf(shaidan.oprice());
        SpannableString span;
        if (TextUtils.isEmpty(shaidan.saveMoneyStr())) {
            // For a price string "39.9" the text is 11 characters: prefix 0 to 5, price 5 to 9,
            // and the unit with its trailing space 9 to 11.
            span = new SpannableString("[价格] " + price + "元 ");
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体

            // The price span is exclusive at both ends, while the tail span is inclusive at its
            // end so text added after it keeps the smaller size.
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, 5 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + price.length(), span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // With price "39.9" and saving "5" the text is 19 characters: prefix 0 to 5, price 5
            // to 9, middle text 9 to 17, saving 17 to 18 and the final unit 18 to 19.
            span = new SpannableString("[价格] " + price + "元 使用京淘节省" + shaidan.saveMoneyStr() + "元");
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体

            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, 5 + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 13 + price length is 5 for the prefix plus the price plus the 8-character middle
            // text, so it marks where the saved amount starts.
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + price.length(), 13 + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 13 + price.length(), 13 + price.length() + shaidan.saveMoneyStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 13 + price.length() + shaidan.saveMoneyStr().length(), span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tv.setText(span);
    }

    private void skuTitle(TextView tv, String plateName, String skuTitle) {
        // The bracketed tag is plateName plus three characters (the two brackets and a space); for
        // a plate name of 2 characters the medium-weight tag covers 0 to 5 and the rest is normal
        // weight.
        SpannableString span = new SpannableString("[" + plateName + "] " + skuTitle);    //Tag
        //Tag样式
        span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, plateName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体
        span.setSpan(new FakeBoldSpan(FontType.NOMAL), plateName.length() + 3, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //粗体
        tv.setText(span);
    }

    /**
     * 商品图集
     *
     * @param mGridView
     * @param imgs
     */
    private void initImgs(GridView mGridView, List<String> imgs, int pos) {
        // An empty or null list returns before touching the grid, so the current adapter and its
        // images stay.
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        // The old adapter's onDestory is called before it is replaced.
        if (mGridView.getAdapter() != null) {
            ((ShaidanDetailImgAdapter) mGridView.getAdapter()).onDestory();
        }
        ShaidanDetailImgAdapter adapter = new ShaidanDetailImgAdapter(UIUtils.getContext(), imgs);
        // Taps on grid images go to the media viewer through the shared callback created in
        // initCallback.
        adapter.setIMediaOpenCallback(mWatcherHelper.mIMediaOpenCallback);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void postComment(BaseRespose<ZhmComment> data) {
        if (data == null) {
            return;
        }
        if (TextUtils.equals("0", data.code)) {
            if (data.data != null) {
                //需要传递Comment 和 Comment 总数量
                ViewUtils.visibleStatus(v_comment, View.VISIBLE);
                // The displayed total is the stored total plus one, or 0 when no post is loaded.
                // The stored total is raised to match.
                int commentTotal = 0;
                if (mShaidan != null) {
                    // The comment view gets the new comment itself, while the bottom bar only gets
                    // the count.
                    commentTotal = mShaidan.getCommentTotal() + 1;
                    mShaidan.setCommentTotal(commentTotal);
                }
                v_bot.setCommentTotal(commentTotal);
                v_comment.postComment(data);
            }
        } else {
            // Non-success responses go to CommBaseRespose.resp, which handles them in its own way.
            CommBaseRespose.resp(this, data);
        }
    }

    @Override
    public void commentLike(BaseRespose data) {
        if (data == null) {
            return;
        }
        // On success the like count is raised by one in both the post and the bottom bar, then the
        // like is broadcast.
        if (TextUtils.equals("0", data.code)) {
            if (mShaidan != null) {
                int likeCount = mShaidan.getLikeCount() + 1;
                mShaidan.setLike(true);
                mShaidan.setLikeCount(likeCount);
                v_bot.setLike(true);
                v_bot.setLikeCount(likeCount);
                mLikeAction = true;
                noticeLike();
            }
            JTToast.showShort("点赞成功");
        } else {
            // The code checks below are reached only when errmsg is non-empty; "-9998" logs the
            // user out and opens the login screen.
            if (!TextUtils.isEmpty(data.errmsg)) {
                JTToast.showShort(data.errmsg);
                if (TextUtils.equals(data.code, "-9998")) {
                    UserConstant.loginOut();
                    JTLoginActivity.startAction(this);
                } else if (TextUtils.equals(data.code, "-5")) {
                    mShaidan.setLike(true);
                    v_bot.setLike(true);
                    mLikeAction = true;
                    noticeLike();
                }
            }
        }
    }

    @Override
    public void listJDComment(JDCommentInfo jdCommentInfo) {
    }

    @Override
    public void listCategory(BaseRespose<List<JTSKU>> mBaseRespose) {
        // Cleared before any other check, so even a null or failed response lets the next
        // load-more go through.
        mLoadingMore = false;
        if (mBaseRespose == null) {
            return;
        }
        if (TextUtils.equals("0", mBaseRespose.code)) {
            if (mBaseRespose.data != null) {
                if (mAdapter != null) {
                    if (mPageNo == 1) {
                        // Page 1 replaces the list so a reset intent doesn't keep old products;
                        // later pages append.
                        mAdapter.replaceAll(mBaseRespose.data);
                    } else {
                        mAdapter.addAll(mBaseRespose.data);
                    }
                }
                // For a total of 45 with pages of 20, this gives true after pages 1 and 2 (20 and
                // 40 items) and false after page 3 (45 items).
                mHasMore = mBaseRespose.total > mAdapter.getSize();
            }
        } else {
            if (!TextUtils.isEmpty(mBaseRespose.errmsg)) {
                JTToast.showShort(mBaseRespose.errmsg);
            }
        }
    }

    /**
     * Raises the stored and displayed comment count by one; with no post loaded the bar shows 0.
     */
    private void addCommentTotal() {
        if (v_bot != null) {
            int comment = 0;
            if (mShaidan != null) {
                comment = mShaidan.getCommentTotal() + 1;
            }
            mShaidan.setCommentTotal(comment);
            v_bot.setCommentTotal(comment);
        }
    }

    /**
     * Lowers the stored and displayed comment count by one.
     */
    private void subCommentTotal() {
        if (v_bot != null) {
            int comment = 0;
            if (mShaidan != null) {
                comment = mShaidan.getCommentTotal() - 1;
            }
            mShaidan.setCommentTotal(comment);
            v_bot.setCommentTotal(comment);
        }
    }

    private void detailCommentTotal() {
        if (mShaidan == null) {
            return;
        }
        Long mappingCommentId = mShaidan.mappingCommentId;
        Long mappingId = mShaidan.mappingId;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the comment screen's request code with a non-null intent reload the
        // comments.
        if (requestCode == AppConstant.COMMENT.START_CODE) {
            if (data != null) {
                loadCommentList(null);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is treated as the title bar so the layout leaves room for the transparent
        // status bar, and dark status icons stay readable on the white toolbar.
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // When the media viewer reports it handled back, the activity stays open; otherwise it
        // finishes.
        boolean isMediaBack = onBackPressedImpl();
        if (!isMediaBack) {
            onFinish();
        }
    }

    /**
     * Returns false with no viewer; otherwise returns whatever the viewer's onBackPressed reports.
     */
    public boolean onBackPressedImpl() {
        if (mWatcherHelper == null) {
            return false;
        }
        boolean showGone = false;
        if (mWatcherHelper != null) {
            showGone = mWatcherHelper.onBackPressed();
        }
        return showGone;
    }

    /**
     * Posts a "ZHM_LIKE" event built from the post, so other screens can reflect the like; it is
     * sent only after a like in this screen, while the post is marked liked, and when
     * ZhmGroup.create returns a group.
     */
    private void noticeLike() {
        if (!mLikeAction) {
            return;
        }
        if (mShaidan == null || !mShaidan.getLike()) {
            return;
        }
        ZhmGroup zhmGroup = ZhmGroup.create(mShaidan);
        if (zhmGroup == null) {
            return;
        }
        mRxManager.post("ZHM_LIKE", zhmGroup);
    }

    @Override
    protected void onDestroy() {
        // The viewer helper is released and nulled after the base teardown, and the shared tip
        // helper is told the activity is gone.
        super.onDestroy();
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
        QMTipUtils.onDestory();
    }
}
