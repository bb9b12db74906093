package com.jalvadex.app.mrjx.bean.vo;

import com.jalvadex.app.mrjx.bean.svo.Goods;

import java.util.List;

/**
 * A content entry with its goods.
 */
public class ContentGood {

    public Long id;
    public String title;
    public String content;
    public List<Goods> skus;

    public ContentGood() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Goods> getSkus() {
        return skus;
    }

    public void setSkus(List<Goods> skus) {
        this.skus = skus;
    }
}
