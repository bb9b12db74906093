package com.jalvadex.app.mrjx.bean.vo;

/**
 * Result of collecting or removing goods: whether the goods is collected now.
 */
public class Collect {

    public Boolean isCollect;

    public Collect() {
    }

    public Boolean getCollect() {
        return isCollect;
    }

    public void setCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }
}
