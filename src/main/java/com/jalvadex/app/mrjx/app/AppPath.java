/*
 * String constants shared across the app: the outer class names content kinds (takeaway and its
 * two platforms, item, topic, article, subsidy, order and related values), and the nested ZTC
 * class holds two identifier key names.
 */
package com.jalvadex.app.mrjx.app;

public class AppPath {
    public static final String WM = "takeaway";
    public static final String WM_MT = "meituan";
    public static final String WM_ELM = "elm";
    public static final String ITEM = "item";
    public static final String TOPIC = "topic";
    public static final String ARTICLE = "article";
    public static final String BHACT = "bhact";
    public static final String BHZTC = "bhztc";
    public static final String SUBSIDY = "subsidy";
    public static final String ORDER = "order";
    public static final String ORDER_LIKE = "orderLike";

    public static class ZTC {
        public static final String ZTCID = "ztcId";
        public static final String ACTID = "actId";
    }
}
