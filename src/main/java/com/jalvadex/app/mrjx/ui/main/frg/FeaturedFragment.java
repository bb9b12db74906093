/*
 * Shows a paged product list that can open with up to three header rows (banners, hot-sale goods,
 * classifications), followed by feature goods, with pull-to-refresh and load-more. A first load
 * runs loadData3, then loadAllData, then the presenter's goodAllData; that callback fills the
 * three header lists, builds the recycler once and passes the feature page to goodFeatureList.
 * Later refreshes and load-more fetch only feature pages through loadNetData, so the header lists
 * stay as they were. goodFeatureList puts one blank RspGoods at the front of page one for each
 * non-empty header list. The adapter's getItemViewType maps those leading positions back to header
 * layouts from the same three lists, so the two must stay in step.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ActionManager;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.enums.FragmentTypes;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.app.mrjx.ui.base.CommonBaseFragment;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.contract.FeatureContract;
import com.jalvadex.app.mrjx.ui.main.module.FeatureModel;
import com.jalvadex.app.mrjx.ui.main.presenter.FeaturePresenter;
import com.jalvadex.app.mrjx.ui.recycler.pager.FeatureProductAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FeaturedFragment extends CommonBaseFragment<FeaturePresenter, FeatureModel>
        implements OnLoadMoreListener, OnRefreshListener, FeatureContract.View {

    /**
     * Built lazily by initRecyclerView, so it is null until the first full load and again after
     * onDestroy; onRefresh checks for that.
     */
    private IRecyclerView recyclerView;
    private FeatureProductAdapter mAdapter;
    /**
     * Header data. Whether each list is empty decides how many placeholder rows lead the list and
     * which view type each leading position gets.
     */
    private List<RspBanner> mBanners=new ArrayList<>();
    private List<RspClassification> mClassic=new ArrayList<>();
    private List<RspGoods> mHotSale=new ArrayList<>();

    @Override
    public void onLoadMore(View loadMoreView) {
        // Asks for another page only when the last response set hasMore. The page number goes up
        // before the request, and goodFeatureList steps it back if that request fails; clearing
        // the refresh flag makes goodFeatureList append rather than replace.
        if (recyclerPager.hasMore){
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            recyclerPager.pageNo++;
            loadNetData();
        }else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
        }
    }

    //初始化配置
    private void initRecyclerView(boolean isShow) {
        // The first call builds the recycler and adapter; later calls push the current header
        // lists into the adapter and redraw. isShow also switches the common container to the
        // list, which showSuccessView asks for and goodAllData does not.
        if (recyclerView==null){
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            //内容列表
            mAdapter = new FeatureProductAdapter(this.getActivity(), new ArrayList<RspGoods>(),
                    new MultiItemTypeSupport<RspGoods>() {
                        @Override
                        public int getLayoutId(int itemType) {
                            int layout;
                            switch (itemType) {
                                case 0:
                                    layout = R.layout.item_banner;
                                    break;
                                case 1:
                                    layout = R.layout.item_hotsale;
                                    break;
                                case 2:
                                    layout = R.layout.item_hotclassic;
                                    break;
                                case 3:
                                    layout = R.layout.item_feature;
                                    break;
                                default:
                                    layout = 3;
                                    break;
                            }
                            return layout;
                        }

                        @Override
                        public int getItemViewType(int position, RspGoods feature) {
                            int type = 1;
                            // A leading position is a header row only when the header lists before
                            // it decide so. For example, with no banners but hot sale and
                            // classifications present, position 0 is type 1, position 1 is type 2
                            // and position 2 onward is type 3; with all three present, positions
                            // 0, 1 and 2 are types 0, 1 and 2. This must match the placeholder
                            // counts added in goodFeatureList.
                            if (mBanners.size() > 0 && position == 0) {
                                type = 0;
                            } else if (mBanners.size() > 0 && mHotSale.size() > 0 && position == 1) {
                                type = 1;
                            } else if (mBanners.size() > 0 && mHotSale.size() > 0 && mClassic.size() > 0 && position == 2) {
                                type = 2;
                            } else if (mBanners.size() > 0 && mHotSale.size() <= 0 && mClassic.size() > 0 && position == 1) {
                                type = 2;
                            } else if (mBanners.size() <= 0 && mHotSale.size() > 0 && position == 0) {
                                type = 1;
                            } else if (mBanners.size() <= 0 && mHotSale.size() <= 0 && mClassic.size() > 0 && position == 0) {
                                type = 2;
                            } else if (mBanners.size() <= 0 && mHotSale.size() > 0 && mClassic.size() > 0 && position == 1) {
                                type = 2;
                            } else {
                                type = 3;
                            }
                            return type;
                        }
                    });
            // The DATA subscription compares detail.getKey() with this key, so it acts only on
            // details carrying it.
            mAdapter.setKey("FeaturedFragment");
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            recyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setBanners(mBanners);
            mAdapter.setClassics(mClassic);
            mAdapter.setHotSale(mHotSale);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (isShow) {
            commonPager.changeViewTo(recyclerView);
        }
    }

    @Override
    protected View createRootView() {
        return commonPager.mCommonContainer;
    }

    @Override
    protected void initView() {
        // The host activity's RxManager is created here if absent; the cast requires the host to
        // be MainActivity. The subscriptions below go on this fragment's own RxManager, made anew
        // in onCreateView and cleared in onDestroyView, so they end with this view.
        if (((MainActivity)this.getActivity()).mRxManager==null){
            ((MainActivity)this.getActivity()).mRxManager=new RxManager();
        }
        if (((MainActivity)this.getActivity()).mRxManager!=null){
            // A FEATURED value on FragmentTYPE scrolls the list back to its top. Other values, and
            // events that arrive before the recycler exists, are ignored.
            mRxManager.on("FragmentTYPE", new Action1<FragmentTypes>() {
                @Override
                public void call(FragmentTypes fragmentTypes) {
                    if (fragmentTypes!=null){
                        if (FragmentTypes.FEATURED == fragmentTypes && recyclerView != null) {
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    }
                }
            });
        }

        if (((MainActivity)this.getActivity()).mRxManager!=null){
            // Any non-null login status, true or false, reloads feature page one. onRefresh
            // returns early if the list is not built yet, and the header lists are not fetched
            // again.
            mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean!=null){
                        FeaturedFragment.this.onRefresh();
                    }
                }
            });
        }

        if (((MainActivity)this.getActivity()).mRxManager!=null){
            // Receives a changed product for this list. GOODS replaces the adapter row at the
            // given position unchanged. HOTSALE and HOTSEARCH update the mHotSale entry at that
            // index, then replace the single hot-sale header row, which sits at adapter position 1
            // after a banner row or at 0 without one.
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail detail) {
                    if (detail!=null){
                        if (TextUtils.equals(detail.getKey(),"FeaturedFragment")){
                            switch (detail.getType()){
                                case GOODS:
                                    int pos1 = detail.getPosition();
                                    RspGoods rspGoods = detail.getGoods();
                                    mAdapter.replaceAt(pos1, rspGoods);
                                    break;
                                case HOTSALE:
                                    int pos2 = detail.getPosition();
                                    RspGoods rspGoods1 = detail.getGoods();
                                    // The index must fall inside mHotSale; null goods or an
                                    // out-of-range index are dropped without any change.
                                    if (rspGoods1!=null&&pos2>=0&&pos2<mHotSale.size()){
                                        mHotSale.set(pos2, rspGoods1);
                                        mAdapter.replaceAt(mBanners.size() > 0 ? 1 : 0,rspGoods1);
                                    }

                                    break;
                                case HOTSEARCH:
                                    int pos3 = detail.getPosition();
                                    RspGoods rspGoods2 = detail.getGoods();
                                    if (rspGoods2!=null&&pos3>=0&&pos3<mHotSale.size()){
                                        mHotSale.set(pos3, rspGoods2);
                                        mAdapter.replaceAt(mBanners.size() > 0 ? 1 : 0,rspGoods2);
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Marks the read as failed before the common pager is asked to update its state.
        commonPager.isReadData = false;
        commonPager.runOnUiThread();
    }

    @Override
    public void onRefresh() {
        // Before the first full load has built the list, there is nothing to refresh.
        if (mAdapter == null || recyclerView == null) {
            return;
        }
        // The refresh flag plus page 1 make goodFeatureList replace the whole list and re-add the
        // header placeholders instead of appending.
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    private void loadNetData() {
        // Fetches only the feature page for the current page number with the session id; header
        // data is not requested here.
        mPresenter.goodFeatureList(recyclerPager.pageNo, true, UserInfoConstant.getSessionId());
    }
    private void loadAllData(){
        // A full load always starts at page one, and its result arrives in goodAllData.
        recyclerPager.pageNo=1;
        mPresenter.goodAllData(true,recyclerPager.pageNo,true,true, UserInfoConstant.getSessionId());
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected void showSuccessView() {
        // Builds or refreshes the list and makes it the visible view.
        initRecyclerView(true);
    }

    @Override
    protected int getNullLayoutTop() {
        return -1;
    }

    @Override
    protected String getNullInfo() {
        return "暂时还没有该类型的商品哟";
    }

    @Override
    protected void loadData3() {
        loadAllData();
    }

    @Override
    protected void handleClick(int resId) {

    }

    @Override
    public void goodCategorys(List<RspClassification> class1) {

    }

    @Override
    public void goodStore(BaseRespose<List<RspStore>> data) {

    }

    @Override
    public void goodHotSaleList(BaseRespose<List<RspGoods>> data) {

    }

    @Override
    public void goodAllData(BaseRespose<List<RspBanner>> bannersRsp,
                            List<RspClassification> classicRsp,
                            BaseRespose<List<RspGoods>> hotSaleRsp,
                            BaseRespose<List<RspGoods>> featureRsp) {
        // A header list is replaced only by a successful, non-empty response. A failed or empty
        // response leaves the previous entries in place.
        if (bannersRsp!=null&&TextUtils.equals("0",bannersRsp.code)){
            if (bannersRsp.data!=null&&bannersRsp.data.size()>0){
                mBanners.clear();
                mBanners.addAll(bannersRsp.data);
            }
        }
        if (hotSaleRsp!=null&&TextUtils.equals("0",hotSaleRsp.code)){
            if (hotSaleRsp.data!=null&& hotSaleRsp.data.size()>0){
                mHotSale.clear();
                mHotSale.addAll(hotSaleRsp.data);
            }
        }

        if (classicRsp!=null&&classicRsp.size()>0){
            mClassic.clear();
            mClassic.addAll(classicRsp);

        }
        // On the first call this builds the recycler, so goodFeatureList has an adapter to fill.
        // On later calls it only pushes the lists to the adapter, without switching the view.
        initRecyclerView(false);
        goodFeatureList(featureRsp);
    }

    @Override
    public void goodFeatureList(BaseRespose<List<RspGoods>> data) {
        // Set on every response, including failed ones, before the pager is told to update.
        commonPager.isReadData=true;
        if (data!=null&& TextUtils.equals("0",data.code)&&data.data!=null){
            recyclerPager.hasMore = data.hasMore;
            recyclerPager.total = data.total;
            // An empty first page means the empty state, whatever the refresh flag says.
            if (data.data.size() == 0 && recyclerPager.pageNo == 1) {
                recyclerView.setRefreshing(false);
                mAdapter.getPageBean().setRefresh(false);
                commonPager.isNullData = true;
            } else if (mAdapter.getPageBean().isRefresh()) {
                recyclerView.setRefreshing(false);
                // One blank RspGoods goes in front for each non-empty header list. For example,
                // with banners and classifications but no hot sale, two placeholders go in, so a
                // 10-item page becomes 12 rows: position 0 banner, 1 classification, 2 to 11
                // feature.
                if (mBanners.size() > 0&&mHotSale.size()>0&&mClassic.size()>0) {
                    data.data.add(0, new RspGoods());
                    data.data.add(1, new RspGoods());
                    data.data.add(2, new RspGoods());
                }else if (mBanners.size() <= 0 && mHotSale.size() >0&&mClassic.size()>0) {
                    data.data.add(0, new RspGoods());
                    data.data.add(1, new RspGoods());
                }
                else if (mBanners.size() > 0 && mHotSale.size() <=0&&mClassic.size()>0) {
                    data.data.add(0, new RspGoods());
                    data.data.add(1, new RspGoods());
                }
                else if (mBanners.size() > 0 && mHotSale.size() >0&&mClassic.size()<=0) {
                    data.data.add(0, new RspGoods());
                    data.data.add(1, new RspGoods());
                }else if (mBanners.size() > 0 && mHotSale.size() <=0&&mClassic.size()<=0) {
                    data.data.add(0, new RspGoods());
                }
                else if (mBanners.size() <= 0 && mHotSale.size() >0&&mClassic.size()<=0) {
                    data.data.add(0, new RspGoods());
                }
                else if (mBanners.size() <= 0 && mHotSale.size() <=0&&mClassic.size()>0) {
                    data.data.add(0, new RspGoods());
                }
                // replaceAll drops earlier pages, so the page counter goes back to 1.
                mAdapter.replaceAll(data.data);
                recyclerPager.pageNo = 1;
                commonPager.isNullData = false;
            } else {
                // A non-empty later page is appended; an empty one sets the footer to the end
                // state.
                if (data.data.size() > 0) {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(data.data);
                } else {
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
                commonPager.isNullData = false;
            }
        }else {
            // On a failed or malformed response the spinner stops and the refresh flag is cleared.
            // A failed load-more restores the page number; any other failure shows the empty state.
            recyclerView.setRefreshing(false);
            if (!mAdapter.getPageBean().isRefresh() && recyclerPager.pageNo > 1) {
                recyclerPager.pageNo--;
                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            } else {
                commonPager.isNullData=true;
            }
            mAdapter.getPageBean().setRefresh(false);
        }
        commonPager.runOnUiThread();
    }

    @Override
    public void bannerList(BaseRespose<List<RspBanner>> data) {

    }

    @Override
    public void onDestroy() {
        // After the base teardown, the adapter is released and the header lists are emptied and
        // dropped.
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView = null;
        }
        ActionManager.onNormalDestry();
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (mBanners!=null){
            mBanners.clear();
            mBanners=null;
        }
        if (mHotSale!=null){
            mHotSale.clear();
            mHotSale=null;
        }
        if (mClassic!=null){
            mClassic.clear();
            mClassic=null;
        }
    }
}
