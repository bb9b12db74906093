/*
 * Lists four platform ids, 0 to 3, and converts between constants, ids, display names, short
 * lowercase keys and WM_-prefixed keys. Every converter compares against the constants' id fields
 * one at a time.
 */
package com.jalvadex.app.mrjx.bean.enums;

import android.text.TextUtils;

/**
 * 外卖平台
 */
public enum  WMEnum {
    MTWM(0), ELMWM(1),MTMC(2), ELMMC(3);

    final int id;

    /**
     * A null argument gets the same label as MTWM; the trailing return exists because Java does
     * not treat the switch as covering every path.
     */
    public static String name(WMEnum e) {
        if (e == null) {
            return "美团外卖";
        }
        switch (e) {
            case MTWM:
                return "美团外卖";
            case ELMWM:
                return "饿了么外卖";
            case MTMC:
                return "美团买菜";
            case ELMMC:
                return "饿了么买菜";

        }
        return "美团外卖";
    }

    WMEnum(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * True for ids 1 and 3; the static overload applies the same test to a raw int.
     */
    public boolean isELM() {
        return id == ELMWM.id || id == ELMMC.id;
    }



    public static boolean isELM(int type) {
        return type == ELMWM.id || type == ELMMC.id;
    }


    /**
     * Ids outside 0 to 3 give null.
     */
    public static String idToName(int value) {
        if (value == MTWM.id) {
            return "mtwm";
        } else if (value == MTMC.id) {
            return "mtmc";
        } else if (value == ELMWM.id) {
            return "elmwm";
        } else if (value == ELMMC.id) {
            return "elmmc";
        }
        return null;
    }

    /**
     * A null, unknown or differently cased key returns 0, which is also MTWM's id, so such input
     * cannot be told apart from "mtwm". TextUtils.equals accepts null without throwing.
     */
    public static int nameToId(String value) {
        if (TextUtils.equals("mtwm", value)) {
            return MTWM.id;
        } else if (TextUtils.equals("mtmc", value)) {
            return MTMC.id;
        } else if (TextUtils.equals("elmwm", value)) {
            return ELMWM.id;
        } else if (TextUtils.equals("elmmc", value)) {
            return ELMMC.id;
        }
        return 0;
    }

    /**
     * Same id-to-key matching as idToName, but with a WM_ prefix and upper case; ids outside 0 to
     * 3 give null.
     */
    public static String idToUmengName(int platform){
        if (platform == MTWM.getId()){
            return "WM_MTWM";
        }else if (platform == MTMC.getId()){
            return "WM_MTMC";
        }else if (platform == ELMWM.getId()){
            return "WM_ELMWM";
        }else if (platform == ELMMC.getId()){
            return "WM_ELMMC";
        }
        return null;
    }

    @Override
    public String toString() {
        return "WMEnum{" +
                "id=" + id +
                '}';
    }
}
