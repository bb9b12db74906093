/*
 * Draws one channel chip: a rounded container holding a text label, whose background and text
 * colors switch between a selected and an unselected look. SearchChannelView creates one chip per
 * channel, sets its title, and calls selectStatus whenever the selection changes.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

/**
 * 搜索channel
 *
 */
public class SearchChannelItemView extends FrameLayout {

    private MedTextView tv_schannel_des;
    private RoundFrameLayout v_schannel_item;

    public SearchChannelItemView(@NonNull Context context) {
        this(context, null);
    }

    public SearchChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_channel_item, this, true);
        v_schannel_item = findViewById(R.id.v_schannel_item);
        tv_schannel_des = findViewById(R.id.tv_schannel_des);
    }

    public void setTitle(String title) {
        // An empty title hides the whole chip; a non-empty title sets the text but does not make a
        // hidden chip visible again.
        if (TextUtils.isEmpty(title)) {
            setVisibility(GONE);
        } else {
            tv_schannel_des.setText(title);
        }
    }

    public void selectStatus(boolean isSelect) {
        // The qb_px_4 radius is reapplied on every call. A selected chip gets the tinted
        // search_channel colors and an unselected one the gray pair.
        v_schannel_item.getDelegate().setCornerRadius(UIUtils.getDimenPixel(R.dimen.qb_px_4));
        if (isSelect) {
            v_schannel_item.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_10_search_channel));
            tv_schannel_des.setTextColor(UIUtils.getColor(R.color.search_channel));
        } else {
            v_schannel_item.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.dark_04_gray));
            tv_schannel_des.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
    }
}
