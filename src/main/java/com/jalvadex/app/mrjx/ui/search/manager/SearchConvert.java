/*
 * Builds a SearchItem from whichever search input is present and tags it with the matching
 * SearchTypeEnum value.
 */
package com.jalvadex.app.mrjx.ui.search.manager;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;

public class SearchConvert {
    /**
     * Takes the first match in a fixed order: a non-empty title gives TITLE, goods gives
     * CLIP_JDSKU, tbGoods gives CLIP_TBSKU carrying the text too, non-empty text gives
     * CLIP_CONTENT, and categorys gives CATE. With none of them it returns null. For example, a
     * null title with both goods and text set gives CLIP_JDSKU, and the text is dropped.
     */
    public static SearchItem convert(String title, String text, Goods goods, SearchTBGoods tbGoods, ListCategorys categorys) {
        if (!TextUtils.isEmpty(title))
            return new SearchItem().setType(SearchTypeEnum.TITLE.value())
                    .setContent(title);
        else if (goods != null) {
            return new SearchItem().setType(SearchTypeEnum.CLIP_JDSKU.value())
                    .setSku(goods);
        } else if (tbGoods != null) {
            return new SearchItem().setType(SearchTypeEnum.CLIP_TBSKU.value())
                    .setClipContent(text)
                    .setTbSku(tbGoods);
        } else if (!TextUtils.isEmpty(text))
            return new SearchItem().setType(SearchTypeEnum.CLIP_CONTENT.value())
                    .setClipContent(text);
        else if (categorys != null)
            return new SearchItem().setType(SearchTypeEnum.CATE.value())
                    .setCategorys(categorys);
        return null;
    }
}
