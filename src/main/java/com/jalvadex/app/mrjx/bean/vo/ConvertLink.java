package com.jalvadex.app.mrjx.bean.vo;

/**
 * A goods link converted to a promotion link.
 */
public class ConvertLink {

    public String link;
    public String shortLink;
    public Long skuId;

    public ConvertLink() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
