/*
 * Shows a two-column, paged grid of goods for one ListMenu, with pull-to-refresh and load-more
 * taken from IRCActivity. startAction decides which screen a menu really belongs to before opening
 * this one. onIntent stores the menu, sets the title and restarts paging at page 1. The base then
 * calls loadDataImpl, which sends the stored menu and the base's page fields to the presenter. The
 * presenter answers through listMenu, which hands the result to the base's list handling. Tapping
 * an item opens the goods detail screen tagged with the menu's order source.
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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.divider.ActGridSpacingItemDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.MenuSKUAdapter;
import com.jalvadex.app.mrjx.ui.list.contract.MenuContact;
import com.jalvadex.app.mrjx.ui.list.module.MenuModel;
import com.jalvadex.app.mrjx.ui.list.presenter.MenuPresenter;
import com.jalvadex.app.mrjx.ui.supersku.act.SuperSkuActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/list/act/MenuListActivity")
public class MenuListActivity extends IRCActivity<MenuPresenter, MenuModel, Goods> implements MenuContact.View, OnRefreshListener, OnLoadMoreListener {
    private ListMenu mMenu;
    protected boolean isNeedChange;

    /**
     * Redirects come in a fixed order: a DTK menu goes to DTKListActivity before the "superSku"
     * order source is checked, which sends the menu's albumId to SuperSkuActivity. Only other
     * menus open this screen, and only from an Activity context.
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
        if (TextUtils.equals("superSku", listMenu.getOrderSource())) {
            SuperSkuActivity.startAction(context, listMenu.albumId());
            return;
        }
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_MENU", listMenu);
            startActionImpl((Activity) context, bundle);
        }
    }

    /**
     * Launch failures are caught and printed, leaving the caller on its own screen.
     */
    private static void startActionImpl(Activity context, Bundle bundle) {
        try {
            ARouter.getInstance().build("/ui/list/act/MenuListActivity")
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
        // The menu, mPageNo and mPageSize are read at call time, so refresh and load-more only
        // need to change the page before this runs.
        mPresenter.listMenu(UserConstant.getSessionIdNull(), mMenu, mPageNo, mPageSize, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two spans, matched by the column count given to the item decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // Uses one spacing value for the gaps; the 2 must match the span count in layoutManager.
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new ActGridSpacingItemDecoration(2, spacing, 0, spacing, spacing);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        MenuSKUAdapter adapter = new MenuSKUAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods goods, int position) {
               // The detail screen is tagged "menu" only when no menu is stored; otherwise it
               // takes whatever order source the menu reports.
               String create = "menu";
               if (mMenu != null) {
                   create = mMenu.getOrderSource();
               }
                if (goods != null) {
                    GoodDetailActivity.startAction(MenuListActivity.this, create, goods);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void listMenu(BaseRespose<List<Goods>> apiResult) {
        // A successful response, with code "0", clears isNeedChange; failures leave it set. The
        // result goes to list() either way.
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
    public void listDetail(List<Goods> goods, int initPosition, boolean isRefre) {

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
