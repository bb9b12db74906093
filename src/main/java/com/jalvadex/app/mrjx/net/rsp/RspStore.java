/*
 * Serializable holder for one store entry with an int activeId and three strings, image, mark and
 * title, each read and written through a plain getter and setter with no checks; fields stay 0 or
 * null until set.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspStore implements Serializable {
    private int activeId;
    private String image;
    private String mark;
    private String title;

    public int getActiveId() {
        return activeId;
    }

    public String getImage() {
        return image;
    }

    public String getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a debug string in which a null image, mark or title prints as the text null
        // inside the quotes.
        return "RspStore{" +
                "activeId=" + activeId +
                ", image='" + image + '\'' +
                ", mark='" + mark + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
