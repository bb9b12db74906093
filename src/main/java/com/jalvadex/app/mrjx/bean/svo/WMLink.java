package com.jalvadex.app.mrjx.bean.svo;

/**
 * The link that opens a takeaway activity.
 */
public class WMLink {

    public String link;

    public WMLink() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
