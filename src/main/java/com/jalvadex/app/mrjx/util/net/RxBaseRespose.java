/*
 * Static overloads that replace a null response wrapper, bean, list or string with an empty
 * default, so callers can read fields without null checks first. Each overload returns its
 * argument unchanged when it is non-null and otherwise a freshly constructed object of that type.
 * The order managers in this document pass each Gson parse result through one of them before it
 * reaches a subscriber. Overload resolution uses the argument's static type, so a bare null
 * literal must be typed or cast to reach a specific overload.
 */
package com.jalvadex.app.mrjx.util.net;

import com.jalvadex.app.mrjx.bean.ali.AliCommentCount;
import com.jalvadex.app.mrjx.bean.ali.AliDetail;
import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchKey;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.ContentGood;
import com.jalvadex.app.mrjx.bean.vo.ConvertLink;
import com.jalvadex.app.mrjx.bean.vo.FAQ;
import com.jalvadex.app.mrjx.bean.vo.GoodLink;
import com.jalvadex.app.mrjx.bean.vo.HomeTQG;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state and every method is static, so calls are independent of one another and of their
 * order.
 */
public class RxBaseRespose {

    /**
     * A non-null argument comes back as the same reference, not a copy; only null is replaced,
     * using the no-argument constructor.
     */
    public static <T> BaseRespCoupon<T> commCheckNull(BaseRespCoupon<T> t) {
        if (t == null) {
            t = new BaseRespCoupon<>();
        }
        return t;
    }

    public static <T> CommBaseRespose<T> commCheckNull(CommBaseRespose<T> t) {
        if (t == null) {
            t = new CommBaseRespose<>();
        }
        return t;
    }
    /**
     * Used after Gson parsing in the order managers: an empty body leaves the parse result null,
     * and this turns it into a blank wrapper so subscribers still get a non-null object to branch
     * on.
     */
    public static <T> BaseRespose<T> checkNull(BaseRespose<T> t) {
        if (t == null) {
            t = new BaseRespose<>();
        }
        return t;
    }
    public static <T> BaseResposePDD<T> checkNull(BaseResposePDD<T> t) {
        if (t == null) {
            t = new BaseResposePDD<>();
        }
        return t;
    }

    /**
     * This needs its own name: BaseRespose<List<T>> and BaseRespose<T> have the same erasure, so
     * both could not be overloads named checkNull.
     */
    public static <T> BaseRespose<List<T>> checkListNull(BaseRespose<List<T>> t) {
        if (t == null) {
            t = new BaseRespose<>();
        }
        return t;
    }

    public static <T> BaseRespGoods<T> checkNull(BaseRespGoods<T> t) {
        if (t == null) {
            t = new BaseRespGoods<>();
        }
        return t;
    }

    public static <T> HomeTQG<T> checkNull(HomeTQG<T> t) {
        if (t == null) {
            t = new HomeTQG<>();
        }
        return t;
    }

    public static <T> BaseUpLoadRespose<T> checkNull(BaseUpLoadRespose<T> t) {
        if (t == null) {
            t = new BaseUpLoadRespose<>();
        }
        return t;
    }

    public static RspUser checkNull(RspUser user) {
        if (user == null) {
            user = new RspUser();
        }
        return user;
    }

    /**
     * Null becomes a new mutable ArrayList, so callers may add to that result; a non-null list is
     * handed back as is, whatever its mutability.
     */
    public static <T> List<T> checkNull(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static FAQ checkNull(FAQ t) {
        if (t == null) {
            t = new FAQ();
        }
        return t;
    }

    public static AliCommentCount checkNull(AliCommentCount t) {
        if (t == null) {
            t = new AliCommentCount();
        }
        return t;
    }
    public static AliDetail checkNull(AliDetail t) {
        if (t == null) {
            t = new AliDetail();
        }
        return t;
    }

    public static ContentGood checkNull(ContentGood t) {
        if (t == null) {
            t = new ContentGood();
        }
        return t;
    }
    public static APKInfo checkNull(APKInfo t) {
        if (t == null) {
            t = new APKInfo();
        }
        return t;
    }
    public static SearchKey checkNull(SearchKey t) {
        if (t == null) {
            t = new SearchKey();
        }
        return t;
    }
    public static GoodLink checkNull(GoodLink t) {
        if (t == null) {
            t = new GoodLink();
        }
        return t;
    }
    public static ConvertLink checkNull(ConvertLink t) {
        if (t == null) {
            t = new ConvertLink();
        }
        return t;
    }
    public static LinkResult checkNull(LinkResult t) {
        if (t == null) {
            t = new LinkResult();
        }
        return t;
    }
    public static ShareLinkResult checkNull(ShareLinkResult t) {
        if (t == null) {
            t = new ShareLinkResult();
        }
        return t;
    }

    public static UnlimitQrcode checkNull(UnlimitQrcode t) {
        if (t == null) {
            t = new UnlimitQrcode();
        }
        return t;
    }
    public static Goods checkNull(Goods t) {
        if (t == null) {
            t = new Goods();
        }
        return t;
    }
    public static JDCommentInfo checkNull(JDCommentInfo t) {
        if (t == null) {
            t = new JDCommentInfo();
        }
        return t;
    }
    /**
     * Fallback for types without a dedicated overload. It reflectively calls the public
     * no-argument constructor of clazz. If the class is abstract or the constructor is missing or
     * inaccessible, the caught exception is printed and t stays null, so the result can still be
     * null here.
     */
    public static <T> T checkNull(T t, Class<T> clazz) {
        if (t == null) {
            try {
                t = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return t;
    }
    /**
     * Null maps to the empty string; an existing empty string is returned unchanged.
     */
    public static String checkNull(String t) {
        if (t == null) {
            t = "";
        }
        return t;
    }

}
