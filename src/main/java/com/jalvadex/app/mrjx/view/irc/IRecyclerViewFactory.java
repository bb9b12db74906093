/*
 * Static builders that each inflate a list layout with no parent, using the UIUtils application
 * context, and return the child with id rv_chats. Most of them install a vertical, non-reversed
 * LinearLayoutManager. Some also switch pull-to-refresh and load-more on or off.
 * createIAllWithStatus starts from createIAll and then replaces the manager, background and
 * listeners.
 */
package com.jalvadex.app.mrjx.view.irc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.chat.IChatRecyclerView;
import com.aspsine.irecyclerview.loadmore.ILoadMoreRecyclerView;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.swipe.SwipeMenuRecyclerView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * IRecyclerView生成工厂
 */

public class IRecyclerViewFactory {
    /**
     * Refresh and load-more are left as the irc layout sets them.
     */
    public static IRecyclerView createIAll() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    /**
     * This uses the same layout and manager as createIAll, but turns both refresh and load-more
     * off.
     */
    public static IRecyclerView createINone() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        return mRecyclerView;
    }

    /**
     * This matches createIAll but uses the irc_nopadding layout; refresh and load-more keep the
     * layout's settings.
     */
    public static IRecyclerView createNoPadding() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_nopadding, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    /**
     * This uses the no-padding layout with refresh and load-more both turned off.
     */
    public static IRecyclerView createINonePadding() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_nopadding, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        return mRecyclerView;
    }

    /**
     * No layout manager is set, so the caller must set one before the list can lay out items.
     */
    public static RecyclerView createNormal() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_normal, null);
        return view.findViewById(R.id.rv_chats);
    }

    /**
     * Although the irc_stragger layout is used, a vertical LinearLayoutManager is installed here.
     */
    public static IRecyclerView createIAllStragger() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_stragger, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    /**
     * Swipe-menu lists get the same vertical linear manager.
     */
    public static SwipeMenuRecyclerView createISwipeAll() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_swipe, null);
        SwipeMenuRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    /**
     * This returns the chat list itself with a vertical linear manager.
     */
    public static IChatRecyclerView createIChatAll() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_chat, null);
        IChatRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    @Deprecated
    public static View createIChatAllVP() {
        // Because a new FrameLayout is passed as root, View.inflate attaches the layout to it and
        // returns that FrameLayout. The list is configured, but callers receive the wrapper, not
        // the list.
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_chat, new FrameLayout(UIUtils.getContext()));
        IChatRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    /**
     * No layout manager is set here. Refresh is turned off and load-more is turned on.
     */
    public static IRecyclerView create() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        return mRecyclerView;
    }

    /**
     * This uses the irc_innner layout with a vertical linear manager and the layout's refresh and
     * load-more settings.
     */
    public static IRecyclerView createInner() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_innner, null);
        IRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
        return mRecyclerView;
    }

    public static ILoadMoreRecyclerView createLoadMore() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_loadmore, null);
        ILoadMoreRecyclerView mRecyclerView = view.findViewById(R.id.rv_chats);
        LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getContext(),
                LinearLayoutManager.VERTICAL, false);
        // Smooth scrollbar sizing is enabled before the manager is attached.
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        return mRecyclerView;
    }

    /**
     * This returns the list from irc_load without setting a layout manager.
     */
    public static ILoadRecyclerView createSingleLoad() {
        View view = View.inflate(UIUtils.getContext(), R.layout.irc_load, null);
        return view.findViewById(R.id.rv_chats);
    }

    public static IRecyclerView createIAllWithStatus(RecyclerView.LayoutManager layoutManager, int color, OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener) {
        // The linear manager set by createIAll is replaced by the caller's manager on the next
        // lines. setHasFixedSize(true) tells the list that item changes do not alter its own size.
        IRecyclerView iRecyclerView = createIAll();
        iRecyclerView.setHasFixedSize(true);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setBackgroundColor(color);
        // A null refresh listener disables refresh and clears any earlier listener. A non-null one
        // enables refresh and installs the listener.
        if (onRefreshListener != null) {
            iRecyclerView.setRefreshEnabled(true);
            iRecyclerView.setOnRefreshListener(onRefreshListener);
        } else {
            iRecyclerView.setOnRefreshListener(null);
            iRecyclerView.setRefreshEnabled(false);
        }
        // Load-more follows the same rule: a non-null listener enables the feature, and null
        // disables it and clears the listener.
        if (onLoadMoreListener != null) {
            iRecyclerView.setLoadMoreEnabled(true);
            iRecyclerView.setOnLoadMoreListener(onLoadMoreListener);
        } else {
            iRecyclerView.setLoadMoreEnabled(false);
            iRecyclerView.setOnLoadMoreListener(null);
        }
        return iRecyclerView;
    }
}
