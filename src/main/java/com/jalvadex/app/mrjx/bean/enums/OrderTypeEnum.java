/*
 * Order source types coded 1 to 5. Static helpers turn a code into a Chinese platform label or
 * order-list label, and turn an order-list label back into a code.
 */
package com.jalvadex.app.mrjx.bean.enums;

import android.text.TextUtils;

public enum OrderTypeEnum {
    JD(1),
    TB(2),
    PDD(3),
    ELM(4),
    MT(5);

    final int type;

    OrderTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns Enum's default, which is the constant name such as "PDD", not the code.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Any code outside 1 to 5, 0 included, gives an empty string.
     */
    public static String plateName(int type) {
        if (type == JD.getType()) {
            return "京东";
        } else if (type == TB.getType()) {
            return "淘宝";
        } else if (type == PDD.getType()) {
            return "拼多多";
        } else if (type == ELM.getType()) {
            return "饿了么";
        } else if (type == MT.getType()) {
            return "美团";
        }
        return "";
    }

    /**
     * A null code and an unknown code both give the all-orders label, so typeToName(9) and
     * typeToName(null) return the same text.
     */
    public static String typeToName(Integer type) {
        if (type == null){
            return "全部订单";
        }
        // The null check above has to come first, because comparing the Integer with an int
        // unboxes it.
        if (type == JD.getType()) {
            return "京东订单";
        } else if (type == TB.getType()) {
            return "淘宝订单";
        } else if (type == PDD.getType()) {
            return "拼多多订单";
        } else if (type == ELM.getType()) {
            return "饿了么订单";
        } else if (type == MT.getType()) {
            return "美团订单";
        }
        return "全部订单";
    }

    /**
     * Inverse of typeToName. Its five platform labels map back to codes 1 to 5, while the
     * all-orders label, other text, null or empty input give null, which typeToName again turns
     * into the all-orders label.
     */
    public static Integer nameToType(String typeName){
        if (TextUtils.isEmpty(typeName)){
            return null;
        }
        if (TextUtils.equals("京东订单", typeName)){
            return JD.type;
        } else if (TextUtils.equals("淘宝订单", typeName)) {
            return TB.type;
        }else if (TextUtils.equals("拼多多订单", typeName)) {
            return PDD.type;
        }else if (TextUtils.equals("饿了么订单", typeName)) {
            return ELM.type;
        }else if (TextUtils.equals("美团订单", typeName)) {
            return MT.type;
        }
        return null;
    }
}
