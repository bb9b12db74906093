package com.jalvadex.app.mrjx.bean.svo;

/**
 * A home tab made from a goods tag.
 */
public class ListTag {

    public int id;
    public String name;

    public ListTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id as text, for the tag's source code (e.g. "ctag" + "5").
     */
    public String valueId() {
        return String.valueOf(id);
    }
}
