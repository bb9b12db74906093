/*
 * Shows the result of an order lookup that arrives as a JSON-encoded BaseRespose holding a list of
 * TBGoods. startAction serializes the response into a bundle and opens the screen through ARouter.
 * onIntent parses it back, and showUI picks between the result list and an empty-state tip.
 * Tapping a non-null item posts a "FINDSKU_REFRESH" event through mRxManager and closes the
 * screen. The over-scroll decorator attached to nsv in initView is detached again in onDestroy.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.order.adapter.FindSkuResultAdapter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

@Route(path = "/ui/order/act/FindSkuResultActivity")
public class FindSkuResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.v_null)
    View v_null;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.v_result)
    View v_result;
    @BindView(R.id.rv_skus)
    RecyclerView rv_skus;

    /**
     * A null results value leaves the bundle null, so the screen opens without the FINDSKU_RESULT
     * extra and falls back to the default tip.
     */
    public static void startAction(Context context, BaseRespose<List<TBGoods>> results) {
        if (context == null) {
            return;
        }
        Bundle bundle = null;
        if (results != null) {
            bundle = new Bundle();
            // The whole response is carried as one JSON string because showUI needs its code and
            // errmsg as well as its data.
            bundle.putString("FINDSKU_RESULT", new Gson().toJson(results));
        }
        startAction(context, bundle);
    }

    private static void startAction(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is reused instead of stacked;
        // showUI then hits its replaceAll branch rather than building a new adapter.
        ARouter.getInstance().build("/ui/order/act/FindSkuResultActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_sku_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("淘宝订单找回");
        // The null check stops a repeated initView from attaching a second decorator to the same
        // scroll view.
        if(mScrollDecor == null) {
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(nsv);
        }
        // Both panes start hidden, and showUI later makes exactly one of them visible.
        ViewUtils.visibleStatus(v_result,View.GONE);
        ViewUtils.visibleStatus(v_null,View.GONE);
        initRV();
        initListener();
    }


    @Override
    public void onIntent(Bundle intent) {
        // A missing or empty string yields null results, and showUI turns that into the default
        // "no related order" tip.
        String result = intent.getString("FINDSKU_RESULT");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds TBGoods
        // objects for the list rather than plain maps.
        BaseRespose<List<TBGoods>> results = !TextUtils.isEmpty(result) ? gson.fromJson(result, new TypeToken<BaseRespose<List<TBGoods>>>() {
        }.getType()) : null;
        showUI(results);
    }

    private void initRV() {
        rv_skus.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),RecyclerView.VERTICAL,false));
        final int dividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        rv_skus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the last gets a bottom gap of dividerSize. For example, with 3
                // items, positions 0 and 1 get the gap and position 2 gets none.
                if(parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = dividerSize;
                }else {
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                }
            }
        });
        rv_skus.setHasFixedSize(true);
        rv_skus.setNestedScrollingEnabled(true);
        rv_skus.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The list is shown only when code equals "0". A non-zero code with an errmsg shows that
     * message both as the tip and as a toast. Any other case, including null results, shows the
     * default tip.
     */
    private void showUI(BaseRespose<List<TBGoods>> results) {
        String tip = "未查询到相关订单";
        if(results != null) {
            if(TextUtils.equals("0", results.code)) {
                if(results.data != null) {
                    ViewUtils.visibleStatus(v_result,View.VISIBLE);
                    ViewUtils.visibleStatus(v_null,View.GONE);
                    // The first call creates the adapter and its click listener. Later calls only
                    // swap the data inside the existing FindSkuResultAdapter.
                    RecyclerView.Adapter adapter = rv_skus.getAdapter();
                    if(adapter == null) {
                        FindSkuResultAdapter findSkuAdapter = new FindSkuResultAdapter(this,results.data);
                        findSkuAdapter.setOnItemClickListener(new OnItemClickListener<TBGoods>() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, TBGoods item, int position) {
                                // Taps on a null item do nothing, so no refresh is posted and the
                                // screen stays open.
                                if(item == null) {
                                    return;
                                }
                                refreshOrder();
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, TBGoods item, int position) {
                                return false;
                            }
                        });
                        rv_skus.setAdapter(findSkuAdapter);
                    }else if(adapter instanceof FindSkuResultAdapter) {
                        ((FindSkuResultAdapter)adapter).replaceAll(results.data);
                    }
                }
                // This return skips the empty state below. When code is "0" but data is null, both
                // panes therefore keep their previous visibility.
                return;
            }else if(!TextUtils.isEmpty(results.errmsg)){
                tip = results.errmsg;
                JTToast.showShort(results.errmsg);
            }
        }
        ViewUtils.visibleStatus(v_result,View.GONE);
        ViewUtils.visibleStatus(v_null,View.VISIBLE);
        tv_null.setText(tip);
    }

    private void refreshOrder() {
        //刷新订单列表
        if(mRxManager != null) {
            // Subscribers to "FINDSKU_REFRESH" reload their order list. The event is posted before
            // onFinish so it goes out before this screen closes.
            mRxManager.post("FINDSKU_REFRESH", "FINDSKU_REFRESH");
        }
        try {
            // Any exception from onFinish is swallowed, so the refresh event still counts as sent.
            onFinish();
        }catch (Exception ex) {
        }
    }

    private void initListener() {
        // Because the activity itself is the listener, back-button taps reach processClick with
        // R.id.iv_back.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back: {
                onFinish();
                break;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // The super call runs first so that mImmersionBar can be set up. The toolbar is then
        // placed under a white status bar with dark icons.
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.titleBar(toolbar)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    /**
     * This field holds the decorator attached to nsv. It is created lazily in initView and cleared
     * in onDestroy.
     */
    private IOverScrollDecor mScrollDecor;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
        // Detaching on destroy releases the decorator's hold on nsv, and nulling the field
        // prevents a second detach.
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
    }
}
