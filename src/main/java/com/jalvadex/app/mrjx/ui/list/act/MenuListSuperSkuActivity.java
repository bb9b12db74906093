/*
 * Shows a two-column, paged grid for one ListMenu, where each item is a GoodsList wrapper holding
 * one of three kinds of goods. Refresh and load-more come from IRCActivity. startAction redirects
 * DTK menus to DTKListActivity and opens this screen for every other menu; it has no superSku
 * redirect. onIntent stores the menu, sets the title and restarts at page 1. loadDataImpl sends
 * the menu and the paging fields to the presenter, whose listMenu callback passes the result to
 * the base list handling. A tap picks the detail screen that matches whichever goods field the
 * wrapper holds.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.divider.ActGridSpacingItemDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.MenuGoodsListAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.MenuSuperSkuContact;
import com.jalvadex.app.mrjx.ui.list.module.MenuSuperSkuModel;
import com.jalvadex.app.mrjx.ui.list.presenter.MenuSuperSkuPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/list/act/MenuListSuperSkuActivity")
public class MenuListSuperSkuActivity extends IRCActivity<MenuSuperSkuPresenter, MenuSuperSkuModel, GoodsList>
        implements MenuSuperSkuContact.View, OnRefreshListener, OnLoadMoreListener {
    private ListMenu mMenu;
    protected boolean isNeedChange;

    /**
     * Null context or menu ends the call; a non-Activity context opens nothing unless the menu is
     * DTK, which DTKListActivity then checks again itself.
     */
    public static void startAction(Context context, ListMenu listMenu) {
        if (context == null) {
            return;
        }
        if (listMenu == null) {
            return;
        }
        if (listMenu.isDTK()) {
            DTKListActivity.startAction(context, listMenu);
            return;
        }
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_MENU", listMenu);
            startActionImpl((Activity) context, bundle);
        }
    }

    /**
     * Routes to this activity with SINGLE_TOP; exceptions are printed and the caller stays where
     * it is.
     */
    private static void startActionImpl(Activity context, Bundle bundle) {
        try {
            ARouter.getInstance().build("/ui/list/act/MenuListSuperSkuActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
    }

    @Override
    public void onIntent(Bundle data) {
        if (data == null) return;
        mMenu = data.getParcelable("INTENT_MENU");
        if (mMenu != null && !TextUtils.isEmpty(mMenu.getTitle())) {
            tv_title.setText(mMenu.getTitle());
        }
        mPageNo = 1;
        loadNetData();
    }

    @Override
    public void loadDataImpl() {
        // Reads the page number and size when called, so the base can move the page for refresh or
        // load-more before calling it.
        mPresenter.listMenu(UserConstant.getSessionIdNull(), mMenu, mPageNo, mPageSize, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical spans; the decoration below uses the same count of 2.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The 2 passed here must stay equal to the span count in layoutManager.
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new ActGridSpacingItemDecoration(2, spacing, 0, spacing, spacing);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        MenuGoodsListAdapter adapter = new MenuGoodsListAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<GoodsList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodsList goods, int position) {
               // Only the jdSku path receives this label: "menu" when no menu is stored, otherwise
               // the menu's order source.
               String create = "menu";
               if (mMenu != null) {
                   create = mMenu.getOrderSource();
               }
                if (goods != null) {
                    // Checks jdSku, then tbSku, then pddGoods, and only the first non-null one
                    // opens a screen. A wrapper holding none does nothing. The tbSku detail gets
                    // null as its source, not the label built above.
                    if (goods.getJdSku() != null) {
                        GoodDetailActivity.startAction(MenuListSuperSkuActivity.this, create, goods.getJdSku());
                    } else if (goods.getTbSku() != null){
                        TBGoodDetailActivity.startAction(MenuListSuperSkuActivity.this, null, goods.getTbSku());
                    }else if (goods.getPddGoods() != null){
                        PddDetailActivity.startAction(MenuListSuperSkuActivity.this, goods.getPddGoods());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodsList goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void listMenu(BaseRespose<List<GoodsList>> apiResult) {
        if (isNeedChange) {
            if (apiResult!= null && TextUtils.equals("0", apiResult.code)) {
                isNeedChange = false;
            }
        }
        list(apiResult);
    }

    @Override
    public void addScrollListener() {
    }


    @Override
    public void listDetail(List<GoodsList> goods, int initPosition, boolean isRefre) {

    }

    @Override
    public void processClick(int viewId) {
    }

    private void initRx() {

    }

    @Override
    protected void _initListener() {
    }

    @Override
    protected String _nullInfo() {
        return "暂无商品";
    }

    @Override
    public boolean footerView() {
        return true;
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
