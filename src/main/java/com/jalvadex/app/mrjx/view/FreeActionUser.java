/*
 * Shows one slot of the like list: a circular avatar with a mark beside it and a name. The
 * constructor inflates the layout and caches the three views. showUI fills them, with a
 * placeholder icon and a "waiting for a like" label when the avatar or name is empty.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.ImageLoaderUtils;

/**
 * 点赞中
 */
public class FreeActionUser extends LinearLayout {

    private ImageView iv_avator, iv_mark;
    private TextView tv_name;

    public FreeActionUser(Context context) {
        this(context, null);
    }

    public FreeActionUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeActionUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_free_action_user, this, true);
        iv_avator = findViewById(R.id.iv_avator);
        iv_mark = findViewById(R.id.iv_mark);
        tv_name = findViewById(R.id.tv_name);
    }


    /**
     * An empty avatar shows the free_like placeholder and hides the mark with INVISIBLE, which
     * keeps its space. An empty name shows the waiting label. A NullPointerException raised inside
     * is printed and not rethrown, so the remaining fields may not be updated.
     */
    public void showUI(String avator, String name) {
        try {
            if (!TextUtils.isEmpty(avator)) {
                // The mark is shown only when a real avatar URL is given.
                ImageLoaderUtils.displayCircle(iv_avator, avator);
                iv_mark.setVisibility(VISIBLE);
            } else {
                iv_avator.setImageResource(R.drawable.free_like);
                iv_mark.setVisibility(INVISIBLE);
            }
            if (!TextUtils.isEmpty(name)) {
                tv_name.setText(name);
            } else {
                tv_name.setText("待点赞");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {

    }

}
