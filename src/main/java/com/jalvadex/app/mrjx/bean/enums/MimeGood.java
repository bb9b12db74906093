/*
 * Codes for the personal goods pages, numbered 1 to 5, one above each ordinal.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum MimeGood {
    PURCHSE_ORDER(1),RECEIVED_COUPONS(2),BROWSE_RECORD(3),MIME_COLLECT(4),FIND_SIMILAR(5);

    final int type;

    MimeGood(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
