/*
 * Lays out a horizontal, scrollable row with one ZTCHeaderItemView per preview. initList rebuilds
 * the row on each call and gives every card the same caller-supplied click listener. Each card is
 * tagged with its preview so the listener can tell which one was tapped. A null or empty list
 * hides the whole view, and onDestory releases the scroll view.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZTCHeaderView extends FrameLayout {
    private LinearLayout ll_ztc;
    private CateHorizontalScrollView hsv_ztc;


    public ZTCHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ZTCHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTCHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_header, this, true);
        hsv_ztc = findViewById(R.id.hsv_ztc_header);
        ll_ztc = findViewById(R.id.ll_ztc_header);
        hsv_ztc.overScroll();
        initLisetener();
    }

    /**
     * Each call clears the previous cards. Null entries are skipped but still count toward
     * indices, so spacing follows the original positions; with [A, null, B], B gets index 2 and a
     * left margin.
     */
    public void initList(List<ZtcPreview> products, OnClickListener listener) {
        if (products == null || products.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ll_ztc.removeAllViews();
        ll_ztc.setGravity(Gravity.CENTER_VERTICAL);
        if (products == null) return;
        for (int i = 0; i < products.size(); i++) {
            View u = createChildView(i, products.get(i), listener);
            if (u != null) {
                ll_ztc.addView(u);
            }
        }
        ll_ztc.requestLayout();
    }

    private View createChildView(int index, ZtcPreview product, OnClickListener listener) {
        if (product == null) {
            return null;
        }
        ZTCHeaderItemView menuView = new ZTCHeaderItemView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuView.fullUI(index, product);

        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The first card sits flush, and each later one gets left spacing from qb_px_10.
        if (index > 0) {
            layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        }
        menuView.setLayoutParams(layoutParams);
        menuView.setTag(product);
        // All cards share this listener, and v.getTag() returns the ZtcPreview of the tapped card.
        menuView.setOnClickListener(listener);
        return menuView;
    }

    /**
     * Nulling hsv_ztc makes repeated calls skip releasing it again.
     */
    public void onDestory() {
        if (hsv_ztc != null) {
            hsv_ztc.onDestory();
            hsv_ztc = null;
        }
    }

    private void initLisetener() {
    }
}
