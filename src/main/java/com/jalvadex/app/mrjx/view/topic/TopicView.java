/*
 * Shows one topic label inflated from the v_topic layout, whose text is set through setTopic.
 */
package com.jalvadex.app.mrjx.view.topic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;

public class TopicView extends FrameLayout {
    private TextView tv_zhm_topic;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_topic, this, true);
        tv_zhm_topic = findViewById(R.id.tv_zhm_topic);
    }

    public void setTopic(String title) {
        if (tv_zhm_topic == null) return;
        // A null or empty title is skipped, so the label keeps its current text.
        if (!TextUtils.isEmpty(title)) {
            tv_zhm_topic.setText(title);
        }
    }
}
