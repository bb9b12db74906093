/*
 * Shows a paged two-column staggered feed of JXGoods items, loading each page through the
 * presenter and receiving it back in listJX. The first item's _id of each first page is kept in
 * mFromId and sent with every later page request until the next refresh clears it. From page 3
 * onward, incoming items that equal ones already in the adapter are removed before they are
 * appended. Three event-bus messages can reset and reload the feed, update an article's item
 * count, or advance the banner pager. On resume, a one-time notification hint may be shown.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.divider.StaggeredDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTStaggeredGridLayoutManager;
import com.jalvadex.app.mrjx.rvmanager.OnScrollSettledListener;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.JXAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.JXContract;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.app.mrjx.ui.main.module.JXModel;
import com.jalvadex.app.mrjx.ui.main.presenter.JXPresenter;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * * 精选
 */
public class JXFragment extends LMFragment<JXPresenter, JXModel, JXGoods> implements JXContract.View {
    /**
     * Anchor id sent with each page request; it is null until a first page arrives, then holds
     * that page's first _id, and is cleared again by a refresh.
     */
    private Long mFromId;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        // Reloads from page 1 when a tab is re-tapped; a null tab, null categories or an unbuilt
        // list stops it early.
        mRxManager.on("HOME_REFRESH_ITEM", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab htab) {
                if (htab == null) {
                    return;
                }
                if (htab.getCategorys() == null) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                // Goes ahead only for a CATE tab or for a tab whose category id is 0; any other
                // tab with a non-zero category id is ignored.
                if (htab.getType().id() != HomeTabEnum.CATE.id() && htab.getCategorys().getId() != 0) {
                    return;
                }
                // The smooth scroll is followed by an immediate jump on the layout manager, so the
                // list reaches the top even if the animation is cut short.
                recyclerView.smoothScrollToPosition(0);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                // Paging state is reset before loadNetData so that loadDataImpl asks for page 1
                // with a null anchor, and a new anchor is taken from the response.
                mPageNo = 1;
                mFromId = null;
                mHasMore = false;
                loadNetData();
            }
        });
        // Copies a new item count onto the first article whose articleId matches; counts of 0 or
        // less are dropped.
        mRxManager.on("ORDER_ITEM", new RxCusmer<Zhm>() {
            @Override
            public void cusmer(Zhm zhm) {
                if (zhm == null) {
                    return;
                }
                if (zhm.itemTotal <= 0) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    for (JXGoods jxGoods : mAdapter.getAll()) {
                        if (jxGoods.article != null) {
                            if (jxGoods.article.articleId != null && zhm.articleId != null) {
                                if (zhm.articleId.longValue() == jxGoods.article.articleId.longValue()) {
                                    jxGoods.article.itemTotal = zhm.itemTotal;
                                    break;
                                }
                            }
                        }
                    }
                    // Runs after every scan, even when no article matched, so the whole list is
                    // rebound.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Moves the banner pager forward by one, but only while its row is laid out on screen.
        mRxManager.on("HOME_SHOW_NEXT", new RxCusmer<String>() {
            @Override
            public void cusmer(String it) {
                if (recyclerView == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter != null && mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                    int position = -1;
                    // Only the first four positions are searched for a banner row; for example, a
                    // list of 2 items checks positions 0 and 1 only.
                    for (int i = 0; i < Math.min(mAdapter.getSize(), 4); i++) {
                        if (mAdapter.get(i) != null && mAdapter.get(i).banners != null) {
                            position = i;
                            break;
                        }
                    }
                    if (position >= 0 && position < mAdapter.getSize()) {
                        // findViewByPosition returns null for a row that is not attached, so an
                        // off-screen banner is left alone.
                        View view = recyclerView.getLayoutManager().findViewByPosition(position);
                        if (view != null && view.findViewById(R.id.vp2) != null) {
                            try {
                                ((JXAdapter) mAdapter).showNext((NoScrollViewPager) view.findViewById(R.id.vp2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // Session id, page number, page size and anchor are passed as-is; mPageNo and mFromId must
        // already be set for the page wanted.
        mPresenter.listJX(UserConstant.getSessionIdNull(), mPageNo, mPageSize, mFromId);
    }

    @Override
    protected void processClick(int viewId) {
        return;
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // Two vertical spans; GAP_HANDLING_NONE keeps items in their spans instead of shuffling
        // them to fill gaps.
        JTStaggeredGridLayoutManager manager = new JTStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int dimen12 = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new StaggeredDecoration(2, dimen12, 0, dimen12, dimen12, UIUtils.getDimenPixel(R.dimen.qb_px_10));
    }

    @Override
    public void addScrollListener() {
        // Turning off change animations stops notifyDataSetChanged and item updates from
        // cross-fading the cards.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            if (itemAnimator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        recyclerView.addOnScrollListener(new OnScrollSettledListener() {
            final int newState = 0;

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                int[] lastVisibleItems = new int[2];
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstCompletelyVisibleItemPositions(lastVisibleItems);
                //解决在顶部时跳动问题
                if (lastVisibleItems[0] == 1 || lastVisibleItems[1] == 1) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        // Keeps up to 10 off-screen item views ready to reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public LMCommonRVAdapter adapter() {
        JXAdapter adapter = new JXAdapter(UIUtils.getContext(), new ArrayList<JXGoods>());
        adapter.setOnItemClickListener(new OnItemClickListener<JXGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, JXGoods jxGoods, int position) {
                // An item with a sku opens goods detail even if it also has an article; an item
                // with neither does nothing.
                if (jxGoods != null) {
                    if (jxGoods.sku != null) {
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.JX.value(), jxGoods.sku);
                    } else if (jxGoods.article != null) {
                        ArticleDetailActivity.startAction(getActivity(), jxGoods.article);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, JXGoods jxGoods, int position) {
                return false;
            }
        });
        adapter.setIBannerClickListener(new IBannerClickListener() {
            @Override
            public void onClick(Banner tBanner, int position) {
                BannerManager.startBanner((AppCompatActivity) getActivity(), tBanner);
            }
        });
        return adapter;
    }

    @Override
    public void listJX(BaseRespose<List<JXGoods>> respose) {
        // The load-more footer is hidden on every response, whether it failed or succeeded.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mPager.isReadData = true;
        if (respose != null) {
            mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) { /** 0-请求成功*/
                handleBefore(respose.data);
                if (respose.data != null && respose.data.size() > 0) {
                    // Page 1 replaces the whole list, and later pages append to it. listDetail
                    // runs first because it may remove items from the incoming list.
                    if (mPageNo == 1) {
                        listDetail(respose.data, true);
                        mAdapter.replaceAll(respose.data);
                    } else {
                        listDetail(respose.data, false);
                        // If addAllInsert throws, the same data is added again with the plain
                        // addAll.
                        try {
                            mAdapter.addAllInsert(respose.data);
                        } catch (Exception e) {
                            mAdapter.addAll(respose.data);
                        }
                    }
                }
            } else if (TextUtils.equals(respose.code, "-9999")) {
                mPager.isReadData = false;
            } else if (TextUtils.equals(respose.code, "-10000")) {
                mPager.isReadData = false;
            }
            // With no more pages, an end footer is added only when the footer container is empty,
            // so repeated responses do not stack footers.
            if (!mHasMore) {
                if (recyclerView.getFooterContainer() != null) {
                    if (recyclerView.getFooterContainer().getChildCount() == 0) {
                        if (specialFootView() == null) {
                            recyclerView.addFooterView(new IRCFooterView(UIUtils.getContext()));
                        } else {
                            recyclerView.addFooterView(specialFootView());
                        }
                    }
                }
            } else if (recyclerView.getFooterContainer() != null) {
                recyclerView.removeFooterView();
            }
        }
        if (mPager != null) {
            // Checked after the adapter update, so a later page that returns nothing does not mark
            // a list that still has items as empty.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            if (mPageNo == 1) {
                if (mPager.isNullData) {
                    // Only a first page that leaves the list empty swaps the root view; changeNest
                    // always passes false here.
                    mPager.changeRoot(changeNest());
                }
            }
            mPager.runOnUiThread();
        }
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void listDetail(List<JXGoods> list, boolean refresh) {
        // The anchor comes only from a non-empty refresh page, so an empty page 1 keeps the old
        // anchor.
        if (refresh && list != null && list.size() > 0) {
            mFromId = list.get(0)._id;
        }
        // Duplicate removal starts from page 3; for pages 1 and 2 the data is left as it arrived.
        if (mPageNo > 2) {
            replaceAll(list);
        }
    }

    private void replaceAll(List<JXGoods> list) {
        try {
            replaceAllImpl(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the incoming list in place, removing null entries and any entry that isEquals an item
     * already in the adapter.
     */
    private synchronized void replaceAllImpl(List<JXGoods> list) {
        if (list != null && list.size() > 0) {
            List<JXGoods> itemsAll = mAdapter.getAll();
            if (itemsAll != null && itemsAll.size() > 0) {
                int size = itemsAll.size();
                int index = 0;
                if (itemsAll.size() > 10)
                    index = Math.min(itemsAll.size() - 10, 0);
                // The iterator's remove is used so that entries can be dropped from the list while
                // it is being walked.
                for (Iterator<JXGoods> iterator = list.iterator(); iterator.hasNext(); ) {
                    JXGoods next = iterator.next();
                    if (next == null) {
                        iterator.remove();
                        continue;
                    }
                    boolean needRemove = false;
                    for (int i = index; i < size; i++) {
                        JXGoods goods = itemsAll.get(i);
                        if (goods != null && goods.isEquals(next)) {
                            needRemove = true;
                            break;
                        }
                    }
                    if (needRemove) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void showErrorTip(String code) {
    }

    @Override
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, keyed by the class's simple name.
        MobclickAgent.onPageStart(JXFragment.class.getSimpleName());
        checkBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JXFragment.class.getSimpleName());
    }

    private void checkBanner() {
        // The hint type is shared through a static field; null means there is nothing to handle,
        // and then the push check below is skipped as well.
        if (NoticeHintFragment.NOTICE_TYPE == null) {
            return;
        }
        boolean ison = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
        // The H5 dialog appears only while system notifications are off. Clearing the type
        // afterwards stops it from showing again on the next resume.
        if (NoticeHintFragment.NOTICE_TYPE.value() == NoticeHintType.H5.value() && !ison) {
            DialogFragmentManager.getInstance().
                    showNotice(JXFragment.this, NoticeHintFragment.class, NoticeHintType.H5, null);
            NoticeHintFragment.NOTICE_TYPE = null;
        }
        UmengConstant.checkPUSH();
    }

}
