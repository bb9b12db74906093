/*
 * Shows a horizontally scrolling row of newbie-offer cards, one NewGiftNewBieView for each
 * non-null JdNewbie passed to init. The constructor inflates the row layout and finds the
 * LinearLayout that holds the cards. Each call to init clears that container and rebuilds it, and
 * createChildView gives each card its margins and a click handler that reports the card's position
 * and item to the caller's listener. A null or empty list hides the whole view.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.app.mrjx.callback.guide.OnClickNewBieItemListener;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class NewGiftNewBieContainerView extends FrameLayout {

    private LinearLayout ll_cds;

    public NewGiftNewBieContainerView(Context context) {
        this(context, null);
    }

    public NewGiftNewBieContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGiftNewBieContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_search_type, this, true);
        ll_cds = findViewById(R.id.ll_cds);
        CateHorizontalScrollView hsv_condition = findViewById(R.id.hsv_condition);
        hsv_condition.overScroll();
    }

    /**
     * Each call replaces every existing card, so it can be called again with new data. A non-empty
     * list also switches visibility back to VISIBLE after an earlier empty call.
     */
    public void init(List<JdNewbie> list, final OnClickNewBieItemListener listener) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ll_cds.removeAllViews();
        ll_cds.setGravity(Gravity.CENTER_VERTICAL);
        if (list == null) {
            return;
        }
        int count = list.size();
        int index = 0;
        for (int i = index; i < list.size(); i++) {
            final JdNewbie condition = list.get(i);
            // index advances together with i, so a null entry still uses up its position. For [a,
            // null, b] the cards get indices 0 and 2, and b gets the trailing right margin because
            // 2 == count - 1.
            View child = createChildView(count, index++, condition, listener);
            if (child != null) {
                ll_cds.addView(child);
            }
        }
        ll_cds.requestLayout();
    }

    public void onDestory() {

    }

    private View createChildView(final int count, final int index, final JdNewbie jdNewbie, final OnClickNewBieItemListener listener) {
        if (jdNewbie == null) {
            return null;
        }
        NewGiftNewBieView view = new NewGiftNewBieView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.init(jdNewbie);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // The first card gets a qb_px_12 left margin and later cards get qb_px_10 as spacing. Only
        // the card at count - 1 also gets a qb_px_12 right margin, so a one-item list (count 1,
        // index 0) takes the first branch and has no right margin.
        if (index == 0) {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        } else {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
            if (index == count - 1) {
                lp.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            }
        }
        view.setLayoutParams(lp);
        view.setTag(jdNewbie);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means clicks are ignored. The index passed on is the list
                // position captured in init, not the child's position in ll_cds.
                if (listener != null) {
                    listener.onClick(index,jdNewbie);
                }
            }
        });
        return view;
    }
}
