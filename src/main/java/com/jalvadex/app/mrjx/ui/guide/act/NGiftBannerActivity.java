/*
 * Runs a gift-banner screen with a row of newbie entries above a paged, pull-to-refresh list of
 * goods and articles. onIntent asks the presenter for both lists. CommLayout mPager drives the
 * list through its callback: loadData leads to loadNetData, and showSuccess swaps in the lazily
 * built IRecyclerView. Presenter results come back through listJdNewbie and listJX, which fill the
 * views, track mPageNo and mHasMore, and tell mPager whether the list is empty. A LOGIN_STATUS
 * event of LOGIN_SUCCESS restarts paging from page one and re-initialises the bottom view.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.guide.OnClickNewBieItemListener;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.adapter.NGiftBannerAdapter;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftBannerContact;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.guide.module.NewGiftBannerModel;
import com.jalvadex.app.mrjx.ui.guide.presenter.NewGiftBannerPresenter;
import com.jalvadex.app.mrjx.ui.jd.convert.LinkConvert;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;
import com.jalvadex.app.mrjx.view.guide.NewGiftNewBieContainerView;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/guide/act/NGiftBannerActivity")
public class NGiftBannerActivity extends BaseActivity<NewGiftBannerPresenter, NewGiftBannerModel> implements NewGiftBannerContact.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_newbies)
    NewGiftNewBieContainerView v_newbies;

    /**
     * Ignores a null context and swallows any routing exception, so a failed navigation only
     * prints a stack trace.
     */
    public static void startAction(final Context mContext) {
        if(mContext == null){
            return;
        }
        try{
            ARouter.getInstance()
                    .build("/ui/guide/act/NGiftBannerActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initListener();
        initRx();
    }

    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.ll_container)
    View ll_container;
    private void initToolbar(){
        // Pushes the content below the status bar. The top margin of ll_container is qb_px_4 plus
        // the status bar height, and v_bg1's height is qb_px_181 plus that same status bar height.
        final int mPadding10 = UIUtils.getDimenPixel(R.dimen.qb_px_4) ;
        final int dp = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        LayoutParamsManger.frameParams(ll_container,0,mPadding10 + dp,0,0);
        LayoutParamsManger.layoutWH(v_bg1,-1,UIUtils.getDimenPixel(R.dimen.qb_px_181)  + dp);
        ViewUtils.visibleStatus(v_bg1,View.VISIBLE);
    }

    private void initRx(){
        // Only the LOGIN_SUCCESS value is acted on; any other LOGIN_STATUS value is ignored.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String s) {
                if(TextUtils.equals("LOGIN_SUCCESS",s)){
                    // Resets paging to page one, then marks the pager as read and re-runs dynamic
                    // so the list loads again; v_bot is re-initialised as well.
                    initData();
                    if(mPager != null){
                        mPager.isReadData = true;
                        mPager.dynamic();
                    }
                    if(v_bot != null){
                        v_bot.init();
                    }
                }
            }
        });
    }

    @Override
    public void onIntent(Bundle mBundle) {
        // Requests page 1 of newbie entries, 14 per page, using the session id from UserConstant,
        // then starts the goods list through initData.
        mPresenter.listJdNewbie(UserConstant.getSessionIdNull(),1,14);
        initData();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        v_bot.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewid) {
        switch (viewid) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_bot_bt:
                // Opens login through LoginManager; the bottom view is re-initialised only on
                // success, and a failure does nothing.
                LoginManager.setLoginCallback(this, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        v_bot.init();
                    }
                    @Override
                    public void onFailed() {
                    }
                });
                break;
        }
    }

    @BindView(R.id.v_bg1)
    View v_bg1;


    @BindView(R.id.pager)
    CommLayout mPager;
    @Override
    public int getLayoutId() {
        return R.layout.act_newgift_banner;
    }

    /**
     * Resets paging state before mPager loads, so a reload starts from the first page and
     * load-more stays off until a response sets mHasMore.
     */
    private void initData() {
        this.mPageNo = 1;
        mHasMore = false;
        initPager();
    }

    private void initPager() {
        // The callback is installed only once; later calls, such as the one after login, just
        // rerun dynamic on the existing callback.
        if(!mPager.hasCallback()){
            mPager.setBackgroundColor(UIUtils.getColor(R.color.transparent));
            mPager.setICommCallback(new ICommCallback() {
                @Override
                public void showSuccess() {//展示成功的视图
                    // Passing true makes initRV switch the pager to the list view.
                    initRV(true);
                }
                @Override
                public void loadData() {//调用网络接口
                    loadNetData();
                }

                @Override
                public View emptyView() {//自定义空视图
                    return null;
                }

                @Override
                public String nullInfo() {//自定义空描述
                    return  "暂无晒单";
                }

                @Override
                public int nullLayoutTop() {//自定义相对于顶部的位置
                    return -1;
                }
            });

        }
        mPager.dynamic();
    }

    IRecyclerView rv;
    private void initRV(boolean mResetSuccess) {
        if(mPager == null){
            return;
        }
        // The RecyclerView and its adapter are built once and reused; later calls only switch
        // mPager to the list when asked to.
        if(rv == null){
            rv = IRecyclerViewFactory.createNoPadding();
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(mLayoutManager);
            int firstDividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            int dividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_10);
            // 添加分割线（RecyclerView默认没有分割线，需要自己添加）
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first two and last two adapter positions get no offset. Position 2 gets
                    // qb_px_16 on top, and each later position gets qb_px_10 on top, all of them
                    // with qb_px_10 on both sides and nothing below. For example, with 7
                    // positions, 0, 1, 5 and 6 get zero, 2 gets the larger top gap, and 3 and 4
                    // get the regular one.
                    int position = parent.getChildAdapterPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();
                    if(position < 2 || position >= (itemCount - 2)){
                        outRect.set(0,0,0,0);
                    }else
                    if(position == 2){
                        outRect.set(dividerSize,firstDividerSize,dividerSize,0);
                    }else {
                        outRect.set(dividerSize,dividerSize,dividerSize,0);
                    }
                }
            });
            rv.setHasFixedSize(true);
            rv.setRefreshEnabled(true);
            rv.setOnRefreshListener(this);
            rv.setLoadMoreEnabled(true);
            rv.setOnLoadMoreListener(this);
            rv.setNestedScrollingEnabled(false);
            rv.setBackgroundColor(0);
            rv.setNestedScrollingEnabled(false);
            rv.addOnScrollListener(new ImageAutoLoadScrollListener());
            // Hands the list to CommLayout as its success view, which changeViewTo shows later.
            mPager.success = rv;
        }

        if(mAdapter == null){
            mAdapter = new NGiftBannerAdapter(this,new ArrayList<JXGoods>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<JXGoods>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, JXGoods mGoods, int position) {
                    // A goods item with a sku opens goods detail with the JX source code;
                    // otherwise an item with an article opens article detail, and an item with
                    // neither does nothing.
                    if (mGoods != null) {
                        if(mGoods.sku != null){
                            GoodDetailActivity.startAction(NGiftBannerActivity.this, SourceCodeEnum.JX.value(),mGoods.sku);
                        }else if(mGoods.article != null){
                            ArticleDetailActivity.startAction(NGiftBannerActivity.this,mGoods.article);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, JXGoods mGoods, int position) {
                    return false;
                }
            });
            rv.setAdapter(mAdapter);
        }

        if(mResetSuccess && mPager != null){
            mPager.changeViewTo(rv);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    private CommonRecycleViewAdapter<JXGoods> mAdapter;
    /**
     * Calls initRV with false so the list and adapter exist before the response arrives, without
     * switching the pager's view; listJX relies on rv and mAdapter being non-null. Each request
     * asks for 20 items of page mPageNo.
     */
    private void loadNetData() {
        initRV(false);
        mPresenter.listJX(UserConstant.getSessionIdNull(),mPageNo,20);
    }
    /**
     * mPageNo is the page last requested; mHasMore comes from the latest listJX response and gates
     * onLoadMore.
     */
    private int mPageNo;
    private boolean mHasMore;
    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so listJX replaces the list rather than appending
        // to it.
        rv.setRefreshing(true);
        mPageNo = 1;
        loadNetData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page counter advances only when the last response reported more data; otherwise the
        // footer spinner is hidden at once. For example, after page 2 returned hasMore true, the
        // next load asks for page 3.
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @BindView(R.id.v_bot)
    NewGiftBottomView v_bot;
    @Override
    public void listJdNewbie(BaseRespose<List<JdNewbie>> mData) {
        // The newbie row shows only for code 0 with a non-null list; any other result, including a
        // null response, hides it. Tapping an entry passes its link to LinkConvert.
        if(mData != null && TextUtils.equals(mData.code,"0") && mData.data != null){
            ViewUtils.visibleStatus(v_newbies,View.VISIBLE);
            v_newbies.init(mData.data, new OnClickNewBieItemListener() {
                @Override
                public void onClick(int position, JdNewbie mBrand) {
                    LinkConvert.getInstance().convert(NGiftBannerActivity.this,mBrand.link);
                }
            });
        }else{
            ViewUtils.visibleStatus(v_newbies,View.GONE);
        }
    }

    @Override
    public void listJX(BaseRespose<List<JXGoods>> mData) {
        // Both loading indicators are stopped first, whatever the response.
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (mData != null) {
            // Code -10000 clears isReadData, and mHasMore is still taken from the response.
            if (TextUtils.equals(mData.code, "-10000")) {//未登录
                mPager.isReadData = false;
            }
            mHasMore = mData.hasMore;
            if (TextUtils.equals("0", mData.code)) {
                // An empty or null page leaves the adapter untouched; page 1 replaces the list and
                // later pages append to it.
                if (mData.data != null && mData.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(mData.data);
                    } else {
                        mAdapter.addAll(mData.data);
                    }
                }
            } else {
                // Any code other than 0 shows the server's errmsg as a toast, but only when errmsg
                // has text.
                if(!TextUtils.isEmpty(mData.errmsg)){
                    ToastUtil.showShort(mData.errmsg);
                }
            }
            if(!mHasMore){
                // With no more pages, an end footer with white text is added once; the child-count
                // check stops a duplicate footer on each later response. When more pages exist,
                // the footer is cleared.
                if(rv.getFooterContainer() != null && rv.getFooterContainer().getChildCount() == 0){
                    final IRCFooterView view = new IRCFooterView(UIUtils.getContext());
                    view.setTextColor(Color.WHITE);
                    rv.addFooterView(view);
                }
            } else if(rv.getFooterContainer() != null){
                rv.getFooterContainer().removeAllViews();
            }
        }
        if (mPager != null) {
            // Emptiness is judged on the whole adapter list, not on this response, so a failed
            // later page still counts as non-empty when earlier items exist; the result then goes
            // to mPager through runOnUIThread.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        if (mImmersionBar == null) return;
        // Nothing is styled when mImmersionBar is null. Otherwise the toolbar serves as the status
        // bar view, with a transparent status bar and light icons.
        mImmersionBar.statusBarView(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).keyboardEnable(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
