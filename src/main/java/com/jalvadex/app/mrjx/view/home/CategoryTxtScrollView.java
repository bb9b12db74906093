/*
 * Shows a horizontally scrolling row of category labels with a slider bar that follows the scroll
 * position. init builds one CategoryTxtView for each non-null category, then estimates the row
 * width from dimension resources to size the slider and set mLongWidth. The scroll callback
 * registered in the constructor divides scrollX by mLongWidth to move the slider. Tapping a label
 * opens SearchCateActivity for that category and reports an event, and onDestory releases the
 * scroll view and clears its reference.
 */
package com.jalvadex.app.mrjx.view.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.act.SearchCateActivity;
import com.jalvadex.app.mrjx.view.CateSliderView;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.app.mrjx.view.scrollview.OnScrollChanedCallback;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryTxtScrollView extends LinearLayout {

    private CateHorizontalScrollView hsv_cate;
    private LinearLayout ll_cate;
    private CateSliderView v_progress;
    /**
     * Scroll distance used to turn scrollX into slider progress. It stays 0 until init runs with
     * items, and both callbacks skip updates while it is 0, so the division never uses a zero
     * denominator.
     */
    protected int mLongWidth = 0;

    public CategoryTxtScrollView(Context context) {
        this(context, null);
    }

    public CategoryTxtScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTxtScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hsv_cate, this, true);
        this.hsv_cate = findViewById(R.id.hsv_cate);
        this.ll_cate = findViewById(R.id.ll_cate);
        this.v_progress = findViewById(R.id.v_progress);
        this.hsv_cate.overScroll();
        this.v_progress.setSliderColor(UIUtils.getColor(R.color.red));
        hsv_cate.setOnScrollChanedCallback(new OnScrollChanedCallback() {
            @Override
            public void onScrollChanged(int scrollX, int scrolly, int oldX, int oldY) {
                if (mLongWidth > 0 && v_progress != null) {
                    // Example: with mLongWidth 300 and scrollX 150, the slider progress is 0.5.
                    float start = scrollX * 1.0f / mLongWidth;
                    v_progress.setProgress(start);
                }
            }

            @Override
            public void onOverScroll(int over) {
                if (mLongWidth > 0 && v_progress != null) {
                    // The over-scroll distance is passed straight to the slider as an offset.
                    v_progress.offset(over);
                }
            }
        });
    }

    public void init(final List<ListCategorys> strList) {
        if (strList == null || strList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ll_cate.removeAllViews();
        ll_cate.setGravity(Gravity.CENTER_VERTICAL);
        if (strList == null) {
            return;
        }
        for (int i = 0; i < strList.size(); i++) {
            final ListCategorys categorys = strList.get(i);
            View child = createChildView(i, categorys);
            if (child != null) {
                ll_cate.addView(child);
            }
        }
        ll_cate.requestLayout();

        // Content width is estimated as qb_px_20 of padding plus qb_px_78 per list entry, null
        // entries included, and the visible width is taken as qb_px_414. Their ratio sizes the
        // slider. Example with raw values 20, 78 and 414 and six entries: f_width = 488, the ratio
        // is about 0.85, and mLongWidth = 74.
        int f_width = UIUtils.getDimenPixel(R.dimen.qb_px_20) + UIUtils.getDimenPixel(R.dimen.qb_px_78) * strList.size();
        int width = UIUtils.getDimenPixel(R.dimen.qb_px_414);
        v_progress.slideProgress(width * 1.0f / f_width);

        // When the estimated row is wider than the visible width, the scrollable distance is the
        // excess. Otherwise mLongWidth takes the full content width, which keeps it positive so
        // the scroll callbacks stay active.
        if (f_width > width) {
            mLongWidth = f_width - width;
        } else {
            mLongWidth = f_width;
        }

    }

    /**
     * len is the item's list position. Only items after the first get a qb_px_30 left margin, so
     * there is no extra gap before the first label.
     */
    private View createChildView(final int len, final ListCategorys categorys) {
        if (categorys == null) {
            return null;
        }
        CategoryTxtView view = new CategoryTxtView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.init(categorys);
        lp.gravity = Gravity.CENTER_VERTICAL;
        if (len > 0) {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_30);
        }
        view.setLayoutParams(lp);
        view.setTag(categorys);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is read back from the tag set on the view. The context is cast to
                // Activity, so this view must be built with an Activity context or the click
                // throws ClassCastException.
                Object tag = v.getTag();
                if (tag != null) {
                    ListCategorys categorys = (ListCategorys) tag;
                    SearchCateActivity.startAction((Activity) getContext(), 0, categorys);
                    umengSearchAction(categorys.getName(), "SEARCH_CATE");
                }
            }
        });
        return view;
    }


    /**
     * Sends a SEARCH_ACTION event whose map carries the type and, under the CLIPBOARD_CONTENT key,
     * the category name.
     */
    private void umengSearchAction(String content, String type) {
        Map<String, Object> info = new HashMap<>();
        info.put("type", type);
        info.put("CLIPBOARD_CONTENT", content);
        UmengConstant.onEvent("SEARCH_ACTION", info);
    }

    private void initSlide(int width) {
        int padding = UIUtils.getDimenPixel(R.dimen.qb_px_20);
        int itemWdith = UIUtils.getDimenPixel(R.dimen.qb_px_78);
    }

    /**
     * Releases the scroll view and drops the reference. A second call does nothing because of the
     * null check.
     */
    public void onDestory() {
        if (hsv_cate != null) {
            hsv_cate.onDestory();
            hsv_cate = null;
        }
    }
}
