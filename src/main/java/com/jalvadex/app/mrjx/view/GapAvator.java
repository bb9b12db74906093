/*
 * Wrapper around one avatar image that hides itself when there is nothing to show. The constructor
 * inflates the layout and caches the image view. init then loads a URL or hides the whole view.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;

public class GapAvator extends FrameLayout {

    private ImageView iv_gap_avator;

    public GapAvator(Context context) {
        this(context, null);
    }

    public GapAvator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GapAvator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_gapavator, this, true);
        iv_gap_avator = findViewById(R.id.iv_gap_avator);
    }

    /**
     * An empty URL, or an image view not found in the layout, hides the view with GONE. Any other
     * call makes it visible again, so a view hidden earlier comes back when a URL arrives.
     */
    public void init(String avatorUrl) {
        if (TextUtils.isEmpty(avatorUrl) || iv_gap_avator==null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        ImgLoadUtil.load(iv_gap_avator, avatorUrl);
    }


}
