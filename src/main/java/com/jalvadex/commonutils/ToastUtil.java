package com.jalvadex.commonutils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast工具类，需在主线程调用
 */
public class ToastUtil {

    /**
     * 短时间显示Toast，空文字不显示
     */
    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int strResId) {
        show(UIUtils.getString(strResId), Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast，空文字不显示
     */
    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 使用自定义布局的Toast：msg显示在布局中id为textViewId的TextView上
     */
    public static void showHintToast(int layoutId, int textViewId, String msg, int duration) {
        if (TextUtils.isEmpty(msg)) return;
        View view = View.inflate(UIUtils.getContext(), layoutId, null);
        TextView textView = view.findViewById(textViewId);
        if (textView != null) {
            textView.setText(msg);
        }
        Toast toast = new Toast(UIUtils.getContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

    private static void show(String message, int duration) {
        if (TextUtils.isEmpty(message)) return;
        Toast.makeText(UIUtils.getContext(), message, duration).show();
    }
}
