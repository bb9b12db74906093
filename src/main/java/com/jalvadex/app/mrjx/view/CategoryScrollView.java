/*
 * Hosts a horizontal scroll of category items together with a CateSliderView indicator, both
 * inflated from v_hsv_cate. init builds one CategoryView per non-null category, sizes the slider
 * from an estimated content length, and stores the scroll distance in mLongWidth. The scroll
 * callback turns the horizontal position into a progress fraction for the slider. Over-scroll
 * amounts are passed to the slider's offset. Clicking an item opens SearchCateActivity for that
 * category and reports a search event.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.act.SearchCateActivity;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.app.mrjx.view.scrollview.OnScrollChanedCallback;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryScrollView extends LinearLayout {

    private CateHorizontalScrollView hsv_cate;
    private LinearLayout ll_cate;
    private CateSliderView v_progress;
    /**
     * 滑块长的路程
     */
    protected int mLongWidth = 0;

    public CategoryScrollView(Context context) {
        this(context, null);
    }

    public CategoryScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hsv_cate, this, true);
        hsv_cate = findViewById(R.id.hsv_cate);
        ll_cate = findViewById(R.id.ll_cate);
        v_progress = findViewById(R.id.v_progress);
        hsv_cate.overScroll();
        hsv_cate.setOnScrollChanedCallback(new OnScrollChanedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if(mLongWidth <= 0 || v_progress == null){
                    return;
                }

                // For example, l 200 with mLongWidth 400 gives progress 0.5.
                float progress = l * 1.0f / mLongWidth;
                v_progress.setProgress(progress);
            }

            @Override
            public void onOverScroll(int move) {
                if(mLongWidth <= 0 || v_progress == null){
                    return;
                }
                v_progress.offset(move);
            }
        });

    }

    /**
     * A null or empty list hides the whole view and returns early, leaving earlier children and
     * mLongWidth as they were.
     */
    public void init(List<ListCategorys> data) {
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Clears items from a previous call, so calling init again does not append duplicates.
        ll_cate.removeAllViews();
        ll_cate.setGravity(Gravity.CENTER_VERTICAL);

        if (data == null)
            return;

        for (int i = 0; i < data.size(); i++) {
            View view = createChildView(i, data.get(i));
            if (view != null) {
                ll_cate.addView(view);
            }
        }

        ll_cate.requestLayout();
        //计算长
        int cate_long = UIUtils.getDimenPixel(R.dimen.qb_px_20) + UIUtils.getDimenPixel(R.dimen.qb_px_78) * data.size();
        // The slider fraction is qb_px_414 divided by the estimate, for example 414/488 ≈ 0.85.
        // slideProgress caps it at 1 when items are few.
        v_progress.slideProgress(UIUtils.getDimenPixel(R.dimen.qb_px_414) * 1.0f / cate_long);

        // Content longer than qb_px_414 scrolls by the excess (488 - 414 = 74). Otherwise the full
        // estimate is used as the divisor.
        if(cate_long > UIUtils.getDimenPixel(R.dimen.qb_px_414)){
            mLongWidth = cate_long - UIUtils.getDimenPixel(R.dimen.qb_px_414);
        }else {
            mLongWidth = cate_long;
        }

    }

    /**
     * Returns null for a null category, and init skips it. Every item after the first gets a
     * qb_px_30 left margin.
     */
    private View createChildView(int index, ListCategorys data) {
        if (data == null) {
            return null;
        }
        CategoryView cateView = new CategoryView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cateView.init(data);
        params.gravity = Gravity.CENTER_VERTICAL;
        if (index > 0) {
            params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_30);
        }

        cateView.setLayoutParams(params);
        // The tag carries the category, so the click handler reads it from the clicked view.
        cateView.setTag(data);
        cateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ListCategorys nDCategory = (ListCategorys) view.getTag();
                if(nDCategory != null){
                    // Casts the context to Activity, so this view must be inflated with an
                    // Activity context for clicks to work.
                    SearchCateActivity.startAction((Activity) getContext(), 0, nDCategory);
                    umengSearchAction(nDCategory.getName(), "SEARCH_CATE");
                }
            }
        });

        return cateView;
    }

    /**
     * Sends the button type and the category name, stored under the CLIPBOARD_CONTENT key, with a
     * SEARCH_ACTION event.
     */
    private void umengSearchAction(String text, String button) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", button);
        hashMap.put("CLIPBOARD_CONTENT", text);
        UmengConstant.onEvent("SEARCH_ACTION", hashMap);
    }

    private void initSlide(int count){
        int cate_long = UIUtils.getDimenPixel(R.dimen.qb_px_20) + UIUtils.getDimenPixel(R.dimen.qb_px_78) * count;
    }

    /**
     * Releases the inner scroll view and drops the reference; later calls skip the null field.
     */
    public void onDestory() {
        if (hsv_cate != null) {
            hsv_cate.onDestory();
            hsv_cate = null;
        }
    }

}
