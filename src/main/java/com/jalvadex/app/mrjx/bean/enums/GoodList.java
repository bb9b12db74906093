/*
 * Lists goods-list sections, each carrying a Chinese display label that getType() returns in place
 * of a numeric type.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum GoodList {
    HOTSELL("今日热卖"),RECOMMEND("今日推荐"),TMMARKED("天猫超市"),TMINTER("天猫国际"),TM99("九块九"),
    JHS("聚划算"),CHOSEN("精选"), GUESSLIKE("猜你喜欢"), TQG("淘抢购");

    final String type;

    GoodList(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
