/*
 * Shows paged comments for one goods item, taking the goods as JSON plus an optional source code,
 * user id and lottery id from the launch bundle. onIntent decodes the goods, hands them to the SKU
 * header and asks the presenter for a page. The presenter answers through listComment, which
 * replaces or appends adapter rows depending on mPageNo. Pull-to-refresh resets paging to page 0,
 * load-more advances it while mHasMore holds, and an empty reply stops further paging. A media
 * watcher helper supplies the adapter's open-media callback and gets the first chance to handle
 * back and close.
 */
package com.jalvadex.app.mrjx.ui.comment.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.divider.CommentDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.smartswipe.SmartSwipeManager;
import com.jalvadex.app.mrjx.ui.comment.adapter.JDCommentAdapter;
import com.jalvadex.app.mrjx.ui.comment.contact.CommentContract;
import com.jalvadex.app.mrjx.ui.comment.module.CommentModel;
import com.jalvadex.app.mrjx.ui.comment.presenter.CommentPresenter;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.view.sku.JDcommentSkuView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;

/**
 * 京东商品评论
 */
@Route(path = "/ui/comment/act/JDCommentActivity")
public class JDCommentActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.View, OnRefreshListener, OnLoadMoreListener {
    //侧滑关闭
    private SmartSwipeManager mSmartSwipeManager;
    @BindView(R.id.v_sku_jd)
    JDcommentSkuView v_sku_jd;
    @BindView(R.id.rv)
    IRecyclerView rv;
    private JDCommentAdapter mAdapter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    //分页
    private int mPageNo;
    /**
     * Cleared only by an empty or null reply; a non-empty page of any size keeps paging open.
     */
    private boolean mHasMore;

    //data
    private String mSourceCode;
    private Goods mGoods;
    private Long mPUserId;
    private Long mLotteryId;
    private MediaWatcherHelperImpl mMediaWatcherHelperImpl;


    /**
     * Returns without navigating when goods is null; optional extras are written only when
     * present, and the goods travel as Gson JSON that onIntent decodes.
     */
    public static void startAction(Activity activity, Goods goods, String sourceCode, Long pUserId, Long lotteryId) {
        if (goods == null) return;
        Bundle bundle = new Bundle();
        if (goods != null) {
            bundle.putString("GOODS", new Gson().toJson(goods));
        }
        if (!TextUtils.isEmpty(sourceCode)) {
            bundle.putString("SOURCECODE", sourceCode);
        }
        if (pUserId != null) {
            bundle.putLong("GOODS_PUSERID", pUserId);
        }

        if (lotteryId != null) {
            bundle.putLong("LOTTERYID", lotteryId);
        }
        startAction(activity, bundle);
    }

    /**
     * SINGLE_TOP reuses this screen if it is already on top rather than stacking a copy.
     */
    private static void startAction(Activity activity, Bundle bundle) {
        ARouter.getInstance()
                .build("/ui/comment/act/JDCommentActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_jd;
    }

    /**
     * The media watcher must exist before initRV, since the adapter is built with its
     * mIMediaOpenCallback.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("商品评价");
        mSmartSwipeManager = new SmartSwipeManager(this);
        mMediaWatcherHelperImpl = new MediaWatcherHelperImpl(this);
        initRV();
        initListener();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // A missing or empty GOODS string leaves mGoods null, so loadNetData then sends no
        // request.
        String goodsJson = bundle.getString("GOODS");
        if (!TextUtils.isEmpty(goodsJson)) {
            mGoods = new Gson().fromJson(goodsJson, new TypeToken<Goods>() {
            }.getType());
        }
        mSourceCode = bundle.getString("SOURCECODE");
        // getLong returns 0 for absent keys, so ids omitted at launch arrive as 0L, not null.
        mPUserId = bundle.getLong("GOODS_PUSERID");
        mLotteryId = bundle.getLong("LOTTERYID");
        v_sku_jd.init(mGoods, this);
        loadNetData();
    }

    //加载网络
    private void loadNetData() {
        if (mGoods != null) {
            // Requests ten comments of page mPageNo for the goods' sku; the reply arrives in
            // listComment.
            mPresenter.listComment(mGoods.sku, mPageNo, 10);
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                return;
            // v_detail closes like back; v_coupon passes the goods, user id, lottery id and source
            // code to JTConvert with STARTJD.
            case R.id.v_detail:
                onFinish();
                return;
            case R.id.v_coupon:
                JTConvert.getInstance().startJD(this, mGoods, mPUserId, mLotteryId, mSourceCode, JTConvertEnum.STARTJD, null);
                return;
        }
    }

    private void initRV() {
        // Guarded so the layout manager, decoration, listeners and adapter are attached only once
        // even if called again.
        if (mAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            int qb_px_12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            CommentDecoration decoration = new CommentDecoration(qb_px_12, 0, qb_px_12, qb_px_12, UIUtils.getDimenPixel(R.dimen.qb_px_8));
            rv.addItemDecoration(decoration);
            rv.setHasFixedSize(true);
            // 0 is a fully transparent colour, so the layout's own background shows through.
            rv.setBackgroundColor(0);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener(this));
            //刷新
            rv.setOnRefreshListener(this);
            rv.setOnLoadMoreListener(this);
            //adapter
            mAdapter = new JDCommentAdapter(this, new ArrayList<>(), mMediaWatcherHelperImpl.mIMediaOpenCallback);
            rv.setAdapter(mAdapter);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resets paging before loading so listComment sees page 0 and replaces the list instead of
        // appending.
        rv.setRefreshing(true);
        mPageNo = 0;
        mHasMore = true;
        loadNetData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // With more pages the index advances, e.g. 0 to 1, and the reply is appended; otherwise
        // the footer hides and a no-more hint is shown.
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }


    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void listComment(JDCommentInfo jdCommentInfo) {
        // Both the refresh and the load-more indicators stop on every reply, including empty ones.
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // An empty reply ends paging but keeps the advanced index: if page 2 comes back empty,
        // mPageNo stays 2 and the next load-more only shows the hint.
        if (jdCommentInfo == null || jdCommentInfo.comments == null || jdCommentInfo.comments.size() <= 0) {
            mHasMore = false;
            return;
        }
        mHasMore = true;
        if (mPageNo == 0) {
            mAdapter.replaceAll(jdCommentInfo.comments);
        } else {
            mAdapter.addAll(jdCommentInfo.comments);
        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void onFinish() {
        // The media watcher gets the back action first; the screen finishes only when the watcher
        // declines it or has already been released.
        if (mMediaWatcherHelperImpl == null || !mMediaWatcherHelperImpl.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar
                    .titleBar(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    @Override
    protected void onDestroy() {
        // Each helper's onDestory runs before its reference is dropped, and the null checks make a
        // repeat call harmless.
        if (mMediaWatcherHelperImpl != null) {
            mMediaWatcherHelperImpl.onDestory();
            mMediaWatcherHelperImpl = null;
        }
        mSourceCode = null;
        mGoods = null;

        if (mAdapter != null) {
            mAdapter.onDestory();
        }
        mAdapter = null;
        mGoods = null;
        if (mSmartSwipeManager != null) {
            mSmartSwipeManager.onDestory();
            mSmartSwipeManager = null;
        }
        if (v_sku_jd != null) {
            v_sku_jd.onDestory();
            v_sku_jd = null;
        }
        super.onDestroy();
    }
}
