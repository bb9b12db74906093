/*
 * Serializable bag of public string fields describing a share image: title, link, background and
 * thumbnail pictures, two prices, a tag and a spare field, set directly with no accessors.
 */
package com.jalvadex.app.mrjx.net.vo;

import java.io.Serializable;

public class ShareBitmapBean implements Serializable {


    /** 标题 */
    public String title;

    /** 地址链接 */
    public String link;

    /**  图片 */
    public String picbg;

    public String thumb;

    /**
     * Both prices are strings, so any formatting is kept exactly as given and nothing here checks
     * that they are numeric.
     */
    public String originPrice;

    public String currentPrice;

    /** 码类型标签 */
    public String tag;

    /** 预留字段 */
    public String spare;



    @Override
    public String toString() {
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", picbg='" + picbg + '\'' +
                ", thumb='" + thumb + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", tag='" + tag + '\'' +
                ", spare='" + spare + '\'' +
                '}';
    }
}
