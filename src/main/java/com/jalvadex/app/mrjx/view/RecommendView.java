/*
 * A section header whose title text depends on the source type passed to initType.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;

public class RecommendView extends LinearLayout {

    public RecommendView(Context context) {
        this(context, null);
    }
    public RecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_recommend, this, true);
    }

    /**
     * TextUtils.equals makes a null type take the else branch. Only the FREE source value selects
     * the first title; every other type gets the second one.
     */
    public void initType(String type) {
        if (TextUtils.equals(type, SourceCodeEnum.FREE.value())) {
            ((TextView)findViewById(R.id.tv_recommed)).setText("超值免单");
        } else {
            ((TextView)findViewById(R.id.tv_recommed)).setText("相关推荐");
        }
    }
}
