package com.jalvadex.app.mrjx.bean.enums;

/**
 * Pages of the search screen: start page, keyword suggestions, results, goods.
 */
public enum SearchPageEnum {
    NORMAL, KEYWORDS, RESULT, SKU
}
