/*
 * Prompt shown to signed-out users, where tapping the inflated v_unlogin view opens the login
 * screen through JTLoginActivity.startAction.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class SidyUnLoginView extends FrameLayout {

    private View v_unlogin;

    public SidyUnLoginView(Context context) {
        this(context, null);
    }

    public SidyUnLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyUnLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_unlogin, this, true);
        v_unlogin = findViewById(R.id.v_unlogin);
        // Uses this view's context to start the login screen.
        v_unlogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往登录
                JTLoginActivity.startAction(getContext());
            }
        });
    }

    /**
     * Hands the clickable view to ViewUtils.empty when the host tears down.
     */
    public void onDestory() {
        ViewUtils.empty(v_unlogin);
    }
}
