/*
 * Bottom bar for the gift guide whose visibility and button text depend on login state and the
 * current page, with clicks routed to its inner button.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class NewGiftBottomView extends FrameLayout {

    public NewGiftBottomView(Context context) {
        this(context, null);
    }

    public NewGiftBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGiftBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_newgift_bot, this, true);
        init();
    }

    /**
     * At construction the bar shows only for logged-out users, and init with page arguments can
     * change that later.
     */
    public void init() {
        ViewUtils.visibleStatus(this, (UserConstant.isLogIn() ? View.GONE : View.VISIBLE));
    }

    public void init(int curr, int total, boolean locked) {
        String text = "去首页";
        // While curr is at most total minus 2 and the guide is unlocked, the bar is hidden for
        // logged-in users and others get the login text. For example, with total 5 this applies up
        // to curr 3. From curr 4 onward, or whenever locked, the bar shows with the home-page
        // text.
        if (!locked && curr <= total -2) {
            if (UserConstant.isLogIn()) {
                ViewUtils.visibleStatus(this, View.GONE);
                return;
            }
            text = "登陆查看更多优惠";
        }
        ViewUtils.visibleStatus(this, View.VISIBLE);
        setHint(text);
    }

    public void setHint(String hint) {
        // Null or empty text keeps the current label.
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        TextView tvLogin = findViewById(R.id.tv_login);
        if (tvLogin != null) {
            tvLogin.setText(hint);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        View view = findViewById(R.id.v_bot_bt);

        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    public void onDestory() {

    }

}
