/*
 * Shows a paged, pull-to-refresh list of articles, optionally filtered by a tag taken from a
 * Banner passed as JSON in the launch bundle, with a banner header requested at setup. onIntent
 * parses the Banner, and zhmTag sets tagId or tagName from it, scrolls to the top and reloads page
 * 1. loadDataImpl requests 20 articles per page with those fields, and results arriving in
 * listArticle go through the base class's list handling. replaceAllImpl appends incoming items
 * after dropping nulls and ones already in the adapter. Tapping an article opens its detail page.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.enums.BannerType;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.divider.ZHMLinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.app.mrjx.ui.main.module.ZhmListModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmListPresenter;
import com.jalvadex.app.mrjx.view.ZHMBannerView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @desc 知么列表（列表分页展示）
 **/
@Route(path = "/ui/list/act/ZhmListActivity")
public class ZhmListActivity extends IRCActivity<ZhmListPresenter, ZhmListModel, Zhm> implements ZhmListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Created lazily in smoothToTop and reused for later scrolls.
     */
    private LinearSmoothScroller mSmoothScroller;
    /**
     * Held per instance, so each list keeps its own tag; a tag-type intent resets it in zhmTag.
     */
    private Integer tagId;
    /**
     * Filled from the banner link when its dataType is ZHMname, while tagId is filled when it is
     * ZHMid. At most one of the two is non-null.
     */
    private String tagName;
    /**
     * A null banner still routes to this page, just with no bundle.
     */
    public static void startAction(Activity activity, Banner zhm) {
        if(activity == null) return;
        if(activity instanceof Activity) {
            Bundle bundle = null;
            if(zhm != null) {
                bundle = new Bundle();
                bundle.putString("Banner_MSG", new Gson().toJson(zhm));
            }
            startActionImpl(activity, bundle);
        }
    }
    /**
     * Any routing exception is swallowed, so a failed launch does nothing.
     */
    private static void startActionImpl(Activity activity, Bundle bundle) {
        try {
            ARouter.getInstance().build("/ui/list/act/ZhmListActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(activity);
        } catch (Exception e) {}
    }

    /**
     * Clears both fields, then fills one from link according to dataType. A ZHMid link that is not
     * a number, such as "abc", leaves both null.
     */
    private void resetZhmTag(Banner zhm) {
        if(zhm == null) return;
        tagId = null;
        tagName = null;
        if(zhm.dataType == BannerType.ZHMname.value()) {
            tagName = zhm.link;
        } else if(zhm.dataType == BannerType.ZHMid.value()) {
            try {
                tagId = Integer.parseInt(zhm.link);
            }catch (Exception e){}
        }
    }

    /**
     * Null or non-tag banners return early, so such intents keep the current tag and list and
     * start no load here.
     */
    private void zhmTag(Banner zhm) {
        if(zhm == null || (zhm.dataType != BannerType.ZHMname.value()
                && zhm.dataType != BannerType.ZHMid.value())) return;
        tagId = null;
        tagName = null;
        resetZhmTag(zhm);
        if(zhm != null && (zhm.dataType == BannerType.ZHMname.value()
                || zhm.dataType == BannerType.ZHMid.value())) {
            // Returns to page 1 and scrolls to position 0 before reloading with the new tag.
            mPageNo = 1;
            if(recyclerView != null) {
                smoothToTop(0);
                recyclerView.setRefreshing(true);
            }
            loadNetData();
        }
    }

    /**
     * SNAP_TO_START aligns the target item with the top of the list instead of only scrolling it
     * into view.
     */
    private void smoothToTop(int pos) {
        if (mSmoothScroller == null)
            mSmoothScroller = new LinearSmoothScroller(UIUtils.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        mSmoothScroller.setTargetPosition(pos);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null)
                layoutManager.startSmoothScroll(mSmoothScroller);
        }
    }

    @Override
    protected void _initListener() {

    }

    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
        if(mPresenter != null) {
            // The banner header is requested once at setup, independent of any tag.
            mPresenter.listBanner();
        }
    }

    @Override
    public void onIntent(Bundle intent) {
        if (intent == null) return;
        Banner zhm = null;
        try {
            String str = intent.getString("Banner_MSG");
            if (!TextUtils.isEmpty(str)) {
                zhm = new Gson().fromJson(str, new TypeToken<Banner>() {
                }.getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The title and white toolbar are applied for any parsed banner, whether or not it carried
        // a tag.
        zhmTag(zhm);
        if(zhm != null) {
            setTitle(zhm.title);
        }
        setToolbarColor(UIUtils.getColor(R.color.white));
    }

    @Override
    public void loadDataImpl() {
        // tagId and tagName come from the fields set by zhmTag; both may be null. Pages
        // hold 20 articles.
        mPresenter.listArticle(
               UserConstant.getSessionIdNull(),
               null,
               null,
                tagId,
                tagName,
                mPageNo,
                20
        );
    }

    /**
     * 列表数据回调
     *
     * @param tagList 列表数据
     */
    @Override
    public void listDetail(List<Zhm> tagList, int total, boolean hasMore) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new ZHMLinearBottomDecoration(padding, 0, padding, padding);
    }

    @Override
    public boolean supportRefresh() {
        // Both pull-to-refresh and load-more are enabled.
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        ZhmAdapter adapter = new ZhmAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Zhm item, int position) {
                ArticleDetailActivity.startAction(ZhmListActivity.this, item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Zhm item, int position) {
                return false;
            }
        });

        return adapter;
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected String _nullInfo() {
        return "暂无内容";
    }

    @Override
    public void articleState(BaseRespose<MimeZhmCount> respose) {
    }

    @Override
    public void delZhm(BaseRespose respose, Long ruleId, int position) {
    }

    @Override
    public void listBanner(BaseRespose<JXGoods> respose) {
        if(respose != null && respose.data != null && respose.data.banners != null && respose.data.banners.size() > 0) {
            // The banner view is added only while the header container is empty, so a repeated
            // callback doesn't add a second banner. notifyDataSetChanged makes the adapter show
            // it.
            if(recyclerView.getHeaderContainer().getChildCount() == 0) {
                ZHMBannerView zhmBannerView = new ZHMBannerView(this);
                zhmBannerView.init(respose.data.banners, 0);
                recyclerView.addHeaderView(zhmBannerView);
                recyclerView.getIAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void listArticle(BaseRespose<List<Zhm>> respose) {
        // Article pages go through the base class's shared list handling.
        list(respose);
    }

    @Override
    public synchronized void replaceAllImpl(List<Zhm> list) {
        if(list != null && list.size() > 0) {
            List<Zhm> itemAll = mAdapter.getAll();
            if(itemAll != null && itemAll.size() > 0) {
                int size = itemAll.size();
                int min = 0;
                if (itemAll.size() > 10) {
                    min = Math.min(itemAll.size() - 10, 0);
                }
                Iterator<Zhm> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Zhm tmp = iterator.next();
                    // Null entries are removed here, unlike in the TBRecommActivity dedupe, which
                    // keeps them.
                    if (tmp == null) {
                        iterator.remove();
                        continue;
                    }
                    boolean bln = false;
                    for (int i = min; i < size; i++) {
                        Zhm adapterItem = itemAll.get(i);
                        if (adapterItem == null) continue;
                        if (adapterItem.isEquals(tmp)) {
                            bln = true;
                            break;
                        }
                    }
                    if (bln) {
                        iterator.remove();
                    }
                }
            }
        }
        // Runs whether or not anything was filtered, so a list with only duplicates appends
        // nothing.
        mAdapter.addAll(list);
    }

    @Override
    public void initImmersionBar() {
        // Base immersion setup runs first; the toolbar then gets a white status bar with dark
        // icons and keyboard adjustment turned off.
        super.initImmersionBar();
        if(mImmersionBar != null) {
            mImmersionBar.titleBar(toolbar)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public boolean footerView() {
        return true;
    }

    @Override
    public void processClick(int type) {
    }

    private void initRx() {
    }

    @Override
    public void addScrollListener() {
    }
}
