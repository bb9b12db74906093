/*
 * Shows a two-column staggered grid of goods for one home tab (mHTab), loading pages through the
 * presenter with the tab's category id and the inherited paging fields. Event-bus subscriptions
 * set up in initView reload the list when this same tab is re-selected, and rebuild the load-more
 * state and footer when the login status changes or TAOBAO_SUCCESS arrives. The footer is an
 * IRCReplaceFooterView whose presence and look depend on three inputs: whether the tab is a
 * replace item, whether it is the guess item, and mHasMore. checkFooterImpl adds or removes the
 * footer, and refreshFootterUI redraws it. setHTab has to be called before data loads or events
 * arrive, because several paths read mHTab.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFooterFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.TBRecommActivity;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.TBSKUAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.ui.main.module.TBModel;
import com.jalvadex.app.mrjx.ui.main.presenter.TBPresenter;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionTB;
import com.jalvadex.app.mrjx.util.JTPermissionUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.irc.IRCReplaceFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base classes supply recyclerView, mAdapter, mPresenter, mRxManager and the paging fields
 * mPageNo, mPageSize and mHasMore, which this class reads and writes.
 */
public class TBFragment extends
        LMFooterFragment<TBPresenter, TBModel, TBGoods>
        implements TBContract.View {


    /**
     * The footer is created once by initFooterView and reused afterwards. Before it is added to
     * the recycler footer again, it is detached from any old parent.
     */
    private IRCReplaceFooterView mFooterView;

    /**
     * The tab this fragment lists. Its category id is sent with each page request and picks the
     * screen an item click opens, while its TB id picks the replace or guess footer mode.
     */
    private HTab mHTab;

    @Override
    protected void initView() {
        initRx();
        initFooterView();
    }

    private void initRx() {
        // The list reloads only when the event carries this fragment's own tab (per isSame), the
        // tab is of type TB, and the recycler view already exists.
        mRxManager.on("HOME_REFRESH_ITEM", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab hTab) {
                if (hTab == null) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                if (!hTab.isSame(mHTab)) {
                    return;
                }
                if (hTab.getType().id() == HomeTabEnum.TB.id()) {
                    refresh();
                }
            }
        });

        // Any login status change recomputes load-more and the footer. The posted content is
        // passed on, but updateFooterImpl never reads it.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String content) {
                updateFooterImpl(content);
            }
        });

        // Handled like a successful login. When the tab's category is TaoBaoEnum.XG.GUESS, the
        // list is also reloaded. This reads mHTab without a null check, so setHTab must have run
        // first.
        mRxManager.on("TAOBAO_SUCCESS", new RxCusmer<String>() {
            @Override
            public void cusmer(String content) {
                updateFooterImpl("LOGIN_SUCCESS");
                if (mHTab.getCategorys() != null) {
                    if (mHTab.getCategorys().getId() == TaoBaoEnum.XG.GUESS.value()) {
                        refresh();
                    }
                }
            }
        });
    }

    /**
     * When canLoaderMore allows it for the current modes and mHasMore, this fragment becomes the
     * load-more listener; otherwise load-more is switched off and the listener is cleared. The
     * method then calls refreshScrollToTop, ignoring any exception it throws, and finally syncs
     * the footer container.
     */
    private void updateFooterImpl(String content) {
        if (recyclerView == null) {
            return;
        }
        if (IRCReplaceFooterView.canLoaderMore(isReplaceItem(), isGuessItem(), mHasMore)) {
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setOnLoadMoreListener(TBFragment.this);
        } else {
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setOnLoadMoreListener(null);
        }
        try {
            refreshScrollToTop();
        } catch (Exception e) {
        }
        checkFooterImpl();
    }

    /**
     * Builds the footer only on the first call and draws it for the current modes. A click hands
     * control to the footer's clickImpl. Its callback redraws the footer, and after a "login"
     * result it does one of three things: reloads the list for replace items, asks for phone
     * permission on the guess item when DeviceManager.isSelfPermission() holds, or just redraws
     * again.
     */
    private void initFooterView() {
        if (mFooterView == null) {
            mFooterView = new IRCReplaceFooterView(UIUtils.getContext());
            mFooterView.initUI(isReplaceItem(), isGuessItem(), mHasMore);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A click can arrive after the fragment has detached, and clickImpl needs a
                    // live activity.
                    if (getActivity() == null) {
                        return;
                    }
                    if (v != null && v instanceof IRCReplaceFooterView) {
                        ((IRCReplaceFooterView) v).clickImpl(getActivity(), isReplaceItem(), isGuessItem(), mHasMore,
                                new IClipBoardLoginCallback() {
                                    @Override
                                    public void status(String type) {
                                        if (v != null) {
                                            ((IRCReplaceFooterView) v).initUI(isReplaceItem(), isGuessItem(), mHasMore);
                                        }
                                        if (TextUtils.equals("login", type)) {
                                            //登录回调获取数据
                                            if (TBFragment.this != null) {
                                                if (isReplaceItem()) {
                                                    refreshScrollToTop();
                                                } else if (isGuessItem() && DeviceManager.isSelfPermission()) {
                                                    reqPhonePermission();
                                                } else {
                                                    ((IRCReplaceFooterView) v).initUI(isReplaceItem(), isGuessItem(), mHasMore);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }


    /**
     * Must be called before the first load or event. Both loadDataImpl and the click and event
     * handlers read this tab.
     */
    public void setHTab(HTab hTab) {
        mHTab = hTab;
    }


    @Override
    public void loadDataImpl() {
        // Without a tab or a category there is no id to request, so no request is made.
        if (mHTab == null || mHTab.getCategorys() == null) {
            return;
        }
        // Asks for page mPageNo, with mPageSize items, for this tab's category id. The null
        // argument is passed as it stands.
        mPresenter.listTB(getActivity(), UserConstant.getSessionIdNull(), mHTab.getCategorys().getId(), null, mPageNo, mPageSize);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Uses two vertical columns. GAP_HANDLING_NONE stops the manager from rearranging items
        // across columns by itself, so span resets happen only in the scroll listener added by
        // addScrollListener.
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }


    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The span count of 2 must match the layout manager's two columns.
        return new StaggeredDecoration(2
                , spacing, 0
                , spacing, spacing);
    }

    @Override
    public void addScrollListener() {
        // Because gap handling is off, span assignments are reset here when a scroll settles.
        // findFirstCompletelyVisibleItemPositions fills one slot per column, so the array length
        // of 2 matches the span count. For example, into = {0, 1} means the second column starts
        // at item 1, which triggers invalidateSpanAssignments so the next layout re-places the
        // items.
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                int[] into = new int[2];
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                manager.findFirstCompletelyVisibleItemPositions(into);
                if (into[0] == 1 || into[1] == 1) {
                    manager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // The adapter starts with an empty list.
        TBSKUAdapter adapter = new TBSKUAdapter(UIUtils.getContext(), new ArrayList<TBGoods>());
        adapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods data, int position) {
                // Items in the TaoBaoEnum.XG.GUESS category open TBRecommActivity, and every other
                // category opens TBGoodDetailActivity. This branch is chosen by category id, not
                // by the TB id used by isGuessItem.
                if (mHTab.getCategorys() != null) {
                    if (mHTab.getCategorys().getId() == TaoBaoEnum.XG.GUESS.value()) {
                        TBRecommActivity.startAction(getActivity(), data);
                        return;
                    }
                }
                TBGoodDetailActivity.startAction(getActivity(), data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods data, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> respose, int oldPage) {
        list(respose);
        if (oldPage != mPageNo) {
            mPageNo = oldPage;
        }
    }

    @Override
    public void listDetail(List<TBGoods> list, boolean isAppend) {

    }

    @Override
    public void specialFootView(BaseRespose<List<TBGoods>> respose) {
        checkFooterImpl();
    }

    /**
     * Keeps the footer container in step with isNeedAdd. The footer is added when it is needed and
     * the container is empty, removed when it is not needed and the container has a child, and
     * otherwise left alone. In every case it is redrawn at the end.
     */
    private void checkFooterImpl() {
        boolean isNeedAdd = IRCReplaceFooterView.isNeedAdd(isReplaceItem(), isGuessItem(), mHasMore);
        if (recyclerView != null && recyclerView.getFooterContainer() != null) {
            // The empty-container check keeps the footer from being added twice. The footer is
            // detached from its old parent first, because a view can belong to only one parent.
            // notifyDataSetChanged then makes the list lay out again with the footer.
            if (isNeedAdd && recyclerView.getFooterContainer().getChildCount() == 0) {
                initFooterView();
                ViewUtils.removeFromParent(mFooterView);
                recyclerView.removeFooterView();
                recyclerView.addFooterView(mFooterView);
                mAdapter.notifyDataSetChanged();
            } else if (!isNeedAdd && recyclerView.getFooterContainer().getChildCount() > 0) {
                ViewUtils.removeFromParent(mFooterView);
                recyclerView.removeFooterView();
            }
        }
        refreshFootterUI();
    }

    /**
     * Returns the first footer child cast to IRCReplaceFooterView. It returns null when the
     * container is empty or the cast throws.
     */
    private IRCReplaceFooterView getFooterView() {
        if (recyclerView != null && recyclerView.getFooterContainer() != null
                && recyclerView.getFooterContainer().getChildCount() > 0) {
            try {
                View childAt = recyclerView.getFooterContainer().getChildAt(0);
                return (IRCReplaceFooterView) childAt;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean isReplace() {
        // A logged-in user with a bound account gets true only on replace items, or on the guess
        // item when DeviceManager.isSelfPermission() holds. A user who is logged out or unbound
        // gets true for every tab.
        if (UserConstant.isLogIn() && UserConstant.isBindTbk()) {
            if (isReplaceItem()) {
                return true;
            }
            if (isGuessItem() && DeviceManager.isSelfPermission()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * True only when the tab's TB id equals TaoBaoEnum.TJ.JHS or TaoBaoEnum.TJ.MCManJian, and
     * false when no tab is set.
     */
    private boolean isReplaceItem() {
        if (mHTab != null) {
            int id = mHTab.getTBId();
            if (id == TaoBaoEnum.TJ.JHS.value() ||
                    id == TaoBaoEnum.TJ.MCManJian.value()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    /**
     * True only when the tab's TB id equals TaoBaoEnum.XG.GUESS, and false when no tab is set.
     */
    private boolean isGuessItem() {
        if (mHTab != null) {
            int id = mHTab.getTBId();
            if (id == TaoBaoEnum.XG.GUESS.value()) {
                return true;
            }
        }
        return false;
    }

    private void reqPhonePermission() {
        if (getActivity() == null) {
            return;
        }
        try {
            // Requests the permissions described by PhonePermissionTB through the shared
            // PermissionManager. The host activity is cast to AppCompatActivity, and any exception
            // thrown is printed and dropped.
            PermissionManager.getInstance().reqPermission((AppCompatActivity) getActivity()
                    , new PhonePermissionTB()
                    , null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void request() {
        // Runs only once JTPermissionUtils reports the permission as held. It then recomputes
        // load-more, syncs the footer container and redraws the footer in place.
        if (JTPermissionUtils.checkIsPremission(getActivity())) {
            updateFooterImpl(null);
            checkFooterImpl();
            updateFooter();
        }
    }

    /**
     * Redraws the footer child already in the container, if it is an IRCReplaceFooterView, without
     * adding or removing anything.
     */
    private void updateFooter() {
        if (recyclerView != null && recyclerView.getFooterContainer() != null
                && recyclerView.getFooterContainer().getChildCount() > 0) {
            View footView = recyclerView.getFooterContainer().getChildAt(0);
            if (footView instanceof IRCReplaceFooterView) {
                ((IRCReplaceFooterView) footView).initUI(isReplaceItem(), isGuessItem(), mHasMore);
            }
        }
    }

    @Override
    protected boolean isSupportNest() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the guess tab, the footer is rebuilt only when every result is PERMISSION_GRANTED.
        // For example, {GRANTED, DENIED} skips the rebuild, while an empty results array leaves
        // granted true.
        if (isGuessItem()) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                updateFooterImpl(null);
            }
        }
    }

    private void refreshFootterUI(){
        if(mFooterView != null){
            mFooterView.initUI(isReplaceItem(), isGuessItem(), mHasMore);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here, keyed by the class's simple name, and ends in
        // onPause. When DeviceManager.isSelfPermission() is false, load-more and the footer are
        // recomputed on every resume.
        MobclickAgent.onPageStart(TBFragment.class.getSimpleName());
        if (!DeviceManager.isSelfPermission()) {
            updateFooterImpl(null);
            updateFooter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TBFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.onDestory();
    }
}
