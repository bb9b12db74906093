/*
 * Notification type codes returned by getValue(): 1 to 15 in declaration order, then a jump to 50
 * and 51 for comment and commentReply, so codes cannot be derived from ordinals.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum NotifyType {
    miaosha(1),invite(2),onsale(3),estimatePoint(4),actualPoint(5),register(6)
    ,normal(7),withdrawSuccess(8),freefail(9),active(10),freeSuccess(11),luckInvite(12)
    ,luckPurchase(13),shaidan(14),zan(15),comment(50),commentReply(51);

    private final int value;

    NotifyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "NotifyType{" +
                "value=" + value +
                '}';
    }
}
