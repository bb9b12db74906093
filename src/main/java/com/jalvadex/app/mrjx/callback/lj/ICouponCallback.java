/*
 * Extends IDCallback with one method that reports a chosen UserCouponEnum coupon type.
 */
package com.jalvadex.app.mrjx.callback.lj;

import com.jalvadex.app.mrjx.bean.enums.UserCouponEnum;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface ICouponCallback extends IDCallback {
    void coupon(UserCouponEnum type);
}
