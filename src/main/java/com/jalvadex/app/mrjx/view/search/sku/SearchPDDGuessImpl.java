/*
 * Paged guess list of PDDGoods built on SearchGuessView. Loads go through mINeedNetCallback, rows
 * are drawn by a PDDSearchAdapter, and taps open the item with goToPDD. Unlike the JD and TB guess
 * views, it supplies its own end-of-list footer text.
 */
package com.jalvadex.app.mrjx.view.search.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.skuadapter.PDDSearchAdapter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.search.result.SearchGuessView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPDDGuessImpl extends SearchGuessView<PDDGoods> {
    public SearchPDDGuessImpl(Context context) {
        this(context,null);
    }

    public SearchPDDGuessImpl(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchPDDGuessImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @Override
    public void guessloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<PDDGoods>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }

    @Override
    public View guessFoot() {
        IRCFooterView view = new IRCFooterView(UIUtils.getContext());
        view.setText("到底了，试试搜关键词查优惠吧~");
        return view;
    }

    @Override
    public CommonRecycleViewAdapter guessAdapter() {
        // The adapter starts empty and is shared with the base class, which fills it page by page.
        CommonRecycleViewAdapter adapter = new PDDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PDDGoods goods, int position) {
                // Taps with a null item or view are dropped before goToPDD is called.
                if (goods ==null||view == null) return;
                goToPDD(goods);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void guessDetail(List<PDDGoods> list, int total,boolean isFirstPage) {

    }

    /**
     * Constant answers to the base class: guessRefresh false, guessLoad true.
     */
    @Override
    public boolean guessRefresh() {
        return false;
    }
    @Override
    public boolean guessLoad() {
        return true;
    }

    private void init(Context context) {

    }
}
