/*
 * Wraps one product-related entry in a key, a ProductDetailTypes value, a position and three
 * optional bodies: an RspGoods, an RspSearchResult or an RspCollectedBean. The type sits beside
 * the bodies, but no code here checks it against which body is set. Any unset body stays null, so
 * callers reading one must check it first.
 */
package com.jalvadex.app.mrjx.net.rsp;

import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;

import java.io.Serializable;

public class RspProductDetail implements Serializable {
    private String key;
    private ProductDetailTypes type;
    /**
     * Defaults to 0 when never set, so an unset position can't be told from a real first position.
     */
    private int position;
    private RspGoods goods;
    private RspSearchResult searchResult;
    private RspCollectedBean collectedBean;

    public RspCollectedBean getCollectedBean() {
        return collectedBean;
    }

    public RspGoods getGoods() {
        return goods;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public RspSearchResult getSearchResult() {
        return searchResult;
    }

    public ProductDetailTypes getType() {
        return type;
    }

    public void setCollectedBean(RspCollectedBean collectedBean) {
        this.collectedBean = collectedBean;
    }

    public void setGoods(RspGoods goods) {
        this.goods = goods;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSearchResult(RspSearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public void setType(ProductDetailTypes type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all three bodies, each null one as null, followed by the type's own string form.
        return "RspProductDetail{" +
                "key='" + key + '\'' +
                ", type=" + type +
                ", position=" + position +
                ", goods=" + goods +
                ", searchResult=" + searchResult +
                ", collectedBean=" + collectedBean +
                '}';
    }
}
