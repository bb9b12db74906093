/*
 * Shows a paged list of monthly settlement statistics on top of the shared LMFragment list base,
 * which holds the paging state (mPageNo, mPageSize, mHasMore) and renders what list() receives.
 * loadDataImpl asks the presenter for the current page, and the presenter answers through
 * monthStatistics, which passes the response to list(). A "LOGIN_STATUS" event on the Rx bus
 * resets paging to the first page and reloads. The other contract callbacks have empty bodies, so
 * only the statistics response reaches the screen.
 */
package com.jalvadex.app.mrjx.ui.withdraw.frg;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;
import com.jalvadex.app.mrjx.bean.vo.TotalPoint;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.ui.withdraw.adapter.EstimateAdapter;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EstimatePointContact;
import com.jalvadex.app.mrjx.ui.withdraw.module.EstimatePointModel;
import com.jalvadex.app.mrjx.ui.withdraw.presenter.EstimatePointPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EstimatePointFrg extends LMFragment<EstimatePointPresenter, EstimatePointModel,
        MonthStatistics> implements EstimatePointContact.View {

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String status) {
                // Paging is reset before the reload so the request starts again at page 1 instead
                // of continuing from the page reached before the login change.
                mPageNo = 1;
                mHasMore = false;
                loadDataImpl();
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // The session id is read at call time, so a reload triggered by a login event sends the
        // new session.
        mPresenter.monthStatistics(UserConstant.getSessionId(), mPageNo, mPageSize);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // One pixel value from the dimension resource is passed for three of the four
        // LinearDecoration arguments, and 0 for the second.
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearDecoration(spacing, 0, spacing, spacing);
    }

    @Override
    public void addScrollListener() {
        // Keeps up to 10 off-screen item views cached so that scrolling back to them does not
        // rebind.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    protected String nullInfo() {
        return "暂无结算记录";
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // The adapter starts with an empty list; rows arrive later through list().
        return new EstimateAdapter(UIUtils.getContext(), new ArrayList<MonthStatistics>());
    }

    @Override
    public View specialFootView() {
        // Returning null supplies no special footer view to the base class.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs under the class's simple name, so onPause must
        // keep the same page name.
        MobclickAgent.onPageStart(EstimatePointFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EstimatePointFrg.class.getSimpleName());
    }

    @Override
    public boolean changeNest() {
        return true;
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void monthStatistics(BaseRespose<List<MonthStatistics>> listBaseRespose) {
        // The response goes straight to the base class's list() handler without any reshaping
        // here.
        list(listBaseRespose);
    }

    @Override
    public void withdrawList(BaseRespose<List<WXWithDraw>> listBaseRespose) {

    }

    @Override
    public void onDestroyView() {
        // The adapter is released and cleared before super.onDestroyView(); an exception from
        // onDestory is only printed, so the base teardown still runs.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void myIncomeInfo(List<TotalPoint> respose) {
    }

    @Override
    public void listDetail(List<MonthStatistics> monthStatisticsList, boolean hasMore) {
    }
}
