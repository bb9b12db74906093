/*
 * Tweet content types, each carrying an int code read through getType(); codes run 1 to 11
 * consecutively, then AUTHOR_LEAVE jumps to 20.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum  TweetEnums {

    TXT(1),
    IMG(2),
    AUDIO(3),
    VIDEO(4),
    TOPIC(5),
    FORWARD(6),
    SKU(7),

    ORDER_SKU(8),

    INVITE(9),

    LEAVEL(10),

    RECEIVE_COUPONS(11),
    AUTHOR_LEAVE(20);


    TweetEnums(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    final int type;

    @Override
    public String toString() {
        return "TweetEnums{" +
                "type=" + type +
                '}';
    }
}
