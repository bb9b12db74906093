package com.jalvadex.app.mrjx.qm.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 屏幕中间的图标+文字短提示. LOADING 在界面上显示加载中, 由 QMTipUtils.onDestory 关闭.
 */
public class QMTipToast {

    private static QMTipToast instance;

    private QMTipToast() {
    }

    public static QMTipToast getInstance() {
        if (instance == null) {
            synchronized (QMTipToast.class) {
                if (instance == null) {
                    instance = new QMTipToast();
                }
            }
        }
        return instance;
    }

    public void show(View view, QMDialogType type, String msg) {
        if (view != null) {
            show(view.getContext(), type, msg);
        }
    }

    public void show(final Context context, final QMDialogType type, final String msg) {
        if (context == null) {
            return;
        }
        if (type == QMDialogType.LOADING && context instanceof Activity) {
            QMTipUtils.getInstance().showNormal((Activity) context, QMTipUtils.Type.LOADING, msg);
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, type, msg);
                }
            });
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast toast = Toast.makeText(app, msg == null ? "" : msg, Toast.LENGTH_SHORT);
        toast.setView(createView(app, type, msg));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private View createView(Context context, QMDialogType type, String msg) {
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        if (type == QMDialogType.LOADING) {
            root.addView(new ProgressBar(context));
        } else if (type != null && type != QMDialogType.ONLY_TEXT) {
            TextView icon = new TextView(context);
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            icon.setGravity(Gravity.CENTER);
            icon.setText(type == QMDialogType.SUCCESS ? "\u2713" : type == QMDialogType.FAILED ? "\u2715" : "!");
            root.addView(icon);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            text.setText(msg);
            root.addView(text);
        }
        return root;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
