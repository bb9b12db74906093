package com.jalvadex.app.mrjx.bean.svo;

/**
 * The category a topic belongs to.
 */
public class TopicCategory {

    public int id;
    public String name;

    public TopicCategory() {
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
}
