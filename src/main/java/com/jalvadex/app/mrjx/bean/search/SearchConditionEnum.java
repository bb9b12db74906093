/*
 * Defines the ids and display titles of search sort and filter options in nested enums whose id
 * ranges don't overlap: ZH 0, XL 10 to 12, JG 20 to 26, JD 31 to 32, TB 41 to 43, PDD 51 to 52.
 * The static helpers convert between ids and titles, but they only cover ZH and some of the XL and
 * JG entries. setTitle writes a matching label onto an SConditionView.
 */
package com.jalvadex.app.mrjx.bean.search;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.view.SConditionView;

public enum SearchConditionEnum {

    /**
     * The comma before the semicolon is legal; ZH is the only outer constant.
     */
    ZH(0, "综合"),;

    public enum XL {
        XL(10, "销量"), ASC(11, "销量从低到高"), DESC(12, "销量从高到低");

        final int id;

        public int id() {
            return id;
        }

        final String name;

        /**
         * Named _name because Enum.name() is final and returns the constant identifier, not this
         * title.
         */
        public String _name() {
            return name;
        }

        XL(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum JG {
        JG(20, "价格"),
        ASC(21, "价格从低到高"),
        DESC(22, "价格从高到低"),
        /**
         * QJ_CANCEL and QJ_SURE share one title, so only their ids tell them apart.
         */
        QJ_CANCEL(23, "价格区间"),
        QJ_SURE(24, "价格区间"),
        FROM(25, "最低价"),
        TO(26, "最高价");

        final int id;

        public int id() {
            return id;
        }

        final String name;

        public String _name() {
            return name;
        }

        JG(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum JD {
        /**
         * JYQ appears in JD, TB and PDD with the same title but the distinct ids 32, 42 and 52.
         */
        ZY(31, "自营"), JYQ(32, "仅有券");

        final int id;

        public int id() {
            return id;
        }

        final String name;

        public String _name() {
            return name;
        }

        JD(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum TB {
        TM(41, "天猫"), JYQ(42, "仅有券"), BY(43, "包邮");

        final int id;

        public int id() {
            return id;
        }

        final String name;

        public String _name() {
            return name;
        }

        TB(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum PDD {
        BYBT(51, "百亿补贴"), JYQ(52, "仅有券");

        final int id;

        public int id() {
            return id;
        }

        final String name;

        public String _name() {
            return name;
        }


        PDD(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    final int id;

    public int id() {
        return id;
    }

    final String name;

    public String _name() {
        return name;
    }

    SearchConditionEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Covers only ids 0, 10, 11, 12, 21 and 22; every other id, including 20 and 23 to 52, gives
     * null. Example: 22 matches JG.DESC and returns its title.
     */
    public static String findTitleById(int id) {
        if (id == ZH.id()) {
            return ZH._name();
        }
        if (JG.DESC.id() == id) {
            return JG.DESC._name();
        }
        if (JG.ASC.id() == id) {
            return JG.ASC._name();
        }
        if (XL.XL.id() == id) {
            return XL.XL._name();
        }
        if (XL.DESC.id() == id) {
            return XL.DESC._name();
        }
        if (XL.ASC.id() == id) {
            return XL.ASC._name();
        }
        return null;
    }

    /**
     * Maps a title back to its id. The ZH title is recognized through the literal "综合排序" rather
     * than ZH._name(), and "取消" yields XL.XL's id 10. Null, empty or unknown titles give -1.
     */
    public static int findIdByTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.equals("综合排序", title)) {
                return ZH.id();
            }
            if (TextUtils.equals(JG.DESC._name(), title)) {
                return JG.DESC.id();
            }
            if (TextUtils.equals(JG.ASC._name(), title)) {
                return JG.ASC.id();
            }
            if (TextUtils.equals(XL.DESC._name(), title)) {
                return XL.DESC.id();
            }
            if (TextUtils.equals(XL.ASC._name(), title)) {
                return XL.ASC.id();
            }
            if (TextUtils.equals("取消", title)) {
                return XL.XL.id();
            }

        }
        return -1;
    }
    /**
     * Returns the stored title for a recognized input: the four JG and XL direction titles come
     * back unchanged, "综合排序" becomes ZH's title and "取消" becomes XL.XL's title. Anything else
     * gives null.
     */
    public static String findNameByTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.equals("综合排序", title)) {
                return ZH._name();
            }
            if (TextUtils.equals(JG.DESC._name(), title)) {
                return JG.DESC._name();
            }
            if (TextUtils.equals(JG.ASC._name(), title)) {
                return JG.ASC._name();
            }
            if (TextUtils.equals(XL.DESC._name(), title)) {
                return XL.DESC._name();
            }
            if (TextUtils.equals(XL.ASC._name(), title)) {
                return  XL.ASC._name();
            }
            if (TextUtils.equals("取消", title)) {
                return XL.XL._name();
            }

        }
        return null;
    }
    /**
     * A null view returns early, and empty or unrecognized titles leave the view unchanged. The
     * literals match the JG and XL direction names, and the two special titles map to the same
     * labels that findNameByTitle returns.
     */
    public static void setTitle(SConditionView sConditionView, String title) {
        if (sConditionView == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.equals("综合排序", title)) {
                sConditionView.setTitle("综合");
            } else if (TextUtils.equals("价格从高到低", title)) {
                sConditionView.setTitle(title);
            } else if (TextUtils.equals("价格从低到高", title)) {
                sConditionView.setTitle(title);
            } else if (TextUtils.equals("销量从高到低", title)) {
                sConditionView.setTitle(title);
            } else if (TextUtils.equals("销量从低到高", title)) {
                sConditionView.setTitle(title);
            } else if (TextUtils.equals("取消", title)) {
                sConditionView.setTitle("销量");
            }
        }
    }
}
