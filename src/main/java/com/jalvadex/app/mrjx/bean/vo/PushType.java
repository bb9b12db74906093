/*
 * Defines int codes 1 to 12 naming push message kinds; the class holds only static final constants
 * and is used without creating an instance.
 */
package com.jalvadex.app.mrjx.bean.vo;

public class PushType {
    /** 1：抢购成功 */
    public static final int TYPE_SNAPPEDUP = 1;
    /** 2：邀请奖励 */
    public static final int TYPE_INVITE_SUC = 2;
    /** 3：购买商品更新 */
    public static final int TYPE_SKU_UPDATE = 3;
    /** 4：预估收益 */
    public static final int TYPE_ESTIMATE_POINT = 4;
    /** 5：实际收益 */
    public static final int TYPE_REALITY_POINT = 5;
    /** 6：注册成功 */
    public static final int TYPE_REGISTER_SUC = 6;
    /** 7：提现成功 */
    public static final int TYPE_WITHDRAW = 7;
    /**
     * 8：渠道领取
     */
    public static final int TYPE_CHANNEL_ORDER = 8;

    /**
     * Codes 9 to 12 carry no description here; any new code must take a number not already used
     * above.
     */
    public static final int TYPE_BUY_ORDER = 9;
    public static final int TYPE_PAINC_BUYING = 10;
    public static final int TYPE_GROUP_BUYING = 11;
    public static final int TYPE_SETTLEMENT = 12;

}
