/*
 * Paged guess list of JD Goods built on SearchGuessView. It supplies the load hook, a
 * JDSearchAdapter and fixed flags and footer answers, while list handling and paging stay in the
 * base class. Taps on items are received but nothing is done with them.
 */
package com.jalvadex.app.mrjx.view.search.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.search.skuadapter.JDSearchAdapter;
import com.jalvadex.app.mrjx.view.search.result.SearchGuessView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchJDGuessImpl extends SearchGuessView<Goods> {
    public SearchJDGuessImpl(Context context) {
        this(context,null);
    }

    public SearchJDGuessImpl(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchJDGuessImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @Override
    public void guessloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<Goods>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }
    @Override
    public CommonRecycleViewAdapter guessAdapter() {
        // Creates the adapter with an empty list; the base class fills it as pages arrive.
        CommonRecycleViewAdapter adapter = new JDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods goods, int position) {

            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods goods, int position) {
                return false;
            }
        });
        return adapter;
    }
    @Override
    public void guessDetail(List<Goods> list, int total, boolean isFirstPage) {

    }

    /**
     * Returns a constant answer to the base class: guessRefresh is false here, guessLoad below is
     * true, and guessFoot supplies no custom footer view.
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
