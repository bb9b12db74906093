/*
 * Shows one Taobao goods item (TBGoods) with a blurred background, SKU, detail and bottom bar,
 * followed by a two-column grid of related items loaded 30 per page. The static startAction
 * overloads pack a push message, a JSON copy of the goods and/or an item id into a Bundle and
 * route to this page through ARouter. onIntent resets the page state and asks the presenter for
 * the detail. The goodDetail callback stores the goods, fills the views and requests the first
 * list page. listTB receives list pages, and scrolling to the bottom of the NestedScrollView calls
 * onLoadMore for the next page. mGoods, mPageNo, mHasMore and mLoadingMore are shared across these
 * callbacks.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ActionEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.divider.IRVGridSpacingItemDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.TBGoodContract;
import com.jalvadex.app.mrjx.ui.detail.module.TBGoodModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.TBGoodPresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.GTBSKUAdapter;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionTBDetail;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.share.manager.SharePermission;
import com.jalvadex.app.mrjx.util.ali.AliGoodsShare;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.detail.GDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.detail.TBGoodDetailView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@Route(path = "/ui/detail/act/TBGoodDetailActivity")
public class TBGoodDetailActivity extends BaseActivity<TBGoodPresenter, TBGoodModel> implements TBGoodContract.View ,
        OnLoadMoreListener{



    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gd_toolbar)
    GDetailToolbar gd_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_gdetail_top)
    View ll_gdetail_top;
    @BindView(R.id.v_sku)
    GoodSkuView v_sku;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.v_detail)
    TBGoodDetailView v_detail;
    @BindView(R.id.v_bot)
    GDetailBottomView v_bot;
    @BindView(R.id.rv)
    ILoadRecyclerView rv;

    /**
     * Current item. It stays null until a bundle or a detail response supplies it, and while it is
     * null the list is not requested and share does nothing.
     */
    private TBGoods mGoods;
    private GTBSKUAdapter mAdapter;
    /**
     * One-based page of the related list. initData sets it to 1, and onLoadMore raises it before
     * each further request.
     */
    private int mPageNo;
    /**
     * Copied from the last listTB response. initData sets it to false, so paging stays blocked
     * until the first page answers.
     */
    private boolean mHasMore;
    /**
     * True while a next-page request is in flight and cleared in listTB. It stops repeated
     * bottom-scroll events from sending duplicate requests; the first-page request from goodDetail
     * does not set it.
     */
    private boolean mLoadingMore;

    /**
     * A push message without an item id opens nothing. Otherwise the whole message is passed
     * along, and onIntent later reads its itemId and tbItemSign.
     */
    public static void startAction(Context context, JDJPushMSG msg) {
        if (msg == null) return;
        if (TextUtils.isEmpty(msg.itemId)) return;
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("JPUSH_MESSAGE", msg);
        startAction(context, mBundle);
    }

    public static void startAction(Context context, String itemId) {
        startAction(context, itemId, null);
    }
    public static void startAction(Context context, TBGoods goods) {
        startAction(context, null, goods);
    }
    /**
     * The goods travel as Gson JSON and are parsed back in onIntent. If both arguments are null,
     * the bundle is empty and onIntent requests detail with a null id.
     */
    public static void startAction(Context context, String itemId, TBGoods goods) {
        if (context == null) return;
        Bundle mBundle = new Bundle();
        if (goods != null) mBundle.putString("TBGOODS", new Gson().toJson(goods));
        if (itemId != null) mBundle.putString("ITEMID", itemId);
        startAction(context, mBundle);
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, a launch while this activity is already on top goes to the
     * existing instance instead of stacking a new one.
     */
    private static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance().build("/ui/detail/act/TBGoodDetailActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initToolbar();
        initListener();
    }

    /**
     * Clears everything tied to the previous item: page back to 1, no more pages, goods cleared,
     * grid emptied and scroll reset. Because the grid is left empty, the next successful
     * goodDetail requests page 1.
     */
    private void initData() {
        this.mPageNo = 1;
        this.mHasMore = false;
        mGoods = null;
        if (mAdapter != null) mAdapter.replaceAll(new ArrayList<>());
        smoothScrolltoTop();
    }

    private void initToolbar() {
        mPresenter.adjustToolbar(toolbar, 0, 0, 0);
        // The top block is adjusted by the status bar height plus a dimension, because the status
        // bar is transparent on this page.
        mPresenter.adjustToolbar(ll_gdetail_top, 0, QMUIDisplayHelper.getStatusBarHeight(this) + UIUtils.getDimenPixel(R.dimen.qb_px_0), 0);
        mPresenter.initAppBarLayout(appbar);
    }

    @Override
    public void onIntent(Bundle bundle) {
        initData();
        UmengConstant.page("GOODS_DETAIL");
        // A push message takes priority over the other keys: only its id and sign are used, and
        // the method returns before the bundle goods are read.
        JDJPushMSG msg = bundle.getParcelable("JPUSH_MESSAGE");
        if (msg != null) {
            mPresenter.goodDetail(UserConstant.getSessionIdNull(), msg.itemId, msg.tbItemSign);
            return;
        }

        // None of the startAction overloads here put TBITEMSIGN into the bundle, so id-only
        // launches through them request detail with a null sign.
        String json = bundle.getString("TBGOODS");
        if (!TextUtils.isEmpty(json)) mGoods = new Gson().fromJson(json, new TypeToken<TBGoods>() {
        }.getType());
        if (mGoods == null) {
            String itemId = bundle.getString("ITEMID");
            String tbItemSign = bundle.getString("TBITEMSIGN");
            mPresenter.goodDetail(UserConstant.getSessionIdNull(), itemId, tbItemSign);
        } else {
            // Goods from the bundle are shown at once through the same callback a network response
            // uses, and are then refreshed from the network by their id.
            goodDetail(false, "0", mGoods);
            mPresenter.goodDetail(UserConstant.getSessionIdNull(), mGoods.itemId, mGoods.tbItemSign);
        }
        // goodDetail requests the list, at once for goods from the bundle and otherwise after the
        // detail response fills mGoods.
    }

    private void initRecyclerView() {
        // Example: with a 3000 px child and a 1800 px viewport, the load fires when scrollY is
        // exactly 1200. The grid does not scroll by itself, so bottom detection has to happen
        // here.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom of the scroll view
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoadMore(null);
                }
            }
        });
        // The guard makes the grid setup run once per instance, even if this method is reached
        // again.
        if (mAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(layoutManager);
            int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            rv.addItemDecoration(new IRVGridSpacingItemDecoration(2,
                    space,
                    0,
                    space,
                    space));
            rv.setHasFixedSize(true);
            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            // With nested scrolling off, the grid scrolls as part of the outer NestedScrollView
            // instead of scrolling inside it.
            rv.setNestedScrollingEnabled(false);
            rv.setBackgroundColor(Color.TRANSPARENT);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());

            mAdapter = new GTBSKUAdapter(this, new ArrayList<>());
            rv.setAdapter(mAdapter);

            // Tapping a related item relaunches this page with that item. Under SINGLE_TOP the
            // same instance is reused, and onIntent resets it.
            mAdapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, TBGoods item, int position) {
                    if (item != null) {
                        startAction(TBGoodDetailActivity.this, item.itemId, item);
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, TBGoods item, int position) {
                    return false;
                }
            });
        }
    }

    private void loadNetData() {
        // Each request uses the current mPageNo and a page size of 30.
        if (mGoods != null)
            mPresenter.listTB(UserConstant.getSessionIdNull(), mGoods.itemId, mGoods.tbItemSign, mPageNo, 30);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The footer shows LOADING first. With no more pages it is hidden and a toast is shown,
        // and this repeats each time the bottom is reached. While a page is in flight nothing is
        // requested.
        if (mLoadingMore) {
            return;
        }
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mLoadingMore = true;
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }


    private void initListener() {
        gd_toolbar.setListener(this);
    }

    /**
     * 滚动到顶部
     */
    public void smoothScrolltoTop() {
        mPresenter.nestScrolltoTop(this.nsv);
        mPresenter.appbarScrolltoTop(this.appbar);
    }

    /**
     * Click ids come from the toolbar and the bottom and SKU views, which receive this activity as
     * their listener.
     */
    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                SearchActivity.startAction(this);
                break;
            case R.id.iv_share:
                if (mGoods != null) {
                    String itemId = mGoods.itemId;
                    AliGoodsShare.getInstance().onShare(this, itemId, mGoods.tbItemSign);
                }
                break;

            // Both the coupon and the buy button go to Taobao through the same permission step.
            case R.id.sku_coupon:
            case R.id.v_buy:
                callAgent();
                break;
        }
    }

    /**
     * 跳转淘宝
     */
    private void callAgent() {
        PermissionManager.getInstance().reqPermission(this, new PhonePermissionTBDetail(), new IDClickCallback() {
            @Override
            public void onClick(int which) {
                // Only choice 1 from the permission dialog opens Taobao with the current goods;
                // any other value does nothing.
                if (1 == which)
                    AliTradeCaller.getInstance().openTB(TBGoodDetailActivity.this, null, mGoods);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onAction(ActionEnum action) {
        if(mGoods==null) return;
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                switch (action) {
                    case SHARE:
                        onShare(false);
                        break;
                }
            }
            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Shares the same way the toolbar share button does.
     */
    private void onShare(boolean immediate) {
        onShareImpl(immediate);
    }

    private void onShareImpl(boolean immediate) {
        if(mGoods!=null) {
            String itemId = mGoods.itemId;
            AliGoodsShare.getInstance().onShare(this, itemId, mGoods.tbItemSign);
        }
    }

    @Override
    public void goodDetail(boolean cache, String code, TBGoods goods) {
        // On code "0", a null goods argument keeps the previous mGoods, such as one parsed from
        // the bundle. The list is requested only while the grid is empty, so a later detail
        // refresh does not reload a filled grid.
        if (TextUtils.equals(code, "0")) {
            if (goods != null) {
                mGoods = goods;
            }
            if (mAdapter == null || mAdapter.getAll() == null || mAdapter.getAll().size() == 0)
                loadNetData();
            if (mGoods != null) {
                ImgUtils.loadBlurry(iv_bg, mGoods.img());
                v_sku.init(mGoods, this);
                v_detail.init(mGoods);
                gd_toolbar.setTitle(mGoods);
                v_bot.init(mGoods, this);
            }
        } else if (TextUtils.equals(code, "-3"))
            onFinish();
        else if (TextUtils.equals(code, "-2"))
            onFinish();
    }

    @Override
    public void listTB(BaseRespose<List<TBGoods>> res) {
        // The in-flight flag and the footer are reset for every response, including a null one.
        mLoadingMore = false;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (res != null) {
            // hasMore is taken from the response whatever its code is.
            mHasMore = res.hasMore;
            if (TextUtils.equals("0", res.code)) {
                if (res.data != null && res.data.size() > 0) {
                    // Page 1 replaces the grid and later pages append to it; an empty or null data
                    // list leaves the grid unchanged.
                    if (mPageNo == 1)
                        mAdapter.replaceAll(res.data);
                    else
                        mAdapter.addAll(res.data);
                }
            } else if (TextUtils.equals(res.code, "-10")) {

            } else {
                if (!TextUtils.isEmpty(res.errmsg)) ToastUtil.showShort(res.errmsg);
            }
        }
    }

    @Override
    public void initAppLayout(float percent) {
        // Example: at 0.05 the toolbar takes its top style with a transparent status bar and light
        // icons, and at 0.3 it switches to a white status bar with dark icons. The isTop checks
        // keep the bar from being re-initialised on every callback within the same range.
        if (percent <= 0.12f&&!gd_toolbar.isTop()) {
            gd_toolbar.setUI(true);
            mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        } else if (percent > 0.12f&&gd_toolbar.isTop()){
            gd_toolbar.setUI(false);
            mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    /**
     * 该页面默认透明状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Starts in the same state that initAppLayout uses at the top, so the first frame matches.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the base class onFinish instead of the default back handling.
        super.onFinish();
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets static state held by several helper classes and clears
        // UmengConstant.CLIPBOARD.SEARCH_TYPE, so none of it outlives this page.
        QMTipUtils.onDestory();
        UmengConstant.CLIPBOARD.SEARCH_TYPE = null;
        ShareWXminiUtils.onDestory();
        mGoods = null;
        ShareWXUtils.onDestory();
        DialogFragmentManager.onDestory();
        SharePermission.onDestory();
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids the view binding resolves.
        return R.layout.act_detail_tbgood;
    }
}
