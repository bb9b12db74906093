/*
 * String codes for the app's list sources, each with a Chinese title() and, for some, a numeric
 * parameter from params(). value(String) can append a suffix to the code for CTAG and CMEUN, while
 * value() always returns the bare code.
 */
package com.jalvadex.app.mrjx.bean.enums;

import android.text.TextUtils;

public enum SourceCodeEnum {
    // 首页
    JX("jx"),

    // 最会买
    ZHM("zhm"),

    // 文章
    ARTICLE("article"),

    // 评论列表
    COMMENT("comment"),

    // 标签分类
    CTAG("ctag"),

    CMEUN("cm"),

    // 分类
    CATE("category"),

    // 搜索
    SEARCH("search"),

    // 粘贴板
    CLIPBOARD("clipboard"),

    // 相关推荐
    RELATED("related"),

    // 历史购买
    HISTORY("history"),

    // 收藏
    COLLECT("collect"),

    LJ("gift"),

    // 消息推送
    PUSH("push"),

    // 新人送
    NEWGIFT("newgift"),

    // 自营
    ZY("zy"),

    // 免单
    FREE("free"),

    NOTICE("notice"),

    // 秒杀
    SECONDS("seconds"),

    // 京东精选商品9块9
    _99("_99"),

    // 京东美妆商品,
    MZ("mz"),

    // 京东个护商品
    GH("gh"),

    // 京东数码商品
    SM("sm"),

    JD("jd"),

    // 京东服饰商品
    FS("fs"),

    // 京东 正在热卖 榜单
    ZZRM("zzrm"),

    // 京东超市
    JDCS("jdcs"),

    // 京东销售冠军
    XSGJ("xsgj"),

    // 京东 中秋豪礼
    ZQHL("zqhl"),

    GUESS("guess"),

    // 订单信息
    ORDER("order");

    final String value;

    SourceCodeEnum(String value) {
        this.value = value;
    }

    /**
     * Compares strings by reference; each value comes from a distinct literal, so only CTAG and
     * CMEUN themselves match. CTAG.value("12") is "ctag12" and CMEUN.value("5") is "cm5", while
     * JX.value("5") stays "jx". A null or empty param returns the bare code for every constant.
     */
    public String value(String param) {
        if (!TextUtils.isEmpty(param)) {
            if (this.value == CTAG.value) {
                return this.value + param;
            } else if (this.value == CMEUN.value) {
                return this.value + param;
            }
        }
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public String toString() {
        return "SourceCodeEnum{" +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Compares by content. Codes without a branch, such as CMEUN, ORDER or the numbered list
     * codes, fall back to the generic goods-list label, and CTAG and CATE share one label.
     */
    public String title() {
        if (TextUtils.equals(value, JX.value)) {
            return "京选";
        } else if (TextUtils.equals(value, ZHM.value)) {
            return "最会买";
        } else if (TextUtils.equals(value, ARTICLE.value)) {
            return "文章";
        } else if (TextUtils.equals(value, CTAG.value)) {
            return "分类";
        } else if (TextUtils.equals(value, CATE.value)) {
            return "分类";
        } else if (TextUtils.equals(value, GUESS.value)) {
            return "猜你喜欢";
        } else if (TextUtils.equals(value, RELATED.value)) {
            return "相关推荐";
        } else if (TextUtils.equals(value, SECONDS.value)) {
            return "秒杀";
        } else if (TextUtils.equals(value, ZY.value)) {
            return "自营";
        } else if (TextUtils.equals(value, FREE.value)) {
            return "免单";
        }
        return "商品列表";
    }

    /**
     * Returns the numeric parameter for the list codes. These are the same numbers SpecialType
     * holds for its like-named constants; SECONDS matches SpecialType.MS at 33.
     */
    public Integer params() {
        if (TextUtils.equals(value, SECONDS.value)) {
            return 33;
        } else if (TextUtils.equals(value, _99.value)) {
            return 10;
        } else if (TextUtils.equals(value, MZ.value)) {
            return 96;
        } else if (TextUtils.equals(value, GH.value)) {
            return 49;
        } else if (TextUtils.equals(value, SM.value)) {
            return 2;
        } else if (TextUtils.equals(value, JD.value)) {
            return 24;
        } else if (TextUtils.equals(value, FS.value)) {
            return 26;
        } else if (TextUtils.equals(value, ZZRM.value)) {
            return 150;
        } else if (TextUtils.equals(value, JDCS.value)) {
            return 25;
        } else if (TextUtils.equals(value, XSGJ.value)) {
            // XSGJ and GUESS return null explicitly, which is also what every code without a
            // branch gets; SpecialType stores 0 for these two instead.
            return null;
        } else if (TextUtils.equals(value, ZQHL.value)) {
            return 47;
        } else if (TextUtils.equals(value, GUESS.value)) {
            return null;
        }
        return null;
    }
}
