/*
 * Search platform codes 0 to 3, with a static title(int) that gives a Chinese label.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum SearchPlateForm {
    ALL(0),
    TB(1),
    JD(2),
    PDD(3);

    final int value;

    SearchPlateForm(int value){
        this.value = value;
    }

    public int value(){return value;}

    /**
     * ALL's code 0 has no branch of its own, so it shares the fallback label with every unknown
     * code such as -1 or 7.
     */
    public static String title(int v){
        if (v == TB.value()) {
            return "淘宝";
        } else if (v == JD.value()) {
            return "京东";
        }else if (v == PDD.value()) {
            return "拼多多";
        }
        return "全网比价";
    }

    @Override
    public String toString() {
        return "SearchPlateForm{" +
                "value=" + value +
                '}';
    }
}
