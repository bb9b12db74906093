/*
 * Puts a top bar with a search entry into this frame. Tapping the search entry opens
 * SearchActivity. The host can call initLayout to make the bar's spacer as tall as the status bar.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;

public class HTopView extends FrameLayout {

    public HTopView(@NonNull Context context) {
        this(context, null);
    }

    public HTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_htop, this, true);
        findViewById(R.id.top_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context must be an Activity here, or the cast fails when the search
                // entry is tapped.
                SearchActivity.startAction((Activity) context);
            }
        });
    }

    /**
     * Sets the top_fill spacer to full width and to the status bar height from QMUIDisplayHelper,
     * so the content below it starts under the status bar.
     */
    public void initLayout() {
        ViewGroup.LayoutParams param = findViewById(R.id.top_fill).getLayoutParams();
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = QMUIDisplayHelper.getStatusBarHeight(getContext());
        findViewById(R.id.top_fill).setLayoutParams(param);
    }
}
