/*
 * Renders the already chosen topics as chips in a flow layout, one ChooseTopicView per TagKeyword,
 * and hides itself when the list is null or empty. setTopics rebuilds every chip on each call. The
 * same click listener goes to each chip's close button, so the caller tells chips apart by the tag
 * set on the clicked view.
 */
package com.jalvadex.app.mrjx.view.choosetopic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;

import java.util.List;

/**
 *  已选的话题
 */
public class ChooseTopicListView extends FrameLayout {

    private FlowLayout flow_tags;


    public ChooseTopicListView(@NonNull Context context) {
        this(context, null);
    }

    public ChooseTopicListView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseTopicListView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_topic_list, this, true);
        flow_tags = findViewById(R.id.flow_tags);
    }
    /****************************************************************************
     *
     *        设置话题显示的行数
     *
     ****************************************************************************/
    public void setMaxRows(int rows) {
        // The row limit is handed straight to the FlowLayout; it is skipped if the layout was not
        // found in the inflated view.
        if (flow_tags != null) {
            flow_tags.setMaxRows(rows);
        }
    }

    public void setTopics(List<TagKeyword> tags, View.OnClickListener listener) {
        if (tags ==null||tags.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (flow_tags == null) return;
        // Old chips are removed first, so calling setTopics again replaces the chips rather than
        // adding duplicates.
        flow_tags.removeAllViews();
        flow_tags.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < tags.size(); i++) {
            flow_tags.addView(createChildView(i, tags.get(i), listener));
        }
        flow_tags.requestLayout();
    }


    private View createChildView(int index, TagKeyword tagKeyword, View.OnClickListener listener) {
        // Each chip binds its own TagKeyword to its close button, so it needs no index to be told
        // apart.
        ChooseTopicView topicView = new ChooseTopicView(getContext());
        topicView.setTopic(tagKeyword, listener);
        return topicView;
    }
}
