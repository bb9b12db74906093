package com.jalvadex.app.mrjx.bean.chat.group;

import com.jalvadex.app.mrjx.bean.comm.User;

/**
 * A message of a group topic as the unread and order lists return it.
 */
public class GMsg {

    public Long tweetId;
    public long topicId;
    public User user;
    public String content;
    public GGoods sku;
    public String createDate;

    public GMsg() {
    }

    public Long getTweetId() {
        return tweetId;
    }

    public void setTweetId(Long tweetId) {
        this.tweetId = tweetId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GGoods getSku() {
        return sku;
    }

    public void setSku(GGoods sku) {
        this.sku = sku;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
