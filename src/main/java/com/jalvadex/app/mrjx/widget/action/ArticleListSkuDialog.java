/*
 * Shows the SKU entries of a Zhm payload as a vertical list inside a CommLayout, which switches
 * between loading, empty and content states. initView creates the swipe manager and then
 * initPager, which wires the layout callback and starts loading only when the payload casts to
 * Zhm. The callback's loadData builds the list and adapter, filters the payload into SKU items and
 * reports whether anything was found. Its showSuccess makes the list the visible child. Tapping an
 * item opens one of three detail screens, chosen by which item field is set; the backdrop and the
 * close icon both dismiss.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.smartswipe.SmartSwipeViewManager;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.adapter.ArticleSkuAdapter;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的SKU列表
 */
public class ArticleListSkuDialog extends BaseDialogFragment {
    /**
     * Views bound from d_article_listsku by the view binding class; root and iv_close both dismiss
     * the dialog, and container is the view the swipe manager drives.
     */
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Holds the loading, empty and content states; initRecyclerView stores the list in its success
     * field.
     */
    @BindView(R.id.pager)
    CommLayout mPager;

    /**
     * Created on the first initRecyclerView call and reused after that.
     */
    protected ILoadRecyclerView recyclerView;
    /**
     * showSku reads this adapter to set the empty flag, so it must exist before showSku runs;
     * loadNetData builds it first.
     */
    private ArticleSkuAdapter mAdapter;
    /**
     * Created once in initView and released and cleared in onDestroyView.
     */
    private SmartSwipeViewManager mSmartSwipeManager;


    /**
     * Returns the payload as Zhm, or null when there is no payload or it is not a Zhm;
     * startLoading and loadSku both treat null as nothing to show.
     */
    @Override
    public Zhm forceConvert() {
        if(mGoods==null){
            return null;
        }
        try {
            return (Zhm)mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // The guard keeps a single manager if initView runs again.
        if (mSmartSwipeManager == null) {
            mSmartSwipeManager = new SmartSwipeViewManager(this, container);
        }
        initPager();
    }

    /**
     * 动态布局管理，加载中，空，错误，成功
     */
    private void initPager() {
        mPager.setICommCallback(new ICommCallback() {
            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public String nullInfo() {
                return null;
            }

            @Override
            public int nullLayoutTop() {
                return 0;
            }

            // Builds the list and adapter without showing them, then fills them from the payload.
            @Override
            public void loadData() {
                loadNetData();
            }

            // Reuses the existing list and adapter and only switches the visible view.
            @Override
            public void showSuccess() {
                initRecyclerView(true);
            }
        });
        startLoading(); // 开始加载
    }

    /**
     * 开始加载
     */
    private void startLoading() {
        // With no Zhm payload, loading never starts and the pager keeps its current state.
        if (mPager != null && forceConvert()!=null) {
            // Marks the data as unread; loadSku sets the flag back to true before it reports the
            // result.
            mPager.isReadData = false;
            mPager.dynamic();
        }
    }

    private void loadNetData() {
        // Passing false builds the adapter without changing the view, because showSku in loadSku
        // needs the adapter.
        initRecyclerView(false);
        loadSku();
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
            case R.id.root:
                onDismiss();
                break;
        }
    }

    /**
     * 加载SKU列表
     */
    private void loadSku() {
        // Keeps only items whose itemType equals the SKU value; for example, items typed SKU,
        // other and SKU give a list of two. When the payload or its item list is null, skuList
        // stays null and showSku treats it as empty.
        Zhm zhm = forceConvert();
        List<ArticleItem> skuList = null;
        if (zhm != null && zhm.item != null) {
            skuList = new ArrayList<>();
            for (ArticleItem item : zhm.item) {
                if (item.itemType == ArticleItemEnum.SKU.value()) { // 仅取出SKU类型
                    skuList.add(item);
                }
            }
        }
        // The flag is set before showSku so that the pager sees finished data when it refreshes.
        mPager.isReadData = true;
        showSku(skuList);
    }
    /**
     * 显示SKU
     */
    private void showSku(List<ArticleItem> skuList) {
        // A null or empty list leaves the adapter as it is, so items already shown stay; the empty
        // flag below comes from the adapter, not from this argument.
        if (skuList != null && skuList.size() > 0) {
            mAdapter.replaceAll(skuList);
        }
        if (mPager != null) {
            // isNullData is true when the adapter holds no items; runOnUIThread then lets the
            // pager show the empty or the content state.
            mPager.isNullData = mAdapter.getAll()==null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();

        }
    }

    /**
     * 初始化SKU
     */
    private void initRecyclerView(boolean changeView) {
        if (mPager == null) {
            return;
        }
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createSingleLoad();
            recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false));
            int space = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            recyclerView.addItemDecoration(new LinearDecoration(0, 0, 0, space));
            recyclerView.setHasFixedSize(true);
            // Load-more is off and no listener is set, so the list shows only what loadSku
            // supplies.
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setOnLoadMoreListener(null);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener(UIUtils.getContext()));
            // Registers the list as the pager's content view.
            mPager.success = recyclerView;
        }
        if (mAdapter == null) {
            // The adapter starts with an empty list, and replaceAll in showSku fills it.
            mAdapter = new ArticleSkuAdapter(UIUtils.getContext(), new ArrayList<>());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItem>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, ArticleItem tmpBean, int position) {
                    // Checks tbItem first, then pddGoods; otherwise it opens the generic detail
                    // screen with the payload's pUserId, or with null when the payload is not a
                    // Zhm.
                    Zhm atl = forceConvert();
                    if (tmpBean.tbItem != null) {
                        TBGoodDetailActivity.startAction(getActivity(), null, tmpBean.tbItem);
                    }else if (tmpBean.pddGoods != null) {
                        PddDetailActivity.startAction(getActivity(), tmpBean.pddGoods);
                    } else {
                        Long pUserId = atl != null ? atl.pUserId() : null;
                        GoodDetailActivity.startAction(getActivity(), tmpBean, pUserId);
                    }
                }
                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, ArticleItem t, int position) {
                    return false;
                }
            });
        }
        // Only the showSuccess path passes true.
        if (changeView && mPager != null) {
            mPager.changeViewTo(recyclerView);
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    public void onDismiss() {
        if (mSmartSwipeManager != null) {
            // Starts the smooth swipe animation before the base class dismisses.
            mSmartSwipeManager.smoothTopOpen();//以平滑先方式弹到弹出
        }
        super.onDismiss();
    }

    @Override
    public void onDestroyView() {
        if (mSmartSwipeManager != null) {
            // Clearing the field lets initView create a new manager if the view is built again.
            mSmartSwipeManager.onDestory();
            mSmartSwipeManager = null;
        }
        super.onDestroyView();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_article_listsku;
    }
}
