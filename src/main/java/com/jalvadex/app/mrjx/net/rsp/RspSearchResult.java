/*
 * Holds one search hit as an int type plus three optional payloads: a goods item, a snap entry and
 * an RspStore. Nothing here links the type to whichever payload is set, and unset payloads stay
 * null.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspSearchResult implements Serializable {
    private int type;
    private RspGoods sku;
    private RspSnapBean snappedUp;
    /**
     * The RspStore field is named active and is reached through getActive and setActive.
     */
    private RspStore active;

    public RspStore getActive() {
        return active;
    }

    public RspGoods getSku() {
        return sku;
    }

    public RspSnapBean getSnappedUp() {
        return snappedUp;
    }

    public int getType() {
        return type;
    }

    public void setActive(RspStore active) {
        this.active = active;
    }

    public void setSku(RspGoods sku) {
        this.sku = sku;
    }

    public void setSnappedUp(RspSnapBean snappedUp) {
        this.snappedUp = snappedUp;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the three payloads through their own toString, so a hit that carries a goods item
        // also prints its coupons.
        return "RspSearchResult{" +
                "type=" + type +
                ", sku=" + sku +
                ", snappedUp=" + snappedUp +
                ", active=" + active +
                '}';
    }
}
