/*
 * Groups the lookup tables for one platform's channel codes (CHANNEL) and activity ids (ACTIVITY),
 * each with a static title(int) that returns a Chinese label or null. The outer enum declares no
 * constants of its own. Its title(int) asks CHANNEL first and ACTIVITY second, and takes the first
 * label that is not empty.
 */
package com.jalvadex.app.mrjx.bean.enums;

import android.text.TextUtils;

public enum PDDEnum {

    /**
     * 拼多多活动分类
     */
    ;
    int value;


    PDDEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }


    /**
     * Because 4 is both CHANNEL.Guess and ACTIVITY.MS, title(4) returns the channel label; a value
     * found in neither table, such as 2, falls through both lookups to null.
     */
    public String title(int v) {
        String t = CHANNEL.title(v);
        if (!TextUtils.isEmpty(t)) {
            return t;
        }
        t = ACTIVITY.title(v);
        if (!TextUtils.isEmpty(t)) {
            return t;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PDDEnum{" +
                "value=" + value +
                '}';
    }

    /**
     * 拼多多频道值
     */
    public enum CHANNEL {


        Trend(1),

        // 相似推荐
        Similar(3),

        // 猜你喜欢
        Guess(4),

        // 3h最热
        Hot(5),

        // 爆品
        Profit(6),

        ;
        final int value;

        CHANNEL(int value) {
            this.value = value;
        }

        /**
         * Codes 1, 3, 4, 5 and 6 have labels; 2 and every other code give null, which
         * PDDEnum.title treats as a miss and then tries ACTIVITY.
         */
        public static String title(int v) {
            if (v == Trend.value) {
                return "24H";
            } else if (v == Similar.value) {
                return "相似推荐";
            } else if (v == Guess.value) {
                return "猜你喜欢";
            } else if (v == Hot.value) {
                return "3H最热";
            } else if (v == Profit.value) {
                return "爆品";
            }
            return null;
        }

        public int value() {
            return value;
        }

        @Override
        public String toString() {
            return "CHANNEL{" +
                    "value=" + value +
                    '}';
        }
    }

    /**
     * 拼多多营销活动Id (标题查找排在频道后)
     */
    public enum ACTIVITY {
        MS(4), // 秒杀
        BYBT(7), // 百亿补贴
        QWBT(10851), // 千万补贴
        ZSLJSP(10913), // 多多礼金
        PPHB(31), // 品牌钜惠
        GFBP(10564), // 官方直推
        TZTJ(10584), // 达人推荐
        PPGY(24), // 品牌高佣
        ;

        final int value;

        ACTIVITY(int value) {
            this.value = value;
        }

        /**
         * Tests the ids one at a time in declaration order and returns null when none match;
         * PDDEnum.title then returns null as well.
         */
        public static String title(int v) {
            if (v == MS.value) {
                return "秒杀";
            } else if (v == BYBT.value) {
                return "百亿补贴";
            } else if (v == QWBT.value) {
                return "千万补贴";
            } else if (v == ZSLJSP.value) {
                return "多多礼金";
            } else if (v == PPHB.value) {
                return "品牌钜惠";
            } else if (v == GFBP.value) {
                return "官方直推";
            } else if (v == TZTJ.value) {
                return "达人推荐";
            } else if (v == PPGY.value) {
                return "品牌高佣";
            }
            return null;
        }

        public int value() {
            return value;
        }

        @Override
        public String toString() {
            return "ACTIVITY{" +
                    "value=" + value +
                    '}';
        }
    }
}
