/*
 * Hosts the default search page: an order block, a banner, a hot board and a search-history flow
 * inside a bouncing NestedScrollView. reqNet asks the presenter inherited from MVPFrameLayout for
 * banners, hot-board entries and history. The contract methods listBanner, listHotBoard, historys
 * and clearHistorys then pass those results into the child views. History also grows locally
 * through update and startResult, and v_phis is shown or hidden to match whether there is any
 * history. onDestroy detaches the scroll decorator and destroys the history flow before the base
 * class cleanup.
 */
package com.jalvadex.app.mrjx.view.search.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.overscroll.VerticalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverViewDecorAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchNormalContact;
import com.jalvadex.app.mrjx.ui.search.module.SearchNormalModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchNormalPresenter;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MVPFrameLayout;
import com.jalvadex.app.mrjx.view.flow.JTSearchFlowLayout;
import com.jalvadex.app.mrjx.view.search.SearchBanner;
import com.jalvadex.app.mrjx.view.search.SearchGOrderView;
import com.jalvadex.app.mrjx.view.search.SearchHotBoard;
import com.jalvadex.basebean.BaseRespose;

import java.util.ArrayList;
import java.util.List;

public class SearchNormalView extends MVPFrameLayout<SearchNormalPresenter, SearchNormalModel>
        implements SearchNormalContact.View, View.OnClickListener {
    private NestedScrollView nsv;
    private View              clear_his;
    private SearchGOrderView  v_gorder;
    private SearchBanner      v_banner;
    private SearchHotBoard    v_search_hot;
    private JTSearchFlowLayout    his_flow;
    /**
     * Container for the history section; its visibility tracks whether history entries exist.
     */
    private View              v_phis;
    private IOverScrollDecor mScrollDecor;

    public SearchNormalView(@NonNull Context context) {
        this(context, null);
    }

    public SearchNormalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNormalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_normal, this, true);
        nsv = findViewById(R.id.nsv);
        v_gorder = findViewById(R.id.v_gorder);
        v_banner = findViewById(R.id.v_banner);
        v_phis = findViewById(R.id.v_phis);
        clear_his = findViewById(R.id.clear_his);
        his_flow = findViewById(R.id.his_flow);
        v_search_hot = findViewById(R.id.v_search_hot);
        initScroll();
        initFlow();
        initListener();
    }
    private void initScroll() {
        if (mScrollDecor == null) {
            // The helper's decorator is detached and replaced by a vertical bounce decorator on
            // nsv. The field keeps only the replacement, which onDestroy detaches.
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(nsv);
            mScrollDecor.detach();
            VerticalOverScrollBounceEffectDecorator dec = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(nsv));
            mScrollDecor = dec;
        }
        nsv.smoothScrollTo(0, 0);
    }
    private void initFlow() {

    }

    private void initListener() {
        clear_his.setOnClickListener(this);
    }

    public void reqNet() {
        // Nothing is requested when no presenter is attached. The numeric arguments are passed to
        // the presenter unchanged.
        if (mPresenter != null) {
            mPresenter.listBanner(5,1, null,3);
            mPresenter.listHotBoard(6,1,null,3);
            mPresenter.historys();
        }
    }

    @Override
    public void categorys(List<ListCategorys> datas) {

    }

    public void selectPage(int pos) {
        // Forwards the page index to the order view and the banner. Each call has its own try
        // block, so an exception in the first still lets the second run.
        try {

            if (v_gorder != null) {
                v_gorder.selectPage(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (v_banner != null) {
                v_banner.selectPage(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_his:
                if (mPresenter!=null){
                    mPresenter.clearHistory();
                }
                break;
        }

    }

    public void startResult(SearchItem item) {
        if (item != null) {
            // Only items whose type equals SearchTypeEnum.TITLE's value are added to history;
            // other types are ignored.
            if (item.type == SearchTypeEnum.TITLE.value()) {
                update(item.content);
            }
        }
    }

    public void update(String key) {
        // Null or empty keys are dropped, so an empty search never reveals the history section.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (his_flow != null) {
            his_flow.update(key);
        }
        ViewUtils.visibleStatus(v_phis, View.VISIBLE);
    }

    @Override
    public void clearHistorys(String cache) {
        if (his_flow != null) {
            his_flow.clearHistorys(cache);
        }
        ViewUtils.visibleStatus(v_phis, View.GONE);
    }

    @Override
    public void historys(List<String> temp) {
        // A null list is treated as empty. That hides the history section and still passes an
        // empty list to the flow.
        if (temp==null){
            temp=new ArrayList<>();
        }
        if (temp == null || temp.isEmpty()) {
            ViewUtils.visibleStatus(v_phis, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_phis, View.VISIBLE);
        }
        if (his_flow != null) {
            his_flow.historys(temp);
        }
    }

    @Override
    public void listBanner(BaseRespose<List<Banner>> res, Integer source) {
        // The response is passed on as is, without checking its success or content, and source is
        // not used.
        if (v_banner != null) {
            v_banner.init(res);
        }
    }

    @Override
    public void listHotBoard(BaseRespose<List<Banner>> res, Integer source) {
        if (v_search_hot != null) {
            v_search_hot.init(res);
        }
    }

    @Override
    public void onDestroy() {
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        // The flow is destroyed and the field nulled, so the null checks in update, historys and
        // clearHistorys skip it from then on.
        if (his_flow != null) {
            his_flow.onDestory();
            his_flow = null;
        }
        super.onDestroy();
    }
}
