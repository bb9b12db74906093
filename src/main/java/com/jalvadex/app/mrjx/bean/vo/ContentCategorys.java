package com.jalvadex.app.mrjx.bean.vo;

/**
 * A category of the content lists.
 */
public class ContentCategorys {

    public Integer id;
    public String name;

    public ContentCategorys() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
