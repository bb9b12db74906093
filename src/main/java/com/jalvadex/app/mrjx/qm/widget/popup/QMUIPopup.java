/*
 * Binds QMUINormalPopup's type parameter to itself, so the show overloads return QMUIPopup for
 * chaining; each override only delegates to the parent.
 */
package com.jalvadex.app.mrjx.qm.widget.popup;

import android.content.Context;
import android.view.View;

/**
 * 使用此类可快速呈现一个效果类似 ToolTips、PopupView 的 Popup
 */
public class QMUIPopup extends QMUINormalPopup<QMUIPopup> {

    public QMUIPopup(Context context, int autoDirection, int animStyle) {
        super(context, autoDirection, animStyle);
    }

    @Override
    public QMUIPopup show(View anchor) {
        return super.show(anchor);
    }

    @Override
    public QMUIPopup show(View anchor, int xOffsetInPx, int yOffsetInPx, int direction, int extraOffset) {
        return super.show(anchor, xOffsetInPx, yOffsetInPx, direction, extraOffset);
    }
}
