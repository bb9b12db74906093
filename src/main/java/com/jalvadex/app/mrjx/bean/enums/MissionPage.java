/*
 * Page keys held as strings and read through getValue().
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum MissionPage {
    /**
     * Several keys differ from the constant names: success_address gives "successadd", card gives
     * "single_card" and jdcopy gives "jt_copy", so name() cannot stand in for getValue().
     */
    success_address("successadd"),success("success"), failed("failed"), forecast("forecast"),
    card("single_card"),more("more_card"),mime("mime_card"),souye("souye"),
    miaosha("miaosha"),lucklist("lucklist"),zhm("zhm"),notice("notice"),order("order"),
    invite("invite"), search("search_key"),jdcopy("jt_copy");

    private final String value;

    MissionPage(String id) {
        this.value = id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "MissionPage{" +
                "value='" + value + '\'' +
                '}';
    }
}
