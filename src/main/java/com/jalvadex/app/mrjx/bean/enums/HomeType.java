/*
 * Home sections keyed by strings, each value() being the constant's name in lower case, such as
 * "ziying" for ZIYING.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum HomeType {
    ZIYING("ziying"),GUESSLIKE("guesslike"), JINGXUAN("jingxuan"),SHENGXIAN("shengxian"),RIYONG("riyong"),LINGSHI("lingshi"),MIANDAN("miandan");
    final String value;

    HomeType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
