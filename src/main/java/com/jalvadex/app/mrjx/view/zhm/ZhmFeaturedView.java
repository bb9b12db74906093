/*
 * Builds the horizontal featured-topics row. The constructor inflates a scroll view that wraps a
 * LinearLayout. init clears that layout and refills it with one "more" tile followed by up to four
 * ZhmFeaturedItemView cards. Each card is colored from the ImgConstant palette by its position and
 * opens TopicDetailActivity for its keyword when tapped. Null or empty input hides the whole row.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 专题精选View
 */
public class ZhmFeaturedView extends FrameLayout {

    //scroll view
    private ZhmCateHorizontalScrollView hsv_featured;
    private LinearLayout ll_zhm_featured;

    public ZhmFeaturedView(@NonNull Context context) {
        this(context, null);
    }

    public ZhmFeaturedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmFeaturedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_featured, this, true);
        hsv_featured = findViewById(R.id.hsv_zhm_featured);
        ll_zhm_featured = findViewById(R.id.ll_zhm_featured);
        hsv_featured.overScroll();
    }

    /**
     * A null or empty list hides the row and keeps the existing children. Any other list makes the
     * row visible again before rebuilding it.
     */
    public void init(List<TagKeyword> tagKeywords) {
        if (tagKeywords == null || tagKeywords.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The row is cleared first so a repeated init rebuilds it instead of appending a second
        // set of cards.
        ll_zhm_featured.removeAllViews();
        ll_zhm_featured.setGravity(Gravity.CENTER_VERTICAL);
        int index = 0;
        ZhmFeaturedItemView tempView;
        if (tagKeywords == null) {
            return;
        }
        // The more tile is added before any keyword card, so it is always the first child of the
        // row.
        View moreView = createChildMore();
        if (moreView != null) {
            ll_zhm_featured.addView(moreView);
        }

        List<Integer> colors = ImgConstant.topicBgColor();
        // At most four cards are built; with six keywords, only indices 0–3 are used. index also
        // advances past null entries, so each color stays tied to the keyword's position in the
        // input list.
        for (; index < Math.min(4, tagKeywords.size()); index++) {
            TagKeyword tagKeyword = tagKeywords.get(index);
            tempView = createChildView(index, tagKeyword);
            if (tempView == null) {
                continue;
            }
            // The palette color is applied after the card's own init, so it overrides the bg-based
            // color. It is skipped when the palette is shorter than index or the entry is null.
            if (colors != null && index < colors.size() && colors.get(index) != null) {
                tempView.setColor(colors.get(index));
            }
            // tagKeyword is a new local on each iteration, so every listener opens the detail page
            // for its own keyword.
            tempView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailActivity
                            .startAction(getContext(), tagKeyword);
                }
            });
            if (tempView != null) {
                ll_zhm_featured.addView(tempView);
            }
        }
        ll_zhm_featured.requestLayout();
    }

    /**
     * Returns null for a null keyword, and init skips that slot. A card fills the row's height,
     * wraps its width, has margins of 6 on the left and 12 on the right, and carries its keyword
     * as the view tag.
     */
    private ZhmFeaturedItemView createChildView(int index, TagKeyword tagKeyword) {
        if (tagKeyword == null) {
            return null;
        }
        ZhmFeaturedItemView zhmFeaturedItemView = new ZhmFeaturedItemView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        zhmFeaturedItemView.init(index, tagKeyword);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        layoutParams.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        zhmFeaturedItemView.setLayoutParams(layoutParams);
        zhmFeaturedItemView.setTag(tagKeyword);
        return zhmFeaturedItemView;
    }

    /**
     * The more tile wraps both dimensions and is centered vertically, with 12 on each side.
     */
    private View createChildMore() {
        ZhmFeaturedMoreView zhmFeaturedMoreView = new ZhmFeaturedMoreView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        layoutParams.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        zhmFeaturedMoreView.setLayoutParams(layoutParams);
        return zhmFeaturedMoreView;
    }

    public void onDestory() {
    }

}
