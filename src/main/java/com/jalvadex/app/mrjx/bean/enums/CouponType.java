package com.jalvadex.app.mrjx.bean.enums;

/**
 * Filter of the user's coupon list: the coupons that can be used now.
 */
public enum CouponType {
    VALID_USE(1);

    final int value;

    CouponType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
