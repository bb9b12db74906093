/*
 * Builds share links by appending a query string to the R.string.app_link base, where path selects
 * the destination and the other parameters carry ids. When the object is null or lacks a usable
 * id, the object-based builders return the bare base link rather than null. Values are
 * concatenated without URL encoding, so each id is inserted in its toString form.
 */
package com.jalvadex.app.mrjx.util.share;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.InviteType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.commonutils.UIUtils;

public class ShareLinkUtils {
    public static String sku(Goods object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object != null) {
            // For example, a Goods with sku 100 yields base + "?path=item&type=" +
            // GoodsPlatEnum.JD.strValue() + "&id=100". The tb and pdd builders differ only in the
            // enum and the id source.
            url += "?path=item&type=" + GoodsPlatEnum.JD.strValue() + "&id=" + object.sku;
        }
        return url;
    }

    public static String tb(TBGoods object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object != null) {
            url += "?path=item&type=" + GoodsPlatEnum.TB.strValue() + "&id=" + object.itemId;
        }
        return url;
    }

    public static String pdd(PDDGoods object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object != null) {
            url += "?path=item&type=" + GoodsPlatEnum.PDD.strValue() + "&id=" + object.goodsSign();
        }
        return url;
    }

    public static String zhm(Zhm article) {
        String url = UIUtils.getString(R.string.app_link);
        if (article != null) {
            if (article.isArticle()) url = UIUtils.getString(R.string.app_link);
            url += "?path=article&type=" + article.type + "&id=" + article.articleId;
        }
        return url;
    }

    public static String luck(LotteryActive active) {
        // The invite code and LUCKINVITE type are always included, so the link carries the
        // invitation even with no lottery. lotteryId is appended only when a lottery is present.
        String url = UIUtils.getString(R.string.app_link) + "?inviteCode=" + UserConstant.getInviteCode() + "&inviteType=" + InviteType.LUCKINVITE.getValue();
        if (active != null && active.lottery != null) {
            url += "&lotteryId=" + active.lottery.lotteryId;
        }
        return url;
    }

    public static String sidy() {
        return UIUtils.getString(R.string.app_link) + "?path=subsidy";
    }

    public static String ztc(ZtcPreview object) {
        // Unlike the item builders, the path is appended even when object is null, which gives
        // base + "?path=bhztc".
        String url = UIUtils.getString(R.string.app_link) + "?path=bhztc";
        if (object != null) url += "&ztcId=" + object.ztcId;
        return url;
    }

    public static String order(OrderInfo object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object != null) {
            url += "?path=order&id=" + object.mappingId;
        }
        return url;
    }

    public static String wm(OrderInfo object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object != null) {
            url += "?path=takeaway&mappingId=" + object.mappingId;
        }
        return url;
    }

    public static String orderLike(OrderInfo object) {
        String url = UIUtils.getString(R.string.app_link);
        // mappingId is boxed, so the null check must come before the <= 0 comparison to avoid an
        // unboxing NullPointerException. For example, a mappingId of 0 or -1 returns the bare
        // base.
        if (object == null || object.mappingId == null || object.mappingId <= 0) return url;
        url += "?path=orderLike&mappingId=" + object.mappingId;
        return url;
    }

    public static String shaidan(Shaidan object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object == null || object.mappingCommentId == null || object.mappingCommentId <= 0)
            return url;
        // Uses path=order with the comment id and marks the link with type=5.
        url += "?path=order&id=" + object.mappingCommentId + "&type=5";
        return url;
    }

    public static String topic(TagKeyword object) {
        String url = UIUtils.getString(R.string.app_link);
        if (object == null || object.id == null || object.id <= 0) return url;
        url += "?path=topic&id=" + object.getId() + "&type=6";
        return url;
    }
}
