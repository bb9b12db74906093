/*
 * Static helpers that build vertical lists with a LinearLayoutManager, using the context returned
 * by UIUtils.getContext. createAll turns on refresh and load-more in code and adds a 48dp footer.
 * The createIAll, createILoad, createIRefresh and createISwipeAll variants instead inflate a
 * preset layout and take the list out by id, so any further settings come from that layout file.
 * createIVertical and createVertical return a bare IRecyclerView or RecyclerView with only the
 * layout manager set.
 */
package com.jalvadex.app.mrjx.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.swipe.SwipeMenuRecyclerView;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * 创建默认样式的RecyclerView
 */
public class IRecyclerViewFactory {

    /**
     * 所有功能
     */
    public static IRecyclerView createAll() {
        IRecyclerView iRecyclerView = new IRecyclerView(UIUtils.getContext());
        iRecyclerView.setRefreshEnabled(true);
        iRecyclerView.setLoadMoreEnabled(true);
        iRecyclerView.setRefreshHeaderView(R.layout.layout_irecyclerview_classic_refresh_header);

        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(UIUtils.getContext());
        // The footer spans the full width and is 48dp tall; dip2Px converts that to pixels for the
        // screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(48));
        loadMoreFooterView.setLayoutParams(layoutParams);
        iRecyclerView.setLoadMoreFooterView(loadMoreFooterView);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        iRecyclerView.setLayoutManager(llm);
        // Lets the list take system window insets into account when laid out.
        iRecyclerView.setFitsSystemWindows(true);
        return iRecyclerView;
    }

    public static IRecyclerView createIAll() {
        // Inflated with a null parent; the list is then found by the id irc, and only its layout
        // manager is set in code.
        View inflate = View.inflate(UIUtils.getContext(), R.layout.irc_all, null);
        IRecyclerView iRecyclerView = (IRecyclerView) inflate.findViewById(R.id.irc);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        iRecyclerView.setLayoutManager(llm);
        return iRecyclerView;
    }

    /**
     * 上加载
     */
    public static IRecyclerView createILoad() {
        // Same pattern as createIAll, but the irc_load layout supplies the settings.
        View inflate = View.inflate(UIUtils.getContext(), R.layout.irc_load, null);
        IRecyclerView iRecyclerView = (IRecyclerView) inflate.findViewById(R.id.irc);
        LinearLayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        iRecyclerView.setLayoutManager(llm);
        return iRecyclerView;
    }

    /**
     * 刷新
     */
    public static IRecyclerView createIRefresh() {
        // Same pattern, with irc_refresh supplying the settings.
        View inflate = View.inflate(UIUtils.getContext(), R.layout.irc_refresh, null);
        IRecyclerView iRecyclerView = (IRecyclerView) inflate.findViewById(R.id.irc);
        LinearLayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        iRecyclerView.setLayoutManager(llm);
        return iRecyclerView;
    }

    /**
     * 可侧滑的
     */
    public static SwipeMenuRecyclerView createISwipeAll() {
        View inflate = View.inflate(UIUtils.getContext(), R.layout.swipe_recycler, null);
        // The swipe layout uses the id recycler_view rather than irc. The cast only succeeds if
        // that layout declares a SwipeMenuRecyclerView.
        SwipeMenuRecyclerView iRecyclerView = (SwipeMenuRecyclerView) inflate.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        iRecyclerView.setLayoutManager(llm);
        return iRecyclerView;
    }


    /**
     * 只带纵向滚动条
     */
    public static IRecyclerView createIVertical() {
        // No header or footer is set here, so it acts as a plain vertical list.
        IRecyclerView recyclerView = new IRecyclerView(UIUtils.getContext());
        LinearLayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        return recyclerView;
    }

    /**
     * 精简的List
     */
    public static RecyclerView createVertical() {
        // A plain RecyclerView with no refresh or load-more wrapper.
        RecyclerView recyclerView = new RecyclerView(UIUtils.getContext());
        LinearLayoutManager llm = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        return recyclerView;
    }
}
