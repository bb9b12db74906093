/*
 * Shows mixed search results in a paged list, where each WholeSearch row can stand for a TB, Pdd,
 * JD or other item. A page request goes out through normalloadImpl. The response comes back into
 * list(), which resets the loading indicators, then either replaces the rows (page 1) or appends
 * them, and finally adds an end footer when no more data is expected. A tap on an item is sent to
 * the goTo method that matches the item's flag. Shared paging state (mPageNo, mHasMore, rv_sku,
 * mAdapter) belongs to the SearchListView base class.
 */
package com.jalvadex.app.mrjx.view.search.sku;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.ui.search.skuadapter.WholeSearchAdapter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.search.result.SearchListView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllViewImpl extends SearchListView<WholeSearch> {

    protected int mPageSize = 30;
    public SearchAllViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchAllViewImpl(Context context) {
        this(context, null);
    }

    public SearchAllViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void normalloadImpl(int mPageNo, int mPageSize) {//数据加载
        if (mINeedNetCallback!=null) {
            mINeedNetCallback.loadImpl(mPageNo, mPageSize);
        }else{
            BaseRespose<List<WholeSearch>> bean = new BaseRespose<>("-9999","网络超时");
            list(bean);
        }
    }

    @Override
    public void replaceAll(List<WholeSearch> datas) {//刷新加载
        mAdapter.replaceAll(datas);
        ((LinearLayoutManager) rv_sku.getLayoutManager()).scrollToPosition(0);
    }
    @Override
    public void addAll(List<WholeSearch> datas) {//加载更多
        mAdapter.addAll(datas);
    }

    @Override
    public void normalDetail(List list, int total, boolean isFirstPage) {

    }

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

    @Override
    public CommonRecycleViewAdapter normalAdapter() {
        // Starts with an empty list; rows only arrive later through replaceAll and addAll.
        CommonRecycleViewAdapter adapter = new WholeSearchAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<WholeSearch>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, WholeSearch goods, int position) {
                // The flags are checked in order TB, Pdd, JD, and the first true one wins. Any row
                // with none of them set goes to goToZhm with its article field.
                if (goods==null||view ==null) return;
                if(goods.isTB()){
                    goToTB(goods.item);
                }else if(goods.isPdd()){
                    goToPDD(goods.goods);
                }else if(goods.isJD()){
                    goToJD(goods.sku);
                }else {
                    goToZhm(goods.article);
                }
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, WholeSearch goods, int position) {
                return false;
            }
        });
        return adapter;
    }
    @Override
    public void list(BaseRespose<List<WholeSearch>> bean) {
        if (null== rv_sku){
            return;
        }
        rv_sku.setRefreshing(false);
        rv_sku.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Any response starts with mHasMore false. Only code "0" with at least one item sets it
        // back to true, so error codes and empty pages both count as the end.
        mHasMore=false;
        int total=0;
        if (bean!=null){
            total = bean.total;
            if (TextUtils.equals("0",bean.code)) {
                normalBefore(bean.data);
                if (bean.data != null && bean.data.size() > 0) {
                    mHasMore=true;
                    if (mPageNo == 1) {
                        // On page 1 the old end footer is removed first, so it does not stay under
                        // a fresh result set.
                        if (rv_sku.getFooterContainer() != null) {
                            rv_sku.removeFooterView();
                        }
                        replaceAll(bean.data);
                    } else {
                        addAll(bean.data);
                    }
                } else{
                    // An empty first page clears the rows with replaceAll(null). An empty later
                    // page keeps the rows already shown.
                    if(mPageNo == 1) {
                        replaceAll(null);
                    }
                }
            }else if (TextUtils.equals(bean.code,"-9999")){
            }else if (TextUtils.equals(bean.code,"-10000")){

            }
            if (!mHasMore){
                // A footer is added only when the container exists and has no children, which
                // keeps it to one. For example, page 3 returns zero items, so mHasMore is false
                // and the footer is added; a second empty reply finds one child and adds nothing.
                // A null bean skips this block entirely.
                if (rv_sku.getFooterContainer()!=null&&rv_sku.getFooterContainer().getChildCount()==0) {
                    View itemView = normalFoot();
                    if (itemView == null) {
                        itemView = new IRCFooterView(UIUtils.getContext());
                        ((IRCFooterView) itemView).setText("到底了，试试搜链接查优惠");
                    }
                    rv_sku.addFooterView(itemView);
                }
            }
        }
        // normalDetail gets null instead of an empty list. Its isFirstPage flag is simply mPageNo
        // == 1.
        List data=null;
        if (bean!=null&&bean.data!=null&&bean.data.size()>0) data=bean.data;
        normalDetail(data,total,mPageNo==1?true:false);
    }
    private void init(Context context) {

    }

}
