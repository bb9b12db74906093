/*
 * Paged search list of JD Goods built on SearchListView. It plugs in the load hook, a
 * JDSearchAdapter whose taps open the item with goToJD, and fixed refresh, load and footer
 * answers. resetData clears a static index held by JDSearchAdapter.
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
import com.jalvadex.app.mrjx.view.search.result.SearchListView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchJDViewImpl extends SearchListView<Goods> {
    public SearchJDViewImpl(Context context) {
        this(context, null);
    }

    public SearchJDViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchJDViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void resetData(){
        // SIMILARITYINDEX is static, so this reset affects every JDSearchAdapter in the process,
        // not just this view's adapter.
        JDSearchAdapter.SIMILARITYINDEX = -1;
    }
    @Override
    public void normalloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<Goods>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }
    @Override
    public void normalDetail(List list, int total, boolean isFirstPage) {

    }
    @Override
    public CommonRecycleViewAdapter normalAdapter() {
        CommonRecycleViewAdapter adapter = new JDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Goods goods, int position) {
                // Ignores taps that come with a null item or view, so goToJD always gets a
                // non-null Goods.
                if (goods==null||view ==null) return;
                goToJD(goods);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Goods goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * Constant answers to the base class: normalRefresh false, normalLoad true, and normalFoot
     * null so that no custom footer is given.
     */
    @Override
    public boolean normalRefresh() {
        return false;
    }
    @Override
    public boolean normalLoad() {
        return true;
    }

    @Override
    public View normalFoot() {
        return null;
    }

    private void init(Context context) {

    }
}
