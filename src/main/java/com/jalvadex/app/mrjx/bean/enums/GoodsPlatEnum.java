/*
 * Names goods platforms by the codes 1 to 4, with value(), strValue() and a Chinese platform
 * label.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum GoodsPlatEnum {
    JD(1),
    TB(2),
    PDD(3),
    JT(4);
    final int value;

    GoodsPlatEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public String strValue() {
        return String.valueOf(this.value);
    }

    /**
     * Compares codes, not identity; JD has no test of its own but is the only constant that
     * reaches the else branch.
     */
    public String goodsPlatform(){
        if (value == TB.value){
            return "淘宝";
        }else if (value == PDD.value){
            return "拼多多";
        }else if (value == JT.value) {
            return "京淘";
        }else {
            return "京东";
        }
    }

    @Override
    public String toString() {
        return "GoodsPlatEnum{" +
                "value=" + value +
                '}';
    }
}
