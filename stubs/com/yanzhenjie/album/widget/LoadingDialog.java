// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): a small modal progress dialog.
package com.yanzhenjie.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final LinearLayout mRoot;
    private final TextView mMessage;
    private final GradientDrawable mBackground = new GradientDrawable();

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.setGravity(Gravity.CENTER_VERTICAL);
        mRoot.setPadding(pad, pad, pad, pad);
        mBackground.setCornerRadius(pad / 2f);
        mRoot.setBackground(mBackground);
        mRoot.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setPadding(pad, 0, 0, 0);
        mRoot.addView(mMessage);
        setContentView(mRoot);
        setupViews(1);
    }

    /** 1: light text on a dark panel; otherwise dark text on a light one. */
    public void setupViews(int style) {
        boolean dark = style == 1;
        mBackground.setColor(dark ? 0xee333333 : Color.WHITE);
        mMessage.setTextColor(dark ? Color.WHITE : 0xff333333);
    }

    public void setMessage(int resId) {
        mMessage.setText(resId);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
