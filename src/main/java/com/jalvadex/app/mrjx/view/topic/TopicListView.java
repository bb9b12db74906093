/*
 * Shows a list of topic tags as TopicView chips in a FlowLayout, rebuilding every chip on each
 * setTopics call and hiding itself when there are none. Each chip carries its TagKeyword as the
 * view tag. A click either goes to a listener set beforehand or opens the topic detail screen.
 */
package com.jalvadex.app.mrjx.view.topic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;

import java.util.List;

public class TopicListView extends FrameLayout {
    private FlowLayout flow_tags;
    private View.OnClickListener mListener;

    /**
     * Read only when chips are created, so it must be set before setTopics to affect them.
     */
    public void setOnTopicClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    public TopicListView(Context context) {
        this(context, null);
    }

    public TopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_topic_list, this, true);

        flow_tags = findViewById(R.id.flow_tags);
    }

    public void setMaxRows(int maxRows) {
        if (flow_tags != null) {
            flow_tags.setMaxRows(maxRows);
        }
    }

    public void setTopics(List<TagKeyword> topics) {
        // A null or empty list hides the whole view and returns before clearing, so any old chips
        // stay in the flow layout.
        if (topics == null || topics.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (flow_tags == null) return;
        // Old chips are cleared first, so calling setTopics again replaces them rather than
        // appending.
        flow_tags.removeAllViews();
        flow_tags.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < topics.size(); i++) {
            flow_tags.addView(createChildView(i, topics.get(i)));
        }
        flow_tags.requestLayout();
    }

    private View createChildView(int i, final TagKeyword topic) {
        TopicView view = new TopicView(getContext());
        // The tag lets a shared listener find which TagKeyword was clicked through getTag.
        view.setTag(topic);
        view.setTopic(topic.getName());
        if (mListener == null)
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = getContext();
                    if (context != null) {
                        try {
                            // An Activity context uses startAction and any other context uses
                            // startNewAction; an exception while starting is printed and the click
                            // is dropped.
                            if (context instanceof Activity) {
                                TopicDetailActivity.startAction(context, topic);
                            } else {
                                TopicDetailActivity.startNewAction(context, topic);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        else
            view.setOnClickListener(mListener);
        return view;
    }
}
