package com.jalvadex.app.mrjx.bean.svo;

/**
 * One tab of a topic page: its title and the article list query it runs (topic id, article type,
 * whether shaidans and topics are added).
 */
public class TopicItemDesc {

    public String name;
    public Integer tagId;
    public Integer type;
    public Boolean appendShareOrder;
    public Boolean appendTopic;

    public TopicItemDesc(String name, Integer tagId, Integer type, Boolean appendShareOrder, Boolean appendTopic) {
        this.name = name;
        this.tagId = tagId;
        this.type = type;
        this.appendShareOrder = appendShareOrder;
        this.appendTopic = appendTopic;
    }
}
