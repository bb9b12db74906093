/*
 * A single chosen-topic chip that shows a keyword's tempName. It stores the keyword as the tag of
 * its close button, so one shared click listener can read which topic was tapped from the clicked
 * view.
 */
package com.jalvadex.app.mrjx.view.choosetopic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 *  显示单个的标签之类的
 *
 */
public class ChooseTopicView extends FrameLayout {

    private TextView tv_zhm_topic;
    private View v_close;

    public ChooseTopicView(@NonNull Context context) {
        this(context, null);
    }

    public ChooseTopicView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseTopicView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_choose_topic, this, true);
        tv_zhm_topic = findViewById(R.id.tv_zhm_topic);
        v_close      = findViewById(R.id.v_close);
    }

    /****************************************************************************
     *
     *        添加话题
     *
     ****************************************************************************/
    public void setTopic(TagKeyword keyWord, OnClickListener listener) {
        // keyWord must be non-null, since its fields are read directly; an empty tempName leaves
        // the earlier text on the chip.
        if (tv_zhm_topic == null) return;
        if(!TextUtils.isEmpty(keyWord.tempName)){
            tv_zhm_topic.setText(keyWord.tempName);
        }
        if (v_close != null) {
            // The keyword is stored as the tag of the close button, and the listener is set on
            // that button rather than on the chip, so only the close area reports clicks.
            v_close.setTag(keyWord);
            v_close.setOnClickListener(listener);
        }

    }

    public void onDestory(){
        ViewUtils.empty(v_close);
    }

}
