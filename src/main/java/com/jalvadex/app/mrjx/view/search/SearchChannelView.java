/*
 * Shows a horizontal row of selectable channel chips and reports taps through
 * OnChannelChangedCallback. Construction inflates the layout, fills mChannels with two default
 * titles and renders them, with the first chip selected. Each tap highlights the chip whose tag
 * equals the tapped title, records its position in mSelectIndex, and then asks the callback to
 * reload, so the callback can read isAll to learn whether the first chip is active. onDestory
 * drops the callback, after which taps only change the highlight.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索channel
 *
 */
public class SearchChannelView extends LinearLayout {

    // data
    private List<String> mChannels;
    /**
     * Position of the last tapped chip. It is set to 0 at construction and changed only by
     * setStatus, so setChannels highlights chip 0 without resetting it.
     */
    private int mSelectIndex;
    private OnChannelChangedCallback mChangedCallback;


    // view
    private LinearLayout ll_channels;


    public void setOnChannelChangedCallback(OnChannelChangedCallback mChangedCallback) {
        this.mChangedCallback = mChangedCallback;
    }

    public boolean hasCallback() {
        return mChangedCallback != null;
    }

    public SearchChannelView(@NonNull Context context) {
        this(context, null);
    }

    public SearchChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_channel, this, true);
        ll_channels = findViewById(R.id.ll_channels);
        CateHorizontalScrollView hsv_channel = findViewById(R.id.hsv_channel);
        hsv_channel.overScroll();

        mSelectIndex = 0;
        mChannels = create();
        setChannels(mChannels);
    }

    /**
     * Builds the default list only while mChannels is still null; later calls return the same
     * list.
     */
    private List<String> create() {
        if (mChannels == null) {
            mChannels = new ArrayList<>();
            mChannels.add("搜全网");
            mChannels.add("大额券");
        }
        return mChannels;
    }

    public void setChannels(List<String> chanels) {
        // A null or empty list hides the whole view and leaves the existing chips in place.
        if (chanels == null || chanels.isEmpty()) {
            ViewUtils.visibleStatus(this, GONE);
            return;
        }

        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // All chips are rebuilt from scratch, and the first one starts selected.
        ll_channels.removeAllViews();
        ll_channels.setGravity(Gravity.CENTER_VERTICAL);
        if (ll_channels == null) {
            return;
        }

        for (int i = 0; i < chanels.size(); i++) {
            SearchChannelItemView item = itemView(chanels.get(i));
            item.selectStatus(i == 0);

            // Every chip after the first gets a qb_px_6 left margin to space it from the one
            // before.
            if (i != 0) {
                params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
            }
            item.setLayoutParams(params);
            ll_channels.addView(item);
        }

        ll_channels.requestLayout();
    }

    private SearchChannelItemView itemView(String channel) {
        SearchChannelItemView item = new SearchChannelItemView(getContext());
        item.setTitle(channel);
        // The title is also the tag that setStatus compares against, so chips with equal titles
        // are highlighted together, and mSelectIndex ends on the later one.
        item.setTag(channel);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setStatus runs before reload, so the callback already sees the new selection.
                String channel = (String) v.getTag();
                setStatus(channel);

                if (mChangedCallback != null) {
                    mChangedCallback.reload();
                }
            }
        });
        return item;
    }

    /**
     * Walks every chip, selecting the ones whose tag equals channel and deselecting the rest. An
     * empty channel or an empty row leaves everything unchanged.
     */
    private int setStatus(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return -1;
        }
        if (ll_channels == null || ll_channels.getChildCount() <= 0) {
            return -1;
        }

        for (int i = 0; i < ll_channels.getChildCount(); i++) {
            SearchChannelItemView v = (SearchChannelItemView) ll_channels.getChildAt(i);
            String ch = null;
            if (v != null) {
                ch = (String) v.getTag();
            }
            boolean isSelected = TextUtils.equals(channel, ch);
            if (isSelected) {
                mSelectIndex = i;
                v.selectStatus(true);
            } else {
                v.selectStatus(false);
            }
        }

        return -1;
    }

    /**
     * True when the first chip is the last one tapped, or when nothing has been tapped yet.
     */
    public boolean isAll() {
        return mSelectIndex == 0;
    }

    /**
     * Returns the position of the first entry in mChannels equal to channel, or -1 for an empty
     * channel, an empty list or no match; with the two default titles, the second one gives 1.
     */
    private int indexOf(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return -1;
        }
        if (mChannels != null && mChannels.size() > 0) {
            int index;
            for (index = 0; index < mChannels.size(); index++) {
                if (TextUtils.equals(channel, mChannels.get(index))) {
                    return index;
                }
            }
        }
        return -1;
    }

    public void onDestory() {
        mChangedCallback = null;
    }

    public interface OnChannelChangedCallback {
        void reload();
    }
}
