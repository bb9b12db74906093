/*
 * Shows a vertical, paged list of Zhm items for the home tab of type ZHM. Pages are requested
 * through listArticle with the inherited paging fields, and listArticle hands each response to the
 * base list handling. A HOME_REFRESH event for that tab type scrolls back to the top, resets
 * paging and reloads. Tapping an item opens ArticleDetailActivity, while the contract's banner,
 * state, delete, detail and error callbacks do nothing here.
 */
package com.jalvadex.app.mrjx.ui.main.frg.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.rvmanager.JTLinearLayoutManager;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmListAdapter;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.app.mrjx.ui.main.module.ZhmListModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmListPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhmListFragment extends
        LMFragment<ZhmListPresenter, ZhmListModel, Zhm>
        implements ZhmListContract.View {

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("HOME_REFRESH", new RxCusmer<HTab>() {
            @Override
            public void cusmer(HTab hTab) {
                if (hTab == null) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                // Only ZHM-type tabs react. Other home tabs post the same event.
                if (hTab.getType().id() == HomeTabEnum.ZHM.id()) {
                    // A smooth scroll is followed by an immediate jump to position 0 through the
                    // layout manager, when one is set.
                    recyclerView.smoothScrollToPosition(0);
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager != null) {
                        manager.scrollToPosition(0);
                    }
                    // Paging goes back to page 1 and mHasMore is cleared before loadNetData, so
                    // the reload starts from the first page rather than appending.
                    mPageNo = 1;
                    mHasMore = false;
                    loadNetData();
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // Only the session id and the paging values are sent, and the four null arguments are
        // passed as they stand.
        mPresenter.listArticle(UserConstant.getSessionIdNull(), null, null, null, null, mPageNo, mPageSize);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new JTLinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View specialFootView() {
        // Returning null means this list adds no special footer view.
        return null;
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // One spacing dimension fills three of the four decoration arguments, and the second is
        // zero.
        return new LinearDecoration(spacing, 0
                , spacing, spacing);
    }


    @Override
    public void addScrollListener() {
    }

    @Override
    public LMCommonRVAdapter adapter() {
        ZhmListAdapter adapter = new ZhmListAdapter(UIUtils.getContext(), new ArrayList<Zhm>());
        adapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Zhm data, int position) {
                ArticleDetailActivity.startAction(getActivity(), data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Zhm data, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public boolean changeNest() {
        return false;
    }


    @Override
    public void listBanner(BaseRespose<JXGoods> respose) {

    }

    @Override
    public void articleState(BaseRespose<MimeZhmCount> respose) {

    }

    @Override
    public void delZhm(BaseRespose respose, Long id, int position) {

    }

    @Override
    public void listArticle(BaseRespose<List<Zhm>> respose) {
        // This is the only contract callback here that uses its response: the page goes to the
        // base list handling.
        list(respose);
    }

    @Override
    public void listDetail(List<Zhm> list, boolean isAppend) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, keyed by the class's simple name.
        MobclickAgent.onPageStart(ZhmListFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmListFragment.class.getSimpleName());
    }
}
