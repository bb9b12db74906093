package com.jalvadex.app.mrjx.bean.svo;

/**
 * The page the pager of a list row was left on: row index, pager index.
 */
public class VPLastIndex {

    public int index;
    public int vpIndex;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getVpIndex() {
        return vpIndex;
    }

    public void setVpIndex(int vpIndex) {
        this.vpIndex = vpIndex;
    }

    public VPLastIndex(int index, int vpIndex) {
        this.index = index;
        this.vpIndex = vpIndex;
    }
}
