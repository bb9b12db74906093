package com.jalvadex.app.mrjx.bean.enums;

/**
 * Kinds of special topics (ZtcPreview.style): a goods topic or an activity.
 */
public enum DTKEnum {
    ZTC(1),
    ACT(2);

    final int value;

    DTKEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
