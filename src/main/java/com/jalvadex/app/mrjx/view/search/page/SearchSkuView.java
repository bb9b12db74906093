/*
 * Shows a product passed in through showSKU, either a Goods or a TBGoods, above a bouncing
 * ScrollView, and routes taps on it. showSKU stores both values. showUI renders the Goods when
 * present, otherwise the TBGoods, and hides the section when neither is set. onClick opens the
 * JTConvert flow, GoodDetailActivity or TBGoodDetailActivity depending on which value is held and
 * which view was tapped. onDestory empties the detail view and detaches the scroll decorator.
 */
package com.jalvadex.app.mrjx.view.search.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.overscroll.VerticalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverScrollNoTopAdapter;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;

public class SearchSkuView extends FrameLayout implements View.OnClickListener {
    private GoodSkuView v_sku;
    private View        sku_title_hint;
    private ScrollView  nsv_sku;
    private IOverScrollDecor mScrollDecor;

    public SearchSkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SearchSkuView(@NonNull Context context) {
        this(context, null);
    }

    public SearchSkuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_sku, this, true);
        nsv_sku = findViewById(R.id.nsv_sku);
        sku_title_hint = findViewById(R.id.sku_title_hint);
        v_sku = findViewById(R.id.v_sku_detail);
        initScroll();
        initListener();
    }

    private void initScroll() {
        if (mScrollDecor == null) {
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(nsv_sku);
            mScrollDecor.detach();
            // The helper's decorator is detached right after creation and replaced by one built on
            // ScrollViewOverScrollNoTopAdapter. The replacement is what onDestory detaches.
            VerticalOverScrollBounceEffectDecorator dec = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollNoTopAdapter(nsv_sku));
            mScrollDecor = dec;
        }
        // Each showUI call runs this again. Once the decorator exists, only the scroll back to the
        // top happens.
        nsv_sku.smoothScrollTo(0, 0);
    }

    // 展示剪贴板
    private Goods   mClipBoardSKU   = null;
    private TBGoods mClipBoardTBSKU = null;

    public void showSKU(Goods goods, TBGoods tb) {
        this.mClipBoardSKU = goods;
        this.mClipBoardTBSKU = tb;
        showUI();
    }

    private void showUI() {
        if (sku_title_hint==null){
            return;
        }
        // Goods wins when both values are set; the TBGoods is then ignored for both display and
        // clicks.
        if (mClipBoardSKU != null) {
            sku_title_hint.setVisibility(VISIBLE);
            v_sku.setVisibility(VISIBLE);
            v_sku.init(mClipBoardSKU, this);
        } else if (mClipBoardTBSKU != null) {
            sku_title_hint.setVisibility(VISIBLE);
            v_sku.setVisibility(VISIBLE);
            v_sku.init(mClipBoardTBSKU, this);
        } else {
            sku_title_hint.setVisibility(GONE);
            v_sku.setVisibility(GONE);
        }
        initScroll();
    }

    private void initListener() {
        v_sku.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_coupon:
                if (mClipBoardSKU != null) {
                    // A named page event is recorded before the conversion flow starts.
                    UmengConstant.page("CLIPBOARD_GOJD");
                    // The context is cast to AppCompatActivity, so this view must sit inside one
                    // or the tap throws ClassCastException.
                    JTConvert.getInstance().startJD((AppCompatActivity) getContext(), mClipBoardSKU,
                            null, null,
                            SourceCodeEnum.CLIPBOARD.value(),
                            JTConvertEnum.STARTJD);
                } else if (mClipBoardTBSKU != null) {
                    goToTB();
                }
                break;
            case R.id.v_sku_detail:
                if (mClipBoardSKU != null) {
                    GoodDetailActivity.startAction(getContext(), SourceCodeEnum.CLIPBOARD.value(), mClipBoardSKU);
                } else if (mClipBoardTBSKU != null) {
                    goToTB();
                }
                break;
        }
    }

    private void goToTB() {
        if (mClipBoardTBSKU != null) {
            UmengConstant.page("CLIPBOARD_GOTB");
            // Here the context must be a FragmentActivity. The TBGoods is passed with a null
            // second argument.
            TBGoodDetailActivity.startAction((FragmentActivity) getContext(), null, mClipBoardTBSKU);
        }
    }

    public void onDestory() {
        // Clears the detail view first, then nulls the decorator field, so a later showUI builds a
        // fresh decorator.
        ViewUtils.empty(v_sku);
        if (mScrollDecor!=null){
            mScrollDecor.detach();
            mScrollDecor=null;
        }
    }
}
