/*
 * Shows a paged list of withdrawal records in the LMFragment list base, fetching pages through the
 * same presenter and contract as the settlement screen. Both the "WITHDRAW_LIST" and the
 * "LOGIN_STATUS" bus events reset paging to page 1 and reload. Tapping a record opens the host
 * WithDrawActivity's success dialog through reflection, passing the record's amount. Unlike the
 * settlement fragment, nesting is turned off, the page size is fixed at 10, and onDestroyView also
 * tears down the Rx manager.
 */
package com.jalvadex.app.mrjx.ui.withdraw.frg;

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
import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;
import com.jalvadex.app.mrjx.bean.vo.TotalPoint;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.ui.withdraw.adapter.WithDrawRecordAdapter;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EstimatePointContact;
import com.jalvadex.app.mrjx.ui.withdraw.module.EstimatePointModel;
import com.jalvadex.app.mrjx.ui.withdraw.presenter.EstimatePointPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordFrg extends LMFragment<EstimatePointPresenter, EstimatePointModel,
        WXWithDraw> implements EstimatePointContact.View {

    @Override
    protected void initView() {
        initRx();
    }

    @Override
    protected boolean isSupportNest() {
        // Nesting support is turned off for this list, and changeNest below also returns false.
        return false;
    }

    private void initRx() {
        // Both subscriptions run the same reset-and-reload steps; they differ only in the event
        // name they listen for.
        mRxManager.on("WITHDRAW_LIST", new RxCusmer<String>() {
            @Override
            public void cusmer(String status) {
                mPageNo = 1;
                mHasMore = false;
                loadDataImpl();
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String status) {
                mPageNo = 1;
                mHasMore = false;
                loadDataImpl();
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // The page size here is a literal 10 rather than mPageSize, so changing the base page size
        // does not change this request.
        mPresenter.withdrawList(UserConstant.getSessionId(), mPageNo, 10);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int spacing = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearDecoration(spacing, 0, spacing, spacing);
    }

    @Override
    public void addScrollListener() {
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    protected String nullInfo() {
        return "暂无提现记录";
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // The adapter is stored in mAdapter so that onDestroyView can release the same instance.
        mAdapter = new WithDrawRecordAdapter(UIUtils.getContext(), new ArrayList<WXWithDraw>());
        mAdapter.setOnItemClickListener(new OnItemClickListener<WXWithDraw>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, WXWithDraw wxWithDraw, int position) {
                // A null row is ignored, so tapping such a row does nothing.
                if (wxWithDraw != null) {
                    // Only the amount from the tapped record is passed on to the dialog.
                    onShare(wxWithDraw.amount);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, WXWithDraw wxWithDraw, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    // Calls the host activity's private showSuccessDialog(double) through reflection
    private void onShare(double metal) {
        // getActivity() is passed as the receiver of the reflective call, so the host must be a
        // WithDrawActivity; with no activity attached, nothing happens.
        if (getActivity() != null) {
            try {
                // The method is looked up by its name and a primitive double parameter, so
                // renaming it or changing the parameter type raises NoSuchMethodException, which
                // is printed, and no dialog appears.
                Method method = WithDrawActivity.class.getDeclaredMethod("showSuccessDialog", double.class);
                // Access is forced because the target method is private.
                method.setAccessible(true);
                // The primitive amount is boxed to a Double for invoke and unboxed again for the
                // double parameter.
                method.invoke(getActivity(), metal);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void processClick(int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(WithDrawRecordFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WithDrawRecordFrg.class.getSimpleName());
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void monthStatistics(BaseRespose<List<MonthStatistics>> listBaseRespose) {

    }

    @Override
    public void withdrawList(BaseRespose<List<WXWithDraw>> listBaseRespose) {
        // Withdrawal pages go to the base list() handler unchanged.
        list(listBaseRespose);
    }

    @Override
    public void onDestroyView() {
        // The adapter is released first; an exception from onDestory is printed so that teardown
        // continues.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        // Destroying and clearing the Rx manager before super.onDestroyView() ends both bus
        // subscriptions, so later events cannot start a reload on a destroyed view.
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void myIncomeInfo(List<TotalPoint> respose) {
    }

    @Override
    public void listDetail(List<WXWithDraw> monthStatisticsList, boolean hasMore) {

    }
}
