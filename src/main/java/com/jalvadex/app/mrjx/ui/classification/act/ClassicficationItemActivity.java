/*
 * Shows the goods of one category as a paged list with pull-to-refresh and load-more. startAction
 * passes the category as the "classic" extra. initView builds the state pagers and the container,
 * then asks the presenter for the first page together with the special items. Replies reach
 * goodFullList and goodList, which fill the adapter, update the paging fields and set
 * CommonPager's flags before runOnUiThread picks the empty, list or error view. A "DATA" event
 * carrying this class's simple name as its key replaces a single goods item or special item in
 * place.
 */
package com.jalvadex.app.mrjx.ui.classification.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.ui.base.CommonPager;
import com.jalvadex.app.mrjx.ui.base.IRecyclerPager;
import com.jalvadex.app.mrjx.ui.classification.contract.ClassificationContract;
import com.jalvadex.app.mrjx.ui.classification.module.ClassificationModel;
import com.jalvadex.app.mrjx.ui.classification.presenter.ClassificationPresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.pager.ClassificationAdapter;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.base.BaseMainActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *
 * desc：分类详情页
 */
public class ClassicficationItemActivity extends BaseMainActivity<ClassificationPresenter,ClassificationModel> implements  OnLoadMoreListener, OnRefreshListener,ClassificationContract.View {

    @Bind(R.id.ll_root)
    LinearLayout ll_root;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;


    /**
     * Its container is the only child this screen adds to ll_root; the list, empty, error and
     * loading views all go inside it.
     */
    protected CommonPager commonPager;//状态管理
    /**
     * Created once, on the first initRecyclerView call.
     */
    protected IRecyclerView recyclerView;//通用recyclerview

    private ClassificationAdapter mAdapter;
    protected  IRecyclerPager recyclerPager;
    private RspClassification mClassification;
    /**
     * Set from the first list of goodFullList when that list is non-empty; while it is non-null,
     * adapter row 0 is the special row.
     */
    private List<RspGoods> mSpecials;


