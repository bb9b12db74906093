/*
 * A paged list screen for one FreeType's records, built on LMFragment, which supplies the
 * presenter, recycler view and paging fields used here. loadDataImpl asks the presenter for the
 * current page, and listGoods passes each reply to the inherited list method. Two bus events drive
 * refreshes: a chat-status change redraws the rows, and a network-connect event reloads page one
 * while the list is still empty. onDestroyView releases the adapter and recycler view before the
 * base teardown.
 */
package com.jalvadex.app.mrjx.ui.free.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.ui.free.adapter.FreeAdapter;
import com.jalvadex.app.mrjx.ui.free.contract.FreeItemContact;
import com.jalvadex.app.mrjx.ui.free.module.FreeItemModel;
import com.jalvadex.app.mrjx.ui.free.presenter.FreeItemPresenter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List page for one FreeType. setFreeTag must run before loading starts, because loadDataImpl
 * sends no request while mFreeType is null. The type is also kept in the arguments, so a
 * fragment the system restores gets it back.
 */
public class FreeFrg extends LMFragment<FreeItemPresenter, FreeItemModel, FreeInfo> implements FreeItemContact.View {
    /**
     * Null until setFreeTag sets it or initView reads it back from the arguments.
     */
    private FreeType mFreeType;
    private FreeAdapter mAdapter;
    public boolean mIsLoading;

    public void setFreeTag(FreeType freeType) {
        mFreeType = freeType;
        Bundle args = new Bundle();
        // The key must match the one initView reads back.
        args.putSerializable("FREE_TYPE", freeType);
        setArguments(args);
    }

    @Override
    protected String nullInfo() {
        // Types are compared by getValue. PROCESSING gives the in-progress empty text, DONE gives
        // the completed empty text, and any other type, or a null type, falls through to the
        // generic text.
        if (null != mFreeType)
            if (mFreeType.getValue() == FreeType.PROCESSING.getValue())
                return "暂无进行中的免单记录";
            else if (mFreeType.getValue() == FreeType.DONE.getValue())
                return "暂无已完成免单记录";
        return "暂无记录";
    }

    @Override
    protected void initView() {
        // A type already set by setFreeTag wins; the arguments are read only when the field is
        // still null, as after the system recreates the fragment.
        if (mFreeType == null && getArguments() != null) {
            mFreeType = (FreeType) getArguments().getSerializable("FREE_TYPE");
        }
        initRx();
    }

    private void initRx() {
        mRxManager.on("CHAT_CREATE_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String type) {
                // Only the CHAT_CREATE_CHANGE payload redraws. The adapter is null once
                // onDestroyView has run, so late events do nothing.
                if (TextUtils.equals("CHAT_CREATE_CHANGE", type)) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String event) {
                if (TextUtils.equals("NET_CONNECT", event)) {
                    // reload only when the list is still empty
                    if (null != mAdapter && (null == mAdapter.getAll() || mAdapter.getAll().isEmpty())) {
                        // Paging is reset so that the reload requests page one rather than
                        // continuing from the last page number.
                        mPageNo = 1;
                        mHasMore = false;
                        loadDataImpl();
                    }
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        if (null != mFreeType) {
            // isFree is sent as null. isDone is true for every type except PROCESSING, so DONE
            // gives true and PROCESSING gives false.
            mPresenter.listEnableFreeShopping(UserConstant.getSessionId(), null, mFreeType != FreeType.PROCESSING, mPageNo);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearDecoration(padding, 0, padding, padding);
    }

    @Override
    public void addScrollListener() {
        // No scroll listener is added; the hook is used only to keep up to 10 off-screen rows
        // bound.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public LMCommonRVAdapter adapter() {
        // The adapter starts empty and is kept in mAdapter so that the bus handlers and
        // onDestroyView can reach it.
        mAdapter = new FreeAdapter(UIUtils.getContext(), new ArrayList<>());
        return mAdapter;
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause and keyed by the class's simple name, so every FreeFrg
        // instance reports as the same page.
        MobclickAgent.onPageStart(FreeFrg.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(FreeFrg.class.getSimpleName());
    }

    @Override
    public void listGoods(BaseRespose<List<FreeInfo>> baseRespose) {
        // The list reply is handed straight to the base class; the two callbacks below do nothing
        // here.
        list(baseRespose);
    }

    @Override
    public void listDetail(List<FreeInfo> freeInfos, boolean yes) {
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroyView() {
        // Adapter cleanup errors are printed and swallowed so the rest of the teardown still runs.
        // Both fields are nulled so that handlers firing later find nothing to touch.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.onDestory();
            recyclerView = null;
        }
        // The base teardown runs last, after this fragment's own views are released.
        super.onDestroyView();
    }

    @Override
    public boolean changeNest() {
        return true;
    }
}
