/*
 * Decides whether an activity's toolbar (R.id.toolbar) is visible for a web page parsed with
 * jsoup. setTitleStatus reads the parsed document first, looking for two header tags and the text
 * of a header-bar class. It then posts a runnable to the main thread that hides or shows the
 * toolbar. The page-level checks come before the title list in isTitleHide. The show and hide
 * helpers change visibility only when it differs and ignore a null view.
 */
package com.jalvadex.app.mrjx.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class TitleManager {
    /**
     * Depth-first, pre-order search: a node whose name matches is returned itself; otherwise its
     * children are searched left to right and the first hit wins. Null means no match. Example:
     * for "div" in html > body > div, the search goes html, then body, then returns the div.
     */
    public static Element findFirstElementByTagName(String tagName, Node node) {
        Element foundEle = null;
        if (node.nodeName().equals(tagName)) {
            foundEle = (Element) node;
        } else {
            int childNodeSize = node.childNodeSize();
            for (int i = 0; i < childNodeSize; i++) {
                Node childNode = node.childNode(i);
                foundEle = findFirstElementByTagName(tagName, childNode);
                if (foundEle != null) {
                    break;
                }
            }
        }
        return foundEle;
    }

    public static void hideTitle(View toolbar) {
        if (toolbar != null) {
            if (toolbar.getVisibility() != View.GONE)
                toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Matches two title strings from resources; a null text gives false, since equals(null) is
     * false.
     */
    public static boolean isJTTitle(String text) {
        if (UIUtils.getString(R.string.app_title).equals(text)
                || UIUtils.getString(R.string.new_title).equals(text))
            return true;
        return false;
    }

    /**
     * A null or empty title returns true before any contains() call, which keeps the contains()
     * calls from being made on null. The entries mix whole-title equality and substring matches,
     * so any title holding a listed fragment anywhere, for example one ending in 订单, hides the
     * toolbar.
     */
    public static boolean isTitleHide(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.equals("每日京选", text)
                || TextUtils.equals("京东登录", text)
                || TextUtils.equals("忘记密码", text)
                || TextUtils.equals("京东注册", text)
                || TextUtils.equals("购物车", text)
                || TextUtils.equals("我的订单", text)
                || TextUtils.equals("订单详情页", text)
                || TextUtils.equals("领取优惠券", text)
                || TextUtils.equals("订单详情页", text)
                || TextUtils.equals("售后申请", text)
                || TextUtils.equals("申请记录", text)
                || TextUtils.equals("订单详情页", text)
                || TextUtils.equals("购物车", text)
                || TextUtils.equals("确认订单", text)
                || TextUtils.equals("填写订单", text)
                || TextUtils.equals("京东收银台", text)
                || TextUtils.equals("发现频道", text)
                || TextUtils.equals("京东触屏版", text)
                || TextUtils.equals("充值", text)
                || TextUtils.equals("账号管理", text)
                || TextUtils.equals("加油卡充值订单", text)
                || TextUtils.equals("订单列表", text)
                || TextUtils.equals("我的电影", text)
                || text.contains("京东触屏版")
                || text.contains("京东有好券")
                || text.contains("京东全球购")
                || text.contains("个护美妆馆")
                || text.contains("数码家电馆")
                || text.contains("活力健康馆")
                || text.contains("活力健康馆")
                || text.contains("全球购")
                || text.contains("家居生活馆")
                || text.contains("进口食品馆")
                || text.contains("汽车用品馆")
                || text.contains("全球购")
                || text.contains("进口食品馆")
                || text.contains("京东服饰")
                || text.contains("花费券")
                || text.contains("领券中心")
                || text.contains("京东生鲜")
                || text.contains("京东到家")
                || text.contains("充值缴费")
                || text.contains("领京豆")
                || TextUtils.equals("赚钱", text)
                || text.contains("物流查询")
                || text.contains("京东超市")
                || text.contains("品牌特卖")
                || text.contains("纸品清洁")
                || text.contains("牛奶水饮")
                || TextUtils.equals("清洁", text)
                || text.contains("京东到家")
                || text.contains("山姆店")
                || text.contains("沃尔玛")
                || text.contains("时令生鲜")
                || text.contains("品牌特卖")
                || text.contains("领取优惠券")
                || text.contains("专卖店")
                || text.contains("收银台")
                || TextUtils.equals("发票", text)
                || text.contains("配送")
                || text.contains("京东券")
                || text.contains("京东卡")
                || text.contains("旗舰店")
                || text.contains("订单"))
            return true;
        else
            return false;
    }

    public static void setTitleStatus(final Activity activity, Document document, final String title) {
        if (activity == null || document == null) return;
        // The lookups run before posting, and the runnable only reads these captured final
        // results.
        final Element commonHeaderLogin = TitleManager.findFirstElementByTagName(UIUtils.getString(R.string.jd_common_header), document);
        final Element helloHeader = TitleManager.findFirstElementByTagName(UIUtils.getString(R.string.jd_header), document);
        //自定义头部信息
        final String headerBarText = document.getElementsByClass(UIUtils.getString(R.string.jd_header_bar)).text();
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                // Priority order: a header tag found, then non-empty header-bar text, then the
                // title list; only when all three fail is the toolbar shown.
                if (helloHeader != null || commonHeaderLogin != null) {
                    TitleManager.hideTitle(activity.findViewById(R.id.toolbar));
                } else if (!TextUtils.isEmpty(headerBarText)) {
                    TitleManager.hideTitle(activity.findViewById(R.id.toolbar));
                } else if (TitleManager.isTitleHide(title)) {
                    TitleManager.hideTitle(activity.findViewById(R.id.toolbar));
                } else {
                    TitleManager.showTitle(activity.findViewById(R.id.toolbar));
                }
            }
        });
    }

    /**
     * Sets visibility from a flag; the view is only touched when its state differs from the wanted
     * one.
     */
    public static void setTitleStatus(View toolbar, boolean show) {
        if (toolbar != null) {
            if (show && toolbar.getVisibility() != View.VISIBLE)
                toolbar.setVisibility(View.VISIBLE);
            else if (!show && toolbar.getVisibility() != View.GONE)
                toolbar.setVisibility(View.GONE);
        }
    }

    public static void showTitle(View toolbar) {
        if (toolbar != null) {
            if (toolbar.getVisibility() != View.VISIBLE)
                toolbar.setVisibility(View.VISIBLE);
        }
    }
}
