/*
 * Tags the kinds of item a product detail view can show, with integer codes 0 to 8 in declaration
 * order.
 */
package com.jalvadex.app.mrjx.net.enums;

import java.io.Serializable;

/**
 * Java serializes enum constants by name, so value is not what gets written.
 */
public enum ProductDetailTypes implements Serializable {
    GOODS(0),//商品
    BANNER(1),
    HOTSALE(2),//热销商品
    HOTCLASSIC(3),//热销分类
    HOTSEARCH(4),//热搜
    SPECIAL(5),//特色
    PURCHASE(6),//购物车商品
    COLLECT(7),//收藏商品
    MESSAGE(8);//消息详情


    public final int value;

    private ProductDetailTypes(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
