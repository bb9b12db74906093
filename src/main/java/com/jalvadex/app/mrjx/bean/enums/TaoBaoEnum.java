/*
 * Resolves numeric category ids to Chinese display titles. Each nested enum (XG, RX, HQ, TJ) pairs
 * its constants with a fixed int id and offers a static title(int) that checks those ids one by
 * one, returning a label or null on a miss. The outer title(int) chains the four lookups and
 * returns the first non-empty answer, giving one entry point over all groups.
 */
package com.jalvadex.app.mrjx.bean.enums;

import android.text.TextUtils;

/**
 * 汇总淘宝分类标题
 */

public enum TaoBaoEnum {

    /**
     * The semicolon closes an empty constant list; Java requires it before an enum can declare
     * fields, constructors or methods.
     */
    ;
    TaoBaoEnum(int value) {
        this.value = value;
    }
    public int value() {
        return value;
    }
    int value;


    /**
     * Tries XG, then RX, then HQ, then TJ, returning on the first non-empty title; the shown ids
     * don't overlap between groups, so the order only matters if a new id repeats one. Example:
     * 3759 misses XG and RX, then HQ matches JiaDian and that label is returned. An id that no
     * group knows gives null.
     */
    public String title(int id){
        String title = XG.title(id);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        title = RX.title(id);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        title = HQ.title(id);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        title = TJ.title(id);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return null;
    }

    @Override
    public String toString() {
        return "TaoBaoEnum{" +
                "value=" + value +
                '}';
    }

    public enum RX {
        /**
         * Ids 28026 to 28029 are declared out of numeric order; title() matches by value, so the
         * declaration order does not matter.
         */
        ZongHe(28026), FuShi(28029), KuaiXiao(28027), DianQi(28028);

        RX(int value) {
            this.value = value;
        }

        /**
         * Compares key against each constant's value in turn and returns the first matching label;
         * e.g. 28027 skips ZongHe and FuShi and returns KuaiXiao's label. Unknown keys give null.
         */
        public static String title(int key){
            if (key == ZongHe.value) {
                return "综合";
            }
            if (key == FuShi.value) {
                return "服饰";
            }
            if (key == KuaiXiao.value) {
                return "快消";
            }
            if (key == DianQi.value) {
                return "电器美家";
            }
            return null;
        }

        public int value() {
            return value;
        }

        final int value;

        @Override
        public String toString() {
            return "RX{" +
                    "value=" + value +
                    '}';
        }
    }

    public enum HQ {
        /**
         * Ids fall between 3756 and 3767, but 3757 and 3764 have no constant, so HQ.title returns
         * null for them.
         */
        ZongHe(3756), NvZhuang(3767), JiaZhuang(3758), JiaDian(3759), XieBao(3762), MeiZhuang(3763),
        NeiYI(3765), MuYing(3760), ShiPin(3761), YunDong(3766);


        HQ(int value) {
            this.value = value;
        }


        /**
         * Same linear equality scan as RX.title: the first matching constant wins, otherwise null.
         */
        public static String title(int key){
            if (key == ZongHe.value) {
                return "综合";
            }
            if (key == NvZhuang.value) {
                return "女装";
            }
            if (key == JiaZhuang.value) {
                return "家居家装";
            }
            if (key == JiaDian.value) {
                return "数码家电";
            }
            if (key == XieBao.value) {
                return "鞋包配饰";
            }
            if (key == MeiZhuang.value) {
                return "美妆个护";
            }
            if (key == NeiYI.value) {
                return "内衣";
            }
            if (key == MuYing.value) {
                return "母婴";
            }
            if (key == ShiPin.value) {
                return "食品";
            }
            if (key == YunDong.value) {
                return "运动户外";
            }

            return null;
        }
        public int value() {
            return value;
        }

        final int value;

        @Override
        public String toString() {
            return "HQ{" +
                    "value=" + value +
                    '}';
        }
    }

    public enum TJ {
        /**
         * Unlike the other groups, these ids are scattered, from 4092 up to 34616.
         */
        JHS(32366),MCManJian(27160),MCOneBuy(27162),
        TQG(34616), TeMai(31362),HHJP(4092);


        TJ(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        final int value;

        /**
         * Branches run top to bottom and return on the first equal id, so for any key only the
         * earliest matching branch's label comes back; null when nothing matches.
         */
        public static String title(int key){
            if (key == JHS.value) {
                return "聚划算";
            }
            if (key == MCManJian.value) {
                return "猫超满减";
            }
            if (key == MCOneBuy.value) {
                return "1元购";
            }
            if (key == MCOneBuy.value) {
                return "数码家电";
            }
            if (key == TQG.value) {
                return "淘抢购";
            }
            if (key == TeMai.value) {
                return "天天特卖";
            }
            if (key == HHJP.value) {
                return "好货精品";
            }

            return null;
        }
        @Override
        public String toString() {
            return "TJ{" +
                    "value=" + value +
                    '}';
        }
    }

    public enum XG {
        SIMILAR(13256), GUESS(6708);

        /**
         * Checks only 13256 and 6708; any other key gives null, which makes the outer lookup go on
         * to RX.
         */
        public static String title(int key){
            if (key == SIMILAR.value) {
                return "相关推荐";
            }
            if (key == GUESS.value) {
                return "猜你喜欢";
            }
            return null;
        }
        XG(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        final int value;

        @Override
        public String toString() {
            return "XG{" +
                    "value=" + value +
                    '}';
        }
    }

}
