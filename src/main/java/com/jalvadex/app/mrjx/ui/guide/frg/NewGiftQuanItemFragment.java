/*
 * Shows a paged goods list for one coupon. The coupon and its tab index come in through the
 * constructor and are saved into the arguments, and initView restores them when the fragment is
 * created through the no-argument constructor. loadDataImpl asks the presenter for goods in the
 * coupon's discountStart to discountEnd range, and listGoods passes the results to the base list.
 * A "NEWGIFT_ITEM_REFRESH" event reloads from page 1 only when its value equals this fragment's
 * index, so several instances can share one event. Tapping a product goes through the login
 * callback before the detail page opens.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.app.mrjx.bean.svo.NewGiftQuan;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.adapter.NGiftQuanGoodsAdapter;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftQuanContact;
import com.jalvadex.app.mrjx.ui.guide.module.NewGiftQuanModel;
import com.jalvadex.app.mrjx.ui.guide.presenter.NewGiftQuanPresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人福利-其他券
 */
public class NewGiftQuanItemFragment <T> extends IRCFragment<NewGiftQuanPresenter, NewGiftQuanModel, Goods> implements NewGiftQuanContact.View {
    private NewGiftQuan mNewGiftQuan;
    private int mCurrentIndex;
    /**
     * Data that is not a NewGiftQuan leaves mNewGiftQuan null, which is still written to the
     * arguments, so loadDataImpl then loads nothing.
     */
    public <T> NewGiftQuanItemFragment(T data,int curIndex) {
        if(data!=null&&data instanceof NewGiftQuan){
            mNewGiftQuan = (NewGiftQuan)data;
        }
        mCurrentIndex = curIndex;
        // Arguments survive the framework recreating the fragment, whereas plain fields do not.
        Bundle args = new Bundle();
        args.putParcelable("QUAN", mNewGiftQuan);
        args.putInt("INDEX", curIndex);
        setArguments(args);
    }

    /**
     * The framework uses this constructor when it recreates the fragment; the fields stay empty
     * until initView reads the arguments.
     */
    public NewGiftQuanItemFragment() {
    }

    @Override
    protected void initView() {
        // Arguments are read only when the field is still null, so an instance built with data
        // keeps the object it was given.
        if (mNewGiftQuan == null && getArguments() != null) {
            mNewGiftQuan = getArguments().getParcelable("QUAN");
            mCurrentIndex = getArguments().getInt("INDEX");
        }
        initRx();
    }

    /**
     * 刷新初始化
     */
    private void initRx() {
        mRxManager.on("NEWGIFT_ITEM_REFRESH", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer integer) {
                if (integer != null) {
                    // The Integer is unboxed for the comparison; for example, an event of 2
                    // reloads only the fragment created with curIndex 2.
                    if (integer == mCurrentIndex) {
                        mPageNo = 1;
                        startLoading();
                    }
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        if (mNewGiftQuan != null) {
            // The second argument is null; the discount bounds select the goods, and results come
            // in pages of 10.
            mPresenter.listGoods(UserConstant.getSessionIdNull(),null,
                    mNewGiftQuan.discountStart, mNewGiftQuan.discountEnd,
                    mPageNo, 10);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int lr = UIUtils.getDimenPixel(R.dimen.qb_px_12);//divider - leftRight
        int top = 0;//divider - top
        int bot = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        int vline = UIUtils.getDimenPixel(R.dimen.qb_px_10);

        return new IRCLinearDecoration(lr, top, lr, bot, vline);
    }

    @Override
    public void addScrollListener() {
        if (recyclerView != null) {
            // Keeps up to 10 off-screen item views cached. No scroll listener is added here.
            recyclerView.setItemViewCacheSize(10);
        }
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        NGiftQuanGoodsAdapter adapter = new NGiftQuanGoodsAdapter(UIUtils.getContext(), new ArrayList<Goods>());
        adapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Goods goods, int position) {
                if (goods == null || view == null) {
                    return;
                }
                // The detail page opens only from onSucess; onFailed does nothing.
                LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
                    @Override
                    public void onSucess() {
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NEWGIFT.value(), goods);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Goods goods, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public View specialFootView() {
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public boolean supportRefresh() {
        return true;
    }

    @Override
    public boolean supportLoad() {
        return true;
    }

    @Override
    protected void processClick(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(NewGiftQuanItemFragment.class.getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NewGiftQuanItemFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        onLoadMore(null);
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void listGoods(BaseRespose<List<Goods>> listBaseRespose) {
        // Goods responses go to the base list; listSKU and listDetail are ignored by this
        // fragment.
        list(listBaseRespose);
    }

    @Override
    public void listSKU(BaseRespose<List<NewGiftCoupon>> listBaseRespose) {

    }

    @Override
    public void listDetail(List<Goods> goodsList, int pageNo, boolean noMore) {

    }

    @Override
    public void showErrorTip(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
