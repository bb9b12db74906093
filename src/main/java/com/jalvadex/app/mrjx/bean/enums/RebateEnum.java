package com.jalvadex.app.mrjx.bean.enums;

/**
 * Kinds of order rebate to receive: for sharing, for a shaidan.
 */
public enum RebateEnum {
    SHARE(1),
    SHAIDAN(2);

    final int type;

    RebateEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
