/*
 * Inflates the "more" tile of the featured-topics row and makes the whole tile clickable. A tap
 * opens ZhmTopicListActivity from the context the view was constructed with.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.topic.zhm.act.ZhmTopicListActivity;

/**
 * 专题精选最后一个view，更多
 */
public class ZhmFeaturedMoreView extends FrameLayout {

    public ZhmFeaturedMoreView(@NonNull Context context) {
        this(context, null);
    }

    public ZhmFeaturedMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is final because the anonymous click listener captures it and uses it when it
     * starts the list activity.
     */
    public ZhmFeaturedMoreView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_featured_more, this, true);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhmTopicListActivity.startAction(context);
            }
        });
    }

    /**
     * Nothing is released here. The only extra state is the click listener set in the constructor.
     */
    public void onDestory() {
    }
}
