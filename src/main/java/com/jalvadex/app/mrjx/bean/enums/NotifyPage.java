/*
 * Notification target pages keyed by strings; every getValue() equals the constant's own name, for
 * example "h5" for h5.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum NotifyPage {
    free("free"),brand("brand"),cats("cats"),shop("shop"),sku("sku"),h5("h5"),lottery("lottery")
    ,article("article"),zhm("zhm"),meituan("meituan"),elm("elm"),web("web");

    private final String value;

    NotifyPage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "NotifyPage{" +
                "value=" + value +
                '}';
    }
}
