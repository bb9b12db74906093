/*
 * Shows a refreshable, paged list of new-user coupon entries on top of IRCFragment. loadDataImpl
 * asks the presenter for the page in mPageNo, and the listSKU view callback hands the response to
 * the base list method. A "NEWGIFT_REFRESH" event carrying 0 resets to page 1 and reloads. A
 * custom layout manager caches measured item heights so that the scroll offset it reports includes
 * the same gaps the item decoration adds, and every scroll passes that offset to
 * NGiftCateActivity's static listener. Taps on the banner, a coupon slot or the product go through
 * the login callback before the matching activity opens.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreScrollListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftBannerActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftQuanActivity;
import com.jalvadex.app.mrjx.ui.guide.adapter.NGiftQuanAdapter;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftQuanContact;
import com.jalvadex.app.mrjx.ui.guide.module.NewGiftQuanModel;
import com.jalvadex.app.mrjx.ui.guide.presenter.NewGiftQuanPresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新人福利-内购券
 */
public class NewGiftQuanFragment extends IRCFragment<NewGiftQuanPresenter, NewGiftQuanModel, NewGiftCoupon> implements NewGiftQuanContact.View {
    @Override
    protected void initView() {
        // The refresh subscription is registered each time the view is initialised.
        initRx();
    }

