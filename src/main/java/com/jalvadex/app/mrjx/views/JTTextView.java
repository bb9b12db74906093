/*
 * TextView whose constructors all apply the typeface from TypeFaceFactory.getText, except when
 * isInEditMode is true, as in the layout editor preview, where the default font is kept.
 */
package com.jalvadex.app.mrjx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvadex.app.mrjx.ui.recycler.typeface.TypeFaceFactory;

public class JTTextView extends TextView {
    public JTTextView(Context context) {
        super(context);
        init();
    }

    public JTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JTTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setTypeface(TypeFaceFactory.getText()); //设置字体文件
        }
    }
}
