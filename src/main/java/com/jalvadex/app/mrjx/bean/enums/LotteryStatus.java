package com.jalvadex.app.mrjx.bean.enums;

/**
 * Lottery.status: not drawn yet, drawn.
 */
public enum LotteryStatus {
    UNDRAW(0),
    DRAWED(1);

    final int value;

    LotteryStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
