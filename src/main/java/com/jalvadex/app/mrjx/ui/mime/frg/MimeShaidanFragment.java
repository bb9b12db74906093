/*
 * Shows the user's shaidan entries as a paged, refreshable list and keeps each entry's audit
 * status in step with app events. Paging comes from IRCFragment: loadDataImpl asks the presenter
 * for page mPageNo, and the result arrives in listMyComment, which passes it to the base list. Two
 * RxManager events, ORDER_COMMENT and JPUSH_SHAIDAN, find the matching entry with indexOf and
 * rewrite its auditStatus through notifyItem. The media watcher helper must be set before
 * adapter() first runs, because the adapter is built only once.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeShaidanListAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.OrderCommentContract;
import com.jalvadex.app.mrjx.ui.mime.module.MimeShaidanModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimeShaidanPresenter;
import com.jalvadex.app.mrjx.util.order.ShaiDanManager;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单(订单评论)
 */
public class MimeShaidanFragment extends IRCFragment<MimeShaidanPresenter, MimeShaidanModel, Shaidan> implements OrderCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Read only in adapter(), and only when that method creates the adapter. A helper set after
     * the first call never reaches the list.
     */
    private MediaWatcherHelperImpl mMediaWatcherHelper;

    public void setMediaWatcherHelper(MediaWatcherHelperImpl watcherHelper) {
        mMediaWatcherHelper = watcherHelper;
    }

    @Override
    protected void initView() {
        initRx();
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    private void initRx() {
        // The payload is compared against each entry's own id (byMapping false), and a match
        // always gets auditStatus 1.
        mRxManager.on("ORDER_COMMENT", new RxCusmer<Long>() {
            @Override
            public void cusmer(Long index) {
                if (index == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
                    return;
                }
                int position = indexOf(index, false);
                notifyItem(position, 1);
            }
        });
        // Messages of any other notify type are dropped. This path skips the adapter checks
        // because indexOf returns -1 when the adapter or its list is missing, and notifyItem stops
        // on a negative position.
        mRxManager.on("JPUSH_SHAIDAN", new RxCusmer<JDJPushMSG>() {
            @Override
            public void cusmer(JDJPushMSG index) {
                if (index == null) {
                    return;
                }
                if (index.type != NotifyType.shaidan.getValue()) {
                    return;
                }
                int position = indexOf(index.mappingId, true);
                // A message without auditStatus falls back to 1, the same value the ORDER_COMMENT
                // path writes.
                int status = index.auditStatus != null ? index.auditStatus : 1;
                notifyItem(position, status);
            }
        });
    }

    private void notifyItem(int position, int status) {
        // Rejects the -1 "not found" result and any stale position beyond the current list. For
        // example, with 3 entries, position 3 is ignored.
        if (position < 0) {
            return;
        }
        if (position >= mAdapter.getAll().size()) {
            return;
        }
        Shaidan shaidan = mAdapter.getAll().get(position);
        if (shaidan != null) {
            shaidan.auditStatus = status;
        }
        mAdapter.notifyItemChanged(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scans linearly, skips null entries and returns the first match. A null or non-positive id
     * returns -1 at once. Example: for entries [A, null, B] where B matches, the scan skips index
     * 1 and returns 2.
     */
    private int indexOf(Long id, boolean byMapping) {
        if (id == null || id <= 0) {
            return -1;
        }
        if (mAdapter == null) {
            return -1;
        }
        if (mAdapter.getAll() == null || mAdapter.getAll().isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            Shaidan bean = mAdapter.getAll().get(i);
            if (bean == null) {
                continue;
            }
            if (bean.isSameId(id, byMapping)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void loadDataImpl() {
        // Always asks for pages of 20. mPageNo is the paging counter kept by the base class.
        mPresenter.listMyComment(UserConstant.getSessionIdNull(), mPageNo, 20);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The same qb_px_12 size is passed as three of the four decoration arguments, and the
        // second is 0.
        int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearBottomDecoration(padding, 0, padding, padding);
    }

    @Override
    public void addScrollListener() {
    }

    @Override
    public View specialFootView() {
        return null;
    }

    @Override
    public void listDetail(List<Shaidan> shaidans, int pageNo, boolean hasNext) {

    }

    @Override
    public void processClick(int position) {

    }

    @Override
    protected String nullInfo() {
        return "暂无内容";
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // Created lazily, so repeated calls return the same adapter with its click listener and
        // media callback already attached.
        if (mAdapter == null) {
            mAdapter = new MimeShaidanListAdapter(UIUtils.getContext(), new ArrayList<>());
            //设置点击监听
            mAdapter.setOnItemClickListener(new OnItemClickListener<Shaidan>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Shaidan shaidan, int position) {
                    if (view == null) {
                        return;
                    }
                    if (shaidan == null) {
                        return;
                    }
                    // A tap on the v_edit view opens the editor, passing this class's simple name.
                    // A tap anywhere else on the entry opens the detail screen.
                    if (view.getId() != R.id.v_edit) {
                        //点击进入晒单详情
                        ShaidanDetailActivity.startAction(getActivity(), shaidan);
                    } else {
                        //点击编辑
                        ShaiDanManager.getInstance().startEdit((AppCompatActivity) getActivity(), UserConstant.getSessionIdNull(), shaidan, MimeShaidanFragment.class.getSimpleName());
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Shaidan shaidan, int position) {
                    return false;
                }
            });

            if (mMediaWatcherHelper != null) {
                ((MimeShaidanListAdapter) mAdapter).setIMediaOpenCallback(mMediaWatcherHelper.mIMediaOpenCallback);
            }
        }
        return mAdapter;
    }


    @Override
    public void listMyComment(BaseRespose<List<Shaidan>> respose) {
        // The response is handed straight to the base list handling, which deals with paging and
        // empty results.
        list(respose);
    }

    @Override
    public void showErrorTip(String msg) {
        // The message itself is not shown. Only the pager's isReadData flag is cleared, and its
        // runOnUiThread is called.
        if (mPager != null) {
            mPager.isReadData = false;
            mPager.runOnUiThread();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(MimeShaidanFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(MimeShaidanFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // The adapter teardown is wrapped in try so that an exception there still lets the
            // recycler view, the LoadingUtils teardown and super.onDestroy run.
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
        LoadingUtils.onDestory();
        super.onDestroy();
    }
}