    /**
     * With extras present, it requests page 1 and the specials through goodFullList. If "classic"
     * is missing, the category id sent is null.
     */
    private void initData(){
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                mClassification  = (RspClassification) intent.getExtras().getSerializable("classic");
                // Reset before the request, so later load-more pages count up from 1.
                recyclerPager.pageNo=1;
                mPresenter.goodFullList(1,false,true,mClassification==null?null:mClassification.getId(),null,UserInfoConstant.getSessionId());
                if(mClassification!=null&& !TextUtils.isEmpty(mClassification.getName())){
                    tv_title.setText(mClassification.getName());
                }
                return;
            }
        }
        // With no extras, no request is sent and the list is shown at once with no rows.
        commonPager.showSuccess();
    }
    /**
     * The first call creates and wires the list. Later calls only pass the current specials to the
     * adapter and redraw it. The flag also puts the list into the container; goodFullList passes
     * false because the switch of view comes later through runOnUiThread.
     */
    private void initRecyclerView(boolean setContaiview){
        if(recyclerView==null){

            recyclerView= IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);

            // Example: with specials, position 0 uses item_special and positions 1 onward use
            // item_feature; without specials every row uses item_feature.
            mAdapter=new ClassificationAdapter(this,new ArrayList<RspGoods>(),new MultiItemTypeSupport<RspGoods>(){
                @Override
                public int getItemViewType(int position, RspGoods o) {
                    if(mSpecials!=null&&position==0){
                        return 1;
                    }
                    return 2;
                }

                @Override
                public int getLayoutId(int itemType) {
                    int layoutId=2;
                    switch (itemType){
                        case 1:
                            layoutId=R.layout.item_special;
                            break;
                        case 2:
                            layoutId=R.layout.item_feature;
                            break;
                    }
                    return layoutId;
                }
            });
            // The same simple name is compared with the key of each DATA event below.
            mAdapter.setKey(ClassicficationItemActivity.class.getSimpleName());
            mAdapter.setSpecial(mSpecials);

            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerPager.mLoadMoreFooterView= (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();

            recyclerView.setAdapter(mAdapter);

        }else{
            mAdapter.setSpecial(mSpecials);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if(setContaiview){
            commonPager.changeViewTo(recyclerView);
        }

    }

    private void initUI() {
        FontManager.setTextDefualtFont(tv_title);
        // Both pagers are abstract, so empty or minimal anonymous subclasses are created here.
        recyclerPager=new IRecyclerPager() {
        };
        commonPager =new CommonPager() {
            @Override
            public void loadData() {
                loadNetData();
            }

            @Override
            public void showSuccess() {
                initRecyclerView(true);
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public String nullInfo() {
                // The empty message names the category when it has a name, and uses a general
                // message otherwise.
                if(mClassification!=null&& !TextUtils.isEmpty(mClassification.getName())){
                    return "暂时没有"+mClassification.getName()+"类型的商品哟";
                }
                return "暂时没有该类型的商品哟";
            }

            @Override
            public int nullLayoutTop() {
                // -1 makes showEmptyLayout keep the empty view's own layout.
                return -1;
            }
        };
        // The container is stretched to fill ll_root, so every state view takes the whole area
        // below the toolbar.
        ll_root.addView( commonPager.mCommonContainer);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        commonPager.mCommonContainer.setLayoutParams(params);
        commonPager.mCommonContainer.requestLayout();

        if(mRxManager!=null){
            mRxManager.on("DATA", new Action1<RspProductDetail>() {
                @Override
                public void call(RspProductDetail rspProductList) {
                    if(rspProductList!=null){
                        if(TextUtils.equals(rspProductList.getKey(),ClassicficationItemActivity.class.getSimpleName())){
                            switch (rspProductList.getType()){
                                case GOODS:
                                    int goodPsition=rspProductList.getPosition();
                                    RspGoods goodG=rspProductList.getGoods();
                                    mAdapter.replaceAt(goodPsition,goodG);
                                    break;
                                // Example: position 2 with three specials sets mSpecials[2] and
                                // then replaces adapter row 0, the single special row. Positions
                                // outside the list are ignored.
                                case SPECIAL:
                                    int position=rspProductList.getPosition();
                                    RspGoods good=rspProductList.getGoods();
                                    if(mSpecials!=null&&position>=0&&position<mSpecials.size()){
                                        mSpecials.set(position,good);
                                        mAdapter.replaceAt(0,good);
                                    }
                                    break;
                            }
                        }

                    }
                }
            });
        }

    }

    /**
     * 请求数据
     */
    private void loadNetData(){
        // Requests only the goods list, for whatever pageNo the caller has set: onRefresh sets it
        // to 1, onLoadMore raises it, and a retry reuses it.
        mPresenter.goodList(recyclerPager.pageNo,false,mClassification==null?null:mClassification.getId(),null,UserInfoConstant.getSessionId());
    }

    /**
     * The category is stored under "classic", the key initData reads.
     */
    public static void startAction(Activity activity, RspClassification mClassification){
        if(activity!=null){
            Intent intent=new Intent(activity, ClassicficationItemActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("classic", mClassification);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_classic_item;
    }

    @Override
    public void goodCategorys(List<RspClassification> data) {

    }

    @Override
    public void goodFullList(BaseRespose<List<RspGoods>> data, BaseRespose<List<RspGoods>> data2) {
        if(data!=null&&data.data!=null&&data.data.size()>0){
            mSpecials=data.data;
        }
        initRecyclerView(false);
        goodList(data2);
    }

    @Override
    public void goodList(BaseRespose<List<RspGoods>> data) {
        // Any reply counts as read. The posted result then shows empty when data.data is null or
        // empty on the first page, and success otherwise. The error view comes only through showErrorTip.
        commonPager.isReadData=true;
        // Any code other than "0" leaves the adapter and paging fields unchanged, but the state
        // decision below still runs.
        if (data!=null&&TextUtils.equals("0", data.code)) {
            if (data.data!=null){
                recyclerPager.hasMore=data.hasMore;
                recyclerPager.total=data.total;

                // On refresh, a blank RspGoods placeholder at index 0 takes the special row.
                // Example: 10 goods plus specials make 11 rows.
                if(mAdapter.getPageBean().isRefresh()){
                    recyclerView.setRefreshing(false);
                    if(mSpecials!=null&&mSpecials.size()>0){
                        data.data.add(0,new RspGoods());
                    }
                    mAdapter.replaceAll(data.data);
                    recyclerPager.pageNo=1;
                }else{
                    // A non-empty later page is appended and the footer hidden; an empty page
                    // shows the THE_END footer.
                    if(data.data.size()>0){
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        mAdapter.addAll(data.data);
                    }else{
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        }
        if((data!=null&&data.data!=null&&data.data.size()>0)||recyclerPager.pageNo>1){
            commonPager.isNullData=false;
            // A failed later page steps pageNo back, so the next load-more asks for it again.
            if(recyclerPager.pageNo>1&&(data==null||!TextUtils.equals("0", data.code)||data.data==null)) recyclerPager.pageNo--;
        }else{
            recyclerView.setRefreshing(false);
            // Clearing the refresh flag makes the next reply append unless onRefresh sets the flag
            // again.
            mAdapter.getPageBean().setRefresh(false);
            commonPager.isNullData=true;
        }
        // On success this calls showSuccess again, which puts the same list back into the
        // container, even after a load-more.
        commonPager.runOnUiThread();
    }

    @Override
    public void goodSpecialList(BaseRespose<List<RspGoods>> data) {

    }

    @Override
    public void initListener(){
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI must run first, because initData uses recyclerPager, commonPager and the
        // presenter callbacks need the adapter built from them.
        initUI();
        initData();
    }


    @Override
    public void onLoadMore(View view) {
        // hasMore comes from the last successful reply; when it is false no request is sent, a
        // toast is shown and refreshing stops.
        if(recyclerPager.hasMore){
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Raised before the request; goodList steps it back if that page fails.
            recyclerPager.pageNo++;
            loadNetData();
        }else{
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag makes goodList replace all rows instead of appending.
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo=1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId){
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Marking the data unread makes the posted result show the error view, even when an older
        // page is already on screen. Its retry reloads the current pageNo.
        commonPager.isReadData=false;
        commonPager.runOnUiThread();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
