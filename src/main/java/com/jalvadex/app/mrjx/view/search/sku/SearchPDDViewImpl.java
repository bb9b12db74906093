/*
 * Paged search list of PDDGoods built on SearchListView. It overrides replaceAll so a refresh also
 * scrolls back to the top, and addAll appends rows for later pages. It also supplies a custom end
 * footer, and taps open the item with goToPDD. resetData clears the static index on
 * PDDSearchAdapter.
 */
package com.jalvadex.app.mrjx.view.search.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.skuadapter.PDDSearchAdapter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.search.result.SearchListView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPDDViewImpl extends SearchListView<PDDGoods> {
    public SearchPDDViewImpl(Context context) {
        this(context, null);
    }

    public SearchPDDViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPDDViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void resetData() {
        // The static field is shared by every PDDSearchAdapter, so this reset reaches all of them
        // at once.
        PDDSearchAdapter.SIMILARITYINDEX = -1;
    }
    @Override
    public void normalloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<PDDGoods>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }

    @Override
    public View normalFoot() {
        IRCFooterView view = new IRCFooterView(UIUtils.getContext());
        view.setText("到底了，试试搜关键词查优惠吧~");
        return view;
    }

    @Override
    public void replaceAll(List<PDDGoods> datas) {//刷新加载
        mAdapter.replaceAll(datas);
        ((LinearLayoutManager) rv_sku.getLayoutManager()).scrollToPosition(0);
    }
    @Override
    public void addAll(List<PDDGoods> datas) {//加载更多
        mAdapter.addAll(datas);
    }
    @Override
    public void normalDetail(List list, int total, boolean isFirstPage) {

    }

    @Override
    public CommonRecycleViewAdapter normalAdapter() {
        // The adapter starts with an empty list that is filled through replaceAll and addAll.
        CommonRecycleViewAdapter adapter = new PDDSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<PDDGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PDDGoods goods, int position) {
                // A null item or view ends the tap early, so goToPDD never gets null.
                if (goods ==null||view ==null) return;
                goToPDD(goods);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PDDGoods goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * Constant answers to the base class: normalRefresh false, normalLoad true.
     */
    @Override
    public boolean normalRefresh() {
        return false;
    }
    @Override
    public boolean normalLoad() {
        return true;
    }
    private void init(Context context) {

    }
}
