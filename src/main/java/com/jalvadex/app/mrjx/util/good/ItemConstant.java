package com.jalvadex.app.mrjx.util.good;

/**
 * List item type codes; every value must be distinct, and 0 marks an unknown type.
 */
public class ItemConstant {
    public final static int BANNER = 1;//配置文件
    public final static int COUPON = 2; //优惠券
    public final static int NOCOUPON = 3; //非优惠券
    public final static int ARTICLE = 4; //文章
    public final static int ZHM = 5; //组货模式
    public final static int COMMENT = 6; //评论
    public final static int TOPIC = 7; //优质专题
    public final static int SUPERSKU = 8; //超级搜索
    public final static int RANK = 9; //排行榜
    public final static int LIST99 = 10; //9.9包邮
    public final static int UTRY = 11; //试用
    public final static int TBACTIVE = 12; //淘宝活动
    public final static int H5 = 13; //H5页面
    public final static int UNKONW = 0;//未知数据类型
}
