/*
 * Inflates R.layout.v_order_zan_more and holds no data of its own; both zan list views append one
 * after the first five liker entries to signal that the liker list is longer than what is shown.
 */
package com.jalvadex.app.mrjx.view.order.zan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;

public class OrderMoreView extends FrameLayout {

    public OrderMoreView(@NonNull Context context) {
        this(context, null);
    }

    public OrderMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_order_zan_more, this, true);
    }

}
