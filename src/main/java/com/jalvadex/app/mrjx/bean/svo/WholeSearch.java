package com.jalvadex.app.mrjx.bean.svo;

/**
 * One result of the search over everything: an article, or goods of JD (sku), Taobao (item) or PDD
 * (goods).
 */
public class WholeSearch {

    public Zhm article;
    public Goods sku;
    public TBGoods item;
    public PDDGoods goods;

    public WholeSearch() {
    }

    public Zhm getArticle() {
        return article;
    }

    public void setArticle(Zhm article) {
        this.article = article;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public TBGoods getItem() {
        return item;
    }

    public void setItem(TBGoods item) {
        this.item = item;
    }

    public PDDGoods getGoods() {
        return goods;
    }

    public void setGoods(PDDGoods goods) {
        this.goods = goods;
    }

    public boolean isJD() {
        return sku != null;
    }

    public boolean isTB() {
        return item != null;
    }

    public boolean isPdd() {
        return goods != null;
    }

    public String plateName() {
        if (item != null) {
            return item.plateName();
        } else if (goods != null) {
            return goods.plateName();
        } else if (article != null) {
            return article.plateName();
        }
        return "京东";
    }
}
