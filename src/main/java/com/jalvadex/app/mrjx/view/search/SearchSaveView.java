/*
 * Shows an animated search button over a tappable background; tapping the background opens
 * SaveActivity from the hosting activity. The animation starts as soon as the view is built.
 * onDestory stops the animation and passes the background to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.guide.act.SaveActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class SearchSaveView extends FrameLayout {
    private View iv_search_bt;
    private View v_search_bg;

    public SearchSaveView(Context context) {
        this(context, null);
    }

    public SearchSaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchSaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.v_search_anim, this, true);
        v_search_bg = findViewById(R.id.v_search_bg);
        iv_search_bt = findViewById(R.id.iv_search_bt);
        v_search_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this view must be hosted directly in an
                // Activity.
                SaveActivity.startAction((Activity) getContext());
            }
        });
        // The button is optional; without it no animation starts and onDestory skips it too.
        if (iv_search_bt != null) {
            ViewUtils.visibleStatus(iv_search_bt,VISIBLE);
            iv_search_bt.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_sidy_home));
        }
    }

    public void onDestory() {
        if (iv_search_bt != null) {
            try {
                // The try lets cleanup continue to the background even if clearing the animation
                // throws.
                iv_search_bt.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ViewUtils.empty(v_search_bg);
    }
}
