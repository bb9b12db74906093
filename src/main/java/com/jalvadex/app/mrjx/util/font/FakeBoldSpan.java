/*
 * Text span that simulates font weight by filling and stroking glyphs, using a stroke width taken
 * from a FontType value. createSpan maps code 1 to MEDIUM and code 2 to BLOD; any other value
 * gives NOMAL.
 */
package com.jalvadex.app.mrjx.util.font;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.jalvadex.app.mrjx.bean.enums.FontType;

public class FakeBoldSpan extends CharacterStyle {
    private final float mFakeBold;

    public FakeBoldSpan() {
        this.mFakeBold = FontType.NOMAL.getValue();
    }

    public FakeBoldSpan(FontType fontType) {
        // A null type falls back to NOMAL, so the stroke width is always defined.
        if (fontType == null) {
            fontType = FontType.NOMAL;
        }
        this.mFakeBold = fontType.getValue();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // 通过描边宽度模拟加粗
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(mFakeBold);
    }

    // 创建span
    public static FakeBoldSpan createSpan(int fontType) {
        if (fontType == 1) {
            return new FakeBoldSpan(FontType.MEDIUM);
        } else if (fontType == 2) {
            return new FakeBoldSpan(FontType.BLOD);
        } else {
            return new FakeBoldSpan(FontType.NOMAL);
        }
    }

}
