/*
 * One-time hint banner whose visibility depends on a stored preference. The constructor inflates
 * the layout and then decides once whether to show it. If nothing is stored, the banner shows, and
 * a click hides it and writes the preference, so banners created later start hidden.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.SPUtils;

public class ExpressageView extends FrameLayout {

    public ExpressageView(Context context) {
        this(context, null);
    }

    public ExpressageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_expressage_hint, this, true);
        init();
    }

    private void init() {
        // Visibility is decided only here, at construction. Writing the preference does not hide
        // other banners already on screen.
        if (checkStatus()) {
            this.setVisibility(VISIBLE);
            // An existing click listener is kept rather than replaced.
            if (!hasOnClickListeners()) {
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ExpressageView expressageView = ExpressageView.this;
                        if (expressageView != null) {
                            expressageView.setVisibility(GONE);
                        }
                        // Saving the flag after hiding makes every later instance take the else
                        // branch and stay hidden.
                        setStatus();
                    }
                });
            }
        } else {
            this.setVisibility(GONE);
            this.setOnClickListener(null);
        }
    }

    private boolean checkStatus() {
        // A missing or empty stored value means the hint has not been dismissed yet, so the banner
        // is shown.
        String appHint = SPUtils.getString("MIME_EXPRESS_HINT", "MIME_EXPRESS_HINT", null);
        if (TextUtils.isEmpty(appHint)) {
            return true;
        }
        return false;
    }

    private void setStatus() {
        // Any non-empty value would mark the hint as dismissed; the key string itself is stored.
        SPUtils.putString("MIME_EXPRESS_HINT", "MIME_EXPRESS_HINT", "MIME_EXPRESS_HINT");
    }

    public void onDestory() {

    }

}
