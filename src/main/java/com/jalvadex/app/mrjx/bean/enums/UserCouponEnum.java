/*
 * Two coupon states, each holding an int type code read via getType().
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum UserCouponEnum {

    GOTCOUPON(0), GOTOJD(1);

    final int type;
    UserCouponEnum(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
