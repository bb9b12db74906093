package com.jalvadex.app.mrjx.bean.vo;

/**
 * The help (FAQ) page: its title and address.
 */
public class FAQ {

    public String title;
    public String link;

    public FAQ() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
