/*
 * A confirmation panel with two buttons, abandon and keep. After construction the owner calls
 * init(OnClickListener) to wire both buttons, and calls onDestory at teardown.
 */
package com.jalvadex.app.mrjx.view.logout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class LogoutSureView extends FrameLayout {

    private View tv_abandon, tv_keep;

    public LogoutSureView(Context context) {
        this(context, null);
    }

    public LogoutSureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoutSureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This private overload runs from the constructor; the public init(OnClickListener) shares its
     * name but takes a different parameter type.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_logout_sure, this, true);
        tv_abandon = findViewById(R.id.tv_abandon);
        tv_keep = findViewById(R.id.tv_keep);
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by the View it receives. The
     * null checks cover a layout that lacks either id.
     */
    public void init(OnClickListener onClickListener) {
        if (tv_abandon != null) {
            tv_abandon.setOnClickListener(onClickListener);
        }
        if (tv_keep != null) {
            tv_keep.setOnClickListener(onClickListener);
        }
    }

    public void onDestory() {
        ViewUtils.empty(tv_abandon);
        ViewUtils.empty(tv_keep);
    }
}
