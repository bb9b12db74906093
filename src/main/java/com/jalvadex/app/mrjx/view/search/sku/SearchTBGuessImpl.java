/*
 * Paged guess list of TBGoods built on SearchGuessView. Loads go to mINeedNetCallback, rows are
 * drawn by a TBSearchAdapter, and taps open the item with goToTB. The remaining base-class hooks
 * get fixed answers, including no custom footer.
 */
package com.jalvadex.app.mrjx.view.search.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.skuadapter.TBSearchAdapter;
import com.jalvadex.app.mrjx.view.search.result.SearchGuessView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTBGuessImpl extends SearchGuessView<TBGoods> {
    public SearchTBGuessImpl(Context context) {
        this(context,null);
    }

    public SearchTBGuessImpl(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchTBGuessImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @Override
    public void guessloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<TBGoods>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }
    @Override
    public CommonRecycleViewAdapter guessAdapter() {
        // Creates the adapter with an empty list, which the base class fills as each page arrives.
        CommonRecycleViewAdapter adapter = new TBSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods goods, int position) {
                // Skips taps that have no item or no view, so goToTB only gets real items.
                if (goods ==null||view == null) return;
                goToTB(goods);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods goods, int position) {
                return false;
            }
        });
        return adapter;
    }
    @Override
    public void guessDetail(List<TBGoods> list, int total,boolean isFirstPage) {

    }
    /**
     * Constant answers to the base class: guessRefresh false, guessLoad true, and guessFoot null.
     */
    @Override
    public boolean guessRefresh() {
        return false;
    }
    @Override
    public boolean guessLoad() {
        return true;
    }
    @Override
    public View guessFoot() {
        return null;
    }
    private void init(Context context) {

    }
}
