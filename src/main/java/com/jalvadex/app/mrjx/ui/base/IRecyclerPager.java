/*
 * Holds the shared paging state for a list screen: the page being requested, the total, whether
 * more pages exist, and the load-more footer.
 */
package com.jalvadex.app.mrjx.ui.base;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

/**
 *
 * desc：recyclerview通用模版
 */
public abstract class IRecyclerPager {

    public LoadMoreFooterView mLoadMoreFooterView;

    public int pageNo=1;
    public int total;
    public boolean hasMore;

    public IRecyclerPager() {

    }
    public void onDestory(){
        mLoadMoreFooterView=null;
    }
}
