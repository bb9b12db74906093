/*
 * Pop-up row of three text options inflated from a layout. setTitle fills each option and skips
 * any view missing from the layout. setListener puts one listener on all three options and on the
 * container itself, so the listener must tell taps apart by the view it receives. onDestory passes
 * the container and the options to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 * <pre>
 *     desc   : pop
 * </pre>
 */
public class ZHPopView extends LinearLayout {

    private TextView tv_select1, tv_select2, tv_select3;

    public ZHPopView(@NonNull Context context) {
        this(context, null);
    }

    public ZHPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_pop_zh, this, true);

        tv_select1 = findViewById(R.id.tv_select1);
        tv_select2 = findViewById(R.id.tv_select2);
        tv_select3 = findViewById(R.id.tv_select3);
    }

    /**
     * Titles are assigned in order, so title1 goes to tv_select1, and a null title leaves that
     * option with empty text.
     */
    public void setTitle(String title1, String title2, String title3) {
        if (null != tv_select1) {
            tv_select1.setText(title1);
        }
        if (null != tv_select2) {
            tv_select2.setText(title2);
        }
        if (null != tv_select3) {
            tv_select3.setText(title3);
        }
    }

    public void setListener(View.OnClickListener listener) {
        ViewUtils.setListener(tv_select1, listener);
        ViewUtils.setListener(tv_select2, listener);
        ViewUtils.setListener(tv_select3, listener);
        // The container gets the same listener, so a tap outside the three options also reaches
        // it, with this view as the argument.
        ViewUtils.setListener(this, listener);
    }

    public void onDestory() {
        ViewUtils.empty(this);
        ViewUtils.empty(tv_select1);
        ViewUtils.empty(tv_select2);
        ViewUtils.empty(tv_select3);
    }

}
