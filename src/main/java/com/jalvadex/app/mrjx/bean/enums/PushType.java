/*
 * Push message kinds coded 1 to 12, each type one above its ordinal; codes 9 to 12 come after the
 * eight listed in the comment above the type.
 */
package com.jalvadex.app.mrjx.bean.enums;

/**
 * 1:抢购成功, 2:邀请成功, 3:京东商品变更信息推送
 * 4:预估收益到账消息, 5:实际收益到账消息, 6:注册成功, 7:提现申请
 * 8:渠道订单
 */
public enum PushType {
    TYPE_SNAPPEDUP(1),
    TYPE_INVITE_SUC(2),
    TYPE_SKU_UPDATE(3),
    TYPE_ESTIMATE_POINT(4),
    TYPE_REALITY_POINT(5),
    TYPE_REGISTER_SUC(6),
    TYPE_WITHDRAW(7),
    TYPE_CHANNEL_ORDER(8),
    TYPE_BUY_ORDER(9),
    TYPE_PAINC_BUYING(10),
    TYPE_GROUP_BUYING(11),
    TYPE_SETTLEMENT(12);

    private final int type;

    PushType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PushType{" +
                "type=" + type +
                '}';
    }
}
