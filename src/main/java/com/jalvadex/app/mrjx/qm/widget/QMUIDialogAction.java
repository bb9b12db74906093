package com.jalvadex.app.mrjx.qm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One button at the bottom of a {@link QMUIDialog}: an optional icon, a text and a look (prop)
 * that marks it as the positive, neutral or negative choice. Tapping it calls its listener with
 * the dialog and the action's index.
 */
public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private static final int COLOR_POSITIVE = Color.parseColor("#FF0096FE");
    private static final int COLOR_NEUTRAL = Color.parseColor("#FF666666");
    private static final int COLOR_NEGATIVE = Color.parseColor("#FFE72E2E");

    private final int mIconRes;
    private final CharSequence mText;
    private final int mActionProp;
    private final ActionListener mListener;

    public QMUIDialogAction(int iconRes, CharSequence text, int actionProp, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mActionProp = actionProp;
        mListener = listener;
    }

    /**
     * Builds the button for this action inside the given dialog.
     */
    TextView buildActionView(Context context, final QMUIDialog dialog, final int index) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setText(mText);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setMinWidth((int) (64 * density));
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        button.setPadding(padH, padV, padH, padV);
        button.setTextColor(mActionProp == ACTION_PROP_POSITIVE ? COLOR_POSITIVE
                : mActionProp == ACTION_PROP_NEGATIVE ? COLOR_NEGATIVE : COLOR_NEUTRAL);
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
            button.setCompoundDrawablePadding((int) (4 * density));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