    /**
     * 刷新初始化
     */
    private void initRx() {
        // Only the value 0 triggers a reload; null and any other integer are ignored.
        mRxManager.on("NEWGIFT_REFRESH", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer integer) {
                if (integer != null) {
                    if (integer == 0) {//初始化
                        // The page is reset before startLoading so that loadDataImpl requests the
                        // first page again.
                        mPageNo = 1;
                        startLoading();
                    }
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        if (mPresenter != null) {
            // The last two arguments are the current page and 10, the same paging pair the item
            // fragment sends; the fixed 1, 15, 30 are passed through unchanged.
            mPresenter.listCoupons(UserConstant.getSessionIdNull(), 1, 15, 30, mPageNo, 10);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // An anonymous LinearLayoutManager that remembers real item heights, so the vertical
        // scroll offset can be summed from measured sizes.
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false) {
            // Maps adapter position to its last measured height. Entries are added only for
            // positions that have been laid out on screen, are overwritten when heights change and
            // are never removed, so a position never shown adds 0 to the offset.
            private HashMap<Integer, Integer> hs = new HashMap<>();//所有item高度

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                //---------如果没有子项就直接return
                int fvp = findFirstVisibleItemPosition();
                int lvp = findLastVisibleItemPosition();
                // A negative position means there are no children to measure.
                if (fvp < 0 || lvp < 0) {
                    return;
                }
                if (lvp < fvp) {
                    return;
                }
                // Stores the height of every visible position after each layout pass; for example,
                // visible positions 3 to 7 store five entries.
                for (int i = fvp; i <= lvp; i++) {
                    View view = findViewByPosition(i);
                    if (view != null) {
                        hs.put(i, view.getHeight());
                    }
                }
            }

            //---------通过onLayoutCompleted方法保存了所有子项的高度之后，就可以计算出任意位置的偏移量了
            @Override
            public int computeVerticalScrollOffset(RecyclerView.State state) {
                // An empty layout reports zero offset.
                if (getChildCount() == 0) {//如果没有子项就直接return
                    return 0;
                }

                // Any exception, such as a missing adapter, makes the method report 0 rather than
                // fail during a scroll.
                try {
                    int rvNum = recyclerView.getAdapter().getItemCount();

                    int fvp = findFirstVisibleItemPosition();

                    View firstView = findViewByPosition(fvp);

                    //累加计算item偏移量
                    int offset = 0;
                    // Sums the cached heights of all positions above the first visible one.
                    for (int i = 0; i < fvp; i++) {
                        //---------偏移量
                        if (hs.get(i) != null) {
                            offset += hs.get(i);
                        }

                        //加上item底部间距，与itemDecoration一致
                        if (i >= 2 && i < rvNum - 2) {
                            // Adds the bottom gap the decoration gives each position: 16 for
                            // position 2, 28 for position 3, 10 from position 4 on, and none for
                            // positions 0, 1 and the last two. Example with 10 items and first
                            // visible position 5: offset = h0+h1+h2+h3+h4 + px16 + px28 + px10.
                            switch (i) {
                                case 2:
                                    offset += UIUtils.getDimenPixel(R.dimen.qb_px_16);
                                    break;
                                case 3:
                                    offset += UIUtils.getDimenPixel(R.dimen.qb_px_28);
                                    break;
                                default:
                                    if (i >= 4) {
                                        offset += UIUtils.getDimenPixel(R.dimen.qb_px_10);
                                    }
                                    break;
                            }
                        }
                    }

                    // A partly hidden first view has a negative top, so subtracting it adds the
                    // hidden part; for example, a sum of 500 with a top of -40 gives 540.
                    return firstView != null ? offset - firstView.getTop() : offset;//减去第一个可见item的顶部位置
                } catch (Exception e) {
                    return 0;
                }
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // The pixel sizes are read once, when the decoration is created.
        int lr = UIUtils.getDimenPixel(R.dimen.qb_px_12);//leftRight
        int bot = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        int firstBottom = UIUtils.getDimenPixel(R.dimen.qb_px_16);
        int secodeBottom = UIUtils.getDimenPixel(R.dimen.qb_px_28);

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置item两边边距
                int pos = parent.getChildAdapterPosition(view);
                //头尾不设置
                int rvNum = parent.getAdapter().getItemCount();
                // The first two and last two adapter positions get no spacing. These bottom gaps
                // must stay in step with the switch in computeVerticalScrollOffset, or the
                // reported offset drifts from the real one.
                if (pos >= 2 && pos < rvNum - 2) {
                    if (pos == 2) {
                        outRect.set(lr, 0, lr, firstBottom);
                    } else if (pos == 3) {
                        outRect.set(lr, 0, lr, secodeBottom);
                    } else {
                        outRect.set(lr, 0, lr, bot);
                    }
                } else {
                    // Every position outside the spaced range is set to zero explicitly.
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
    }

    @Override
    public void addScrollListener() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // This calls the layout manager's override above, so it returns the
                    // height-based offset.
                    final int offset = recyclerView.computeVerticalScrollOffset();
                    // The listener is a static field on another activity and may be null; the
                    // horizontal value is always sent as 0.
                    if (NGiftCateActivity.mScrollListener != null) {
                        NGiftCateActivity.mScrollListener.scroll(0, offset);
                    }
                }

                @Override
                public void onLoadMore(RecyclerView recyclerView) {
                }
            });
        }
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // Starts with an empty list; the base class fills it as pages arrive.
        NGiftQuanAdapter adapter = new NGiftQuanAdapter(UIUtils.getContext(), new ArrayList<NewGiftCoupon>());
        adapter.setOnItemClickListener(new OnItemClickListener<NewGiftCoupon>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, NewGiftCoupon newGiftCoupon, int position) {
                if (newGiftCoupon == null || view == null) {
                    return;
                }
                // Maps the clicked child view to a type and index: the banner gives (0,0),
                // v_quan_item1 to v_quan_item6 give (1,0) to (1,5), and v_quan_sku gives (2,0)
                // only when goods is present. Any other id does nothing.
                if (view.getId() == R.id.iv_newgift_banner) {
                    start(newGiftCoupon, 0, 0);
                    return;
                }
                if (view.getId() == R.id.v_quan_item1) {
                    start(newGiftCoupon, 1, 0);
                    return;
                }
                if (view.getId() == R.id.v_quan_item2) {
                    start(newGiftCoupon, 1, 1);
                    return;
                }
                if (view.getId() == R.id.v_quan_item3) {
                    start(newGiftCoupon, 1, 2);
                    return;
                }
                if (view.getId() == R.id.v_quan_item4) {
                    start(newGiftCoupon, 1, 3);
                    return;
                }
                if (view.getId() == R.id.v_quan_item5) {
                    start(newGiftCoupon, 1, 4);
                    return;
                }
                if (view.getId() == R.id.v_quan_item6) {
                    start(newGiftCoupon, 1, 5);
                    return;
                }
                if (view.getId() == R.id.v_quan_sku) {
                    if (newGiftCoupon.goods != null) {
                        start(newGiftCoupon, 2, 0);
                    }
                    return;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, NewGiftCoupon newGiftCoupon, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * 点击
     *
     * @param newGiftCoupon 点击的数据
     * @param type          0-横幅 1-券 2-商品
     * @param index         券的位置
     */
    private void start(NewGiftCoupon newGiftCoupon, int type, int index) {
        if (newGiftCoupon == null) {
            return;
        }
        // Without an attached activity there is nothing to start a screen from.
        if (getActivity() == null) {
            return;
        }

        // Navigation runs only from onSucess; onFailed does nothing.
        LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
            @Override
            public void onSucess() {
                if (type == 0) {
                    NGiftBannerActivity.startAction(getActivity());
                } else if (type == 1) {
                    // The bounds check skips slots with no coupon behind them; for example,
                    // tapping item6 on an entry with four coupons does nothing.
                    if (newGiftCoupon.quans != null
                            && index >= 0
                            && index < newGiftCoupon.quans.size()) {
                        NGiftQuanActivity.startAction(getActivity(), newGiftCoupon.quans.get(index));
                    }
                } else {
                    // Any type other than 0 or 1 lands here and opens the product detail.
                    if (newGiftCoupon.goods != null) {
                        GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NEWGIFT.value(), newGiftCoupon.goods);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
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
        // Page start and end are paired in onResume and onPause, with the class's simple name as
        // the page name.
        MobclickAgent.onPageStart(NewGiftQuanFragment.class.getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NewGiftQuanFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        // Delegates to the base overload with a null view.
        onLoadMore(null);
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void listSKU(BaseRespose<List<NewGiftCoupon>> newGiftCoupon) {
        // Coupon responses go to the base list; listGoods and listDetail are left empty because
        // this list holds coupon entries only.
        list(newGiftCoupon);
    }

    @Override
    public void listGoods(BaseRespose<List<Goods>> listBaseRespose) {

    }

    @Override
    public void listDetail(List<NewGiftCoupon> goodsList, int pageNo, boolean noMore) {

    }

    /**
     * Errors are not shown to the user.
     */
    @Override
    public void showErrorTip(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
