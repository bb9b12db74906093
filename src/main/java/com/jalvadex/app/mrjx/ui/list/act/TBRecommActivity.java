/*
 * Shows a paged list of Taobao goods recommended for one seed item, which arrives as JSON in the
 * launch bundle. onIntent parses the seed, resets to page 1 and loads, and loadDataImpl asks the
 * presenter for 30 items per page. Results come back through list, which pins the seed first on
 * code-1 responses, adds a status-bar-high spacer header once, and drops items that repeat the
 * tail of the adapter. It then hands off to listChild, which fills the adapter and sets the end
 * footer. Item taps open the detail page or, after login, a share dialog; the page view and each
 * click log analytics events.
 */
package com.jalvadex.app.mrjx.ui.list.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.enums.ActionEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.divider.IRVLoadLinearDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.list.adapter.TBRecommAdapter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.ui.main.module.TBModel;
import com.jalvadex.app.mrjx.ui.main.presenter.TBPresenter;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.action.TBSkuShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @desc 淘宝猜你喜欢列表
 **/
@Route(path = "/ui/list/act/TBRecommActivity")
public class TBRecommActivity extends IRCActivity<TBPresenter, TBModel, TBGoods> implements TBContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Seed item parsed in onIntent. loadDataImpl skips the request while it is null.
     */
    private TBGoods mTBGoods;



    /**
     * Sends the seed as JSON under INTENT_MENU. Nothing is launched when the goods or its itemId
     * is null, so launches from here always carry an item id.
     */
    public static void startAction(Activity activity, TBGoods tbGoods) {
        if (tbGoods == null || tbGoods.itemId == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_MENU", new Gson().toJson(tbGoods));
        startActionImpl(activity, bundle);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second copy when this page is already on top.
     */
    private static void startActionImpl(Activity activity, Bundle bundle) {
        ARouter.getInstance().build("/ui/list/act/TBRecommActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }

    @Override
    protected void _initListener() {

    }

    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
    }

    @Override
    public void onIntent(Bundle intent) {
        if (intent == null) return;
        String str = intent.getString("INTENT_MENU");
        // An empty or missing string keeps any earlier seed, so a launch without data reloads the
        // previous item.
        if (!TextUtils.isEmpty(str)) {
            mTBGoods = new Gson().fromJson(str, new TypeToken<TBGoods>() {
            }.getType());
        }
        if (mTBGoods != null) mTBGoods.imgsAdd0();
        // Page 1 makes listChild replace the adapter contents rather than append to them.
        mPageNo = 1;
        loadNetData();
        UmengConstant.page("GOODS_TBRECOMM_PAGE");
        umengPlatForm();
    }

    /**
     * 友盟平台
     */
    private void umengPlatForm() {
        Map<String, Object> map = new HashMap<>();
        // itemId and title are added only when a seed exists; the platform, source and type keys
        // are always sent.
        if(mTBGoods != null) {
            map.put("itemId", mTBGoods.itemId);
            map.put("title", mTBGoods.title);
        }
        map.put("plateform", "taobao");
        map.put("sourceCode", "TBGUESS");
        map.put("type", "GOODS");
        UmengConstant.onEvent("GOODS_TBRECOMM_SKU", map);
    }



    @Override
    public void loadDataImpl() {
        if(mTBGoods != null) {
            // Arguments are session id, seed item id, seed sign, an unused null slot, page number
            // and a page size of 30.
            mPresenter.listRecomm(this,
                    UserConstant.getSessionIdNull(),
                    mTBGoods.itemId,
                    mTBGoods.tbItemSign,
                    null,
                    mPageNo,
                    30);
        }
    }

    /**
     * 列表数据回调
     *
     * @param tagList 列表数据
     */
    @Override
    public void listDetail(List<TBGoods> tagList, int total, boolean hasMore) {

    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The same 12-unit dimension pads all four sides of each item.
        int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new IRVLoadLinearDecoration(padding, padding, padding, padding);
    }

    @Override
    public boolean supportRefresh() {
        // Pull-to-refresh is off, so new pages arrive only through load-more.
        return false;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        TBRecommAdapter adapter = new TBRecommAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TBGoods item, int position) {
                if(view == null || item == null) return;
                int id = view.getId();
                // A tap on the v_share view starts sharing; a tap on any other view of the row
                // opens the goods detail and logs the click.
                if (id == R.id.v_share) {
                    onAction(ActionEnum.SHARE, item);
                } else {
                    TBGoodDetailActivity.startAction(TBRecommActivity.this, null, item);
                    umengPlatFormClick(item);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods item, int position) {
                return false;
            }
        });

        return adapter;
    }

    /**
     * 友盟平台
     */
    private void umengPlatFormClick(TBGoods goods) {
        // The page event is logged before the null check, so it fires even when no goods are
        // given.
        UmengConstant.page("GOTB_TBRECOMM");
        if(goods == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", goods.itemId);
        map.put("title", goods.title);
        if(mTBGoods != null) {
            // The orignal_ keys record the seed item alongside the clicked one.
            map.put("orignal_itemId", mTBGoods.itemId);
            map.put("orignal_title", mTBGoods.title);
        }
        map.put("plateform", "taobao");
        map.put("sourceCode", "TBGUESS");
        map.put("type", "GOODS");
        UmengConstant.onEvent("GOODS_TBRECOMM_SKU", map);
    }

    private void onAction(ActionEnum action, TBGoods goods) {
        // Sharing runs inside the login callback, so it happens only after LoginManager reports
        // success; onFailed does nothing.
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                switch (action) {
                    case SHARE:
                        onShare(false, goods);
                        break;
                }
            }
            @Override
            public void onFailed() {}
        });
    }

    private void onShare(boolean mimiProgram, TBGoods menu) {
        // mimiProgram selects both the dialog class and the share utility. This page only passes
        // false, so the TBSkuShareDialog and ShareWXUtils path is the one used.
        DialogFragmentManager.getInstance().show(this, mimiProgram ? SkuTipsShareDialog.class : TBSkuShareDialog.class, menu, new IShareCallback() {
            @Override
            public void share(String type, LinkResult linkResult) {
                // The loading tip and the share call run only when the dialog returns both a type
                // and a link.
                if (!TextUtils.isEmpty(type) && linkResult != null) {
                    QMTipUtils.getInstance().showLoadingInfo(TBRecommActivity.this, null);
                    if (mimiProgram) {
                        ShareWXminiUtils.share(TBRecommActivity.this, type, menu, linkResult);
                    } else {
                        ShareWXUtils.share(TBRecommActivity.this, type, menu, linkResult);
                    }
                }
            }
        });
    }

    @Override
    public void list(BaseRespose<List<TBGoods>> respose, int code) {
        if(code == 1) {
            // A null data list is replaced by an empty one so the seed can still be shown.
            if(respose.data == null) respose.data = new ArrayList<>();
            if( mTBGoods != null) {
                // Whether the list is empty or not, the seed ends up at index 0.
                if(respose.data.isEmpty()) {
                    respose.data.add(mTBGoods);
                } else {
                    respose.data.add(0, mTBGoods);
                }
            }
            // The spacer is added only while the header container is empty, so repeated loads
            // don't stack spacers. Its height is the status bar plus qb_px_32; for example, 72 px
            // plus 96 px gives a 168 px spacer.
            if(recyclerView.getHeaderContainer() != null && recyclerView.getHeaderContainer().getChildCount() == 0) {
                try {
                    View view = new View(this);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            QMUIDisplayHelper.getStatusBarHeight(this) + UIUtils.getDimenPixel(R.dimen.qb_px_32)));
                    recyclerView.addHeaderView(view);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // On pages after the first, removes new items that match, via isSame, one of the last ten
        // adapter items. For example, with 25 items in the adapter, positions 24 down to 15 are checked.
        if(mPageNo != 1 && respose != null && respose.data != null && respose.data.size() > 0) {
            List<TBGoods> list = null;
            if(mAdapter.getAll() != null && mAdapter.getAll().size() > 0) {
                list = new ArrayList<>();
                // Items are read newest first, and Math.max keeps the lower bound at 0 when fewer
                // than ten exist; for example, 4 items check positions 3 down to 0.
                for(int i = mAdapter.getAll().size() - 1; i >= Math.max(0, mAdapter.getAll().size() - 10); i--) {
                    list.add(mAdapter.get(i));
                }
            }
            if (list != null && list.size() > 0) {
                Iterator<TBGoods> iterator = respose.data.iterator();
                try {
                    while (iterator.hasNext()) {
                        TBGoods tbGoods = iterator.next();
                        // Null entries are skipped and kept, not removed.
                        if (tbGoods == null) continue;
                        boolean existed = false;
                        for (int i = 0; i < list.size(); i++) {
                            if (tbGoods.isSame(list.get(i))) {
                                existed = true;
                                break;
                            }
                        }
                        if (existed) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException on respose.data.
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // listChild runs for every code, so responses other than code 1 still update paging state
        // and the footer.
        listChild(respose);
    }

    public void listChild(BaseRespose<List<TBGoods>> respose) {
        if(recyclerView == null) return;
        // Stops the refresh and load-more indicators before the response is examined, including
        // when it is null.
        recyclerView.setRefreshing(false);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        mPager.isReadData = true;
        if (respose != null) {
            mHasMore = respose.hasMore;
            int total = respose.total;
            // Only code "0" changes the adapter: page 1 replaces every item and later pages
            // append. An empty data list leaves the adapter untouched.
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null && respose.data.size() > 0) {
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                // Errors are toasted unless the message contains the no-result marker.
                if (!TextUtils.isEmpty(respose.errmsg) &&
                        !respose.errmsg.contains("[15:无结果]")) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }

            // With no more data, one white end footer is added if the footer container is empty;
            // while more data remains, any footer is cleared.
            if (!respose.hasMore) {
                if (footerView() && recyclerView.getFooterContainer() != null &&
                        recyclerView.getFooterContainer().getChildCount() == 0) {
                    IRCFooterView irRefcyFooterView = new IRCFooterView(UIUtils.getContext());
                    irRefcyFooterView.setTextColor(UIUtils.getColor(R.color.white));
                    recyclerView.addFooterView(irRefcyFooterView);
                }
            } else if (recyclerView.getFooterContainer() != null) {
                recyclerView.getFooterContainer().removeAllViews();
            }
        }
        if (mPager != null) {
            // isNullData follows the adapter, not the response, so an empty page 3 still leaves
            // the list visible when earlier pages filled it.
            mPager.isNullData = mAdapter.getAll() == null || mAdapter.getAll().isEmpty();
            mPager.runOnUIThread();
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected String _nullInfo() {
        return "暂无商品";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_tb_recomm;
    }

    @Override
    public void initImmersionBar() {
        // The ImmersionBar is created once and reused; the toolbar is placed under a transparent
        // status bar with light icons.
        if (mImmersionBar == null)
            mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(toolbar)
                .statusBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public boolean footerView() {
        return true;
    }

    @Override
    public void processClick(int type) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
    }

    private void initRx() {
    }

    @Override
    public void addScrollListener() {
    }
}
