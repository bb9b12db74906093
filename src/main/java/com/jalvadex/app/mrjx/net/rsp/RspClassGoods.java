/*
 * Groups product entries into two lists of RspGoods, special and normal. It is built either empty
 * and then filled by setters, or all at once through the two-argument constructor.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;
import java.util.List;

public class RspClassGoods implements Serializable {
    private List<RspGoods> special;
    private List<RspGoods> normal;

    /**
     * Leaves both lists null until set, so callers must check for null rather than expect an empty
     * list.
     */
    public RspClassGoods() {
    }

    /**
     * Stores the given list references as they are, so later changes the caller makes to those
     * lists show through here.
     */
    public RspClassGoods(List<RspGoods> special, List<RspGoods> normal) {
        this.special = special;
        this.normal = normal;
    }

    public List<RspGoods> getNormal() {
        return normal;
    }

    public List<RspGoods> getSpecial() {
        return special;
    }

    public void setNormal(List<RspGoods> normal) {
        this.normal = normal;
    }

    public void setSpecial(List<RspGoods> special) {
        this.special = special;
    }

    @Override
    public String toString() {
        return "RspClassGoods{" +
                "special=" + special +
                ", normal=" + normal +
                '}';
    }
}
