/*
 * A single topic thumbnail: it inflates a layout holding one ImageView and loads an image URL into
 * it through ImageLoaderUtils. An empty URL hides the whole view. Inside ZhmTopicListView, a topic
 * without an image therefore takes no space in the row, but it still counts toward the five-item
 * limit.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.ImageLoaderUtils;

public class ZhmTopicView extends FrameLayout {
    private ImageView iv_topic_img;

    public ZhmTopicView(Context context) {
        this(context, null);
    }

    public ZhmTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_topic, this, true);
        iv_topic_img = findViewById(R.id.iv_topic_img);
    }

    public void setImg(String iv_topic_img) {
        // The image view comes from the inflated layout; if it is missing the call does nothing,
        // and visibility is left unchanged.
        if (this.iv_topic_img == null) return;
        if (!TextUtils.isEmpty(iv_topic_img)) {
            setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(this.iv_topic_img, iv_topic_img);
        } else {
            setVisibility(View.GONE);
        }
    }

}
