/*
 * Shows a paged vertical list of HistorySku records, loaded through ClickSKUPresenter and drawn by
 * ClickSKUAdapter inside the IRCActivity base. The base class tracks the page in mPageNo and calls
 * loadDataImpl to fetch each page. For every page after the first, the ymd of the last loaded item
 * goes to the presenter as a cursor along with the page number. Results come back in listSKU,
 * which hands them to the base class's list method. Tapping a row opens one of three detail
 * screens, chosen by the record's skuType.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.mime.adapter.ClickSKUAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.ClickSKUContact;
import com.jalvadex.app.mrjx.ui.mime.module.ClickSKUModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.ClickSKUPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter finds this screen by this exact path, so it must match the string built in startAction.
 */
@Route(path = "/ui/mime/act/ClickSKUActivity")
public class ClickSKUActivity extends IRCActivity<ClickSKUPresenter, ClickSKUModel, HistorySku> implements ClickSKUContact.View {

    /**
     * listSKU clears this flag when a response with code "0" arrives while it is set.
     */
    protected boolean isNeedChange;

    /**
     * Opens this screen through ARouter. FLAG_ACTIVITY_SINGLE_TOP makes an instance already on top
     * of the task receive the intent instead of a second copy being stacked.
     */
    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/mime/act/ClickSKUActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }


    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
    }

    private void initRx() {

    }

    @Override
    public void onIntent(Bundle bundle) {
        tv_title.setText(UIUtils.getString(R.string.mime_tab_visit));
    }

    @Override
    public void loadDataImpl() {
        // when paging, the date of the last loaded item is sent as the cursor
        String mint = null;
        // Page 1 sends a null cursor, and so does a missing or empty adapter. For example, on page
        // 3 with 20 items loaded, the ymd of item index 19 is sent.
        if (mPageNo != 1 && mAdapter != null && mAdapter.getSize() > 0) {
            List<HistorySku> goods = mAdapter.getAll();
            mint = goods.get(goods.size() - 1).ymd;
        }
        mPresenter.list(UserConstant.getSessionId(), mint, mPageNo, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // One dimension resource supplies three of the four spacing arguments; the second argument
        // is 0.
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearBottomDecoration(margin, 0, margin, margin);
    }

    @Override
    public void addScrollListener() {
        // Keeps up to 10 off-screen item views cached, so scrolling back can reuse them without
        // rebinding. No scroll listener is added for this list.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        ClickSKUAdapter clickSKUAdapter = new ClickSKUAdapter(
                UIUtils.getContext(),
                new ArrayList<HistorySku>()
        );
        // Each row click is routed by the record's type field, not by its position in the list.
        clickSKUAdapter.setOnItemClickListener(new OnItemClickListener<HistorySku>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HistorySku good, int position) {
                if (good == null) {
                    return;
                }

                // skuType 1 opens the JX-source goods detail with sku, 2 the TB detail with item,
                // and 3 the Pdd detail with goods. Any other type, or a matching type whose
                // payload is null, does nothing.
                if (good.skuType == 1 && good.sku != null) {
                    GoodDetailActivity.startAction(ClickSKUActivity.this, SourceCodeEnum.JX.value(), good.sku);
                } else if (good.skuType == 2 && good.item != null) {
                    TBGoodDetailActivity.startAction(ClickSKUActivity.this, null, good.item);
                } else if (good.skuType == 3 && good.goods != null) {
                    PddDetailActivity.startAction(ClickSKUActivity.this, good.goods);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HistorySku good, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return clickSKUAdapter;
    }


    /**
     * Pull-to-refresh, load-more and the footer are all switched on for this list through the base
     * class hooks.
     */
    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean footerView() {
        return true;
    }

    @Override
    public void listSKU(BaseRespose<List<HistorySku>> data) {
        // Only a response with code "0" clears isNeedChange. The data goes on to list whatever its
        // code, null included.
        if (isNeedChange && data != null && TextUtils.equals("0", data.code)) {
            isNeedChange = false;
        }
        list(data);
    }

    @Override
    public void listDetail(List<HistorySku> txt, int page, boolean isLastPage) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void _initListener() {

    }

    @Override
    public void processClick(int viewId) {

    }

    @Override
    protected String _nullInfo() {
        // The fixed text returned to the base class through _nullInfo.
        return "暂无历史";
    }

}
