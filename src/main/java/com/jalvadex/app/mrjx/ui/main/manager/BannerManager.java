/*
 * Routes a tapped Banner to a detail screen, an in-app browser or an external trade flow, all
 * through static methods with no state of their own. startBanner tests the banner's kind flags in
 * a fixed order and hands off to execSku, execH5, a list screen, an article lookup, a JSON-driven
 * page jump or the numeric-type fallback execJDImplOld. Several paths fetch details asynchronously
 * and open the target activity only from the callback, so nothing opens when the result is null or
 * unrecognised. The only shared state touched is the static NoticeHintFragment.NOTICE_TYPE, set to
 * H5 before a browser page opens.
 */
package com.jalvadex.app.mrjx.ui.main.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCallback;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ZHMDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.ZhmListActivity;
import com.jalvadex.app.mrjx.ui.shaidan.act.ShaidanListActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.JsonFormatUtils;
import com.jalvadex.app.mrjx.util.UriParse;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.jd.JDDetailCallback;
import com.jalvadex.app.mrjx.util.jd.JDGoodsShare;
import com.jalvadex.app.mrjx.util.pdd.PDDGoodsCallback;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.zhm.ZhmManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;

import org.json.JSONObject;

public class BannerManager {
    /**
     * A null activity or banner does nothing. The first matching flag wins, so a banner whose
     * isSku() and isH5() are both true takes only the sku path; banners matching no flag fall
     * through to execJDImplOld.
     */
    public static void startBanner(final AppCompatActivity activity, Banner banner) {
        if (activity != null && banner != null) {
            if (banner.isSku()) {
                execSku(activity, banner);
            } else if (banner.isH5()) {
                execH5(activity, banner);
            } else if (banner.isZHMName() || banner.isZhmId()) {
                ZhmListActivity.startAction(activity, banner);
            } else if (banner.isShaidan()) {
                // The banner link is passed as the article key; the callback picks the screen from
                // the returned Zhm's own kind, and a null Zhm or one matching none of the three
                // kinds opens nothing.
                ZhmManager.getInstance().articleDatail(activity, UserConstant.getSessionIdNull(), banner.link, new IZhmCallback() {
                    @Override
                    public void detail(Zhm zhm) {
                        if (zhm != null) {
                            if (zhm.isArticle()) {
                                ArticleDetailActivity.startAction(activity, zhm);
                            } else if (zhm.isZhm()) {
                                ZHMDetailActivity.startAction(activity, zhm);
                            } else if (zhm.isShaidan()) {
                                ShaidanListActivity.startAction(activity, zhm);
                            }
                        }
                    }
                });
            } else if (banner.isUrl()) {
                if (!TextUtils.isEmpty(banner.link)) {
                    try {
                        // Here the link must be a JSON object; a plain string makes the
                        // constructor throw, which is caught and logged, so nothing opens.
                        JSONObject parseObject = new JSONObject(banner.link);
                        String path = JsonFormatUtils.getString(parseObject, "path");
                        if (!TextUtils.isEmpty(path)) {
                            // The id key depends on the path: for link
                            // {"path":"bhztc","ztcId":"7"} gotoPage receives path "bhztc" and id
                            // "7", for "bhact" the "actId" value is used, and any other path reads
                            // "id".
                            String id = JsonFormatUtils.getString(parseObject, "id");
                            if (TextUtils.equals(path, "bhztc")) {
                                id = JsonFormatUtils.getString(parseObject, "ztcId");
                            } else if (TextUtils.equals(path, "bhact")) {
                                id = JsonFormatUtils.getString(parseObject, "actId");
                            }
                            UriParse.getInstance().gotoPage(activity, path, null, id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                execJDImplOld(activity, banner);
            }
        }
    }

    /**
     * An empty link stops every branch, including JD banners that already carry a sku object; a
     * link matching none of isTB, isPdd or isJD is silently ignored.
     */
    private static void execSku(final AppCompatActivity activity, final Banner banner) {
        if (TextUtils.isEmpty(banner.link)) {
            return;
        }
        if (banner.isTB()) {
            AliTradeCaller.getInstance().openTB(activity, null, banner.link, null);
        } else if (banner.isPdd()) {
            // The link is forwarded as the item reference; the detail screen opens only if the
            // callback delivers a non-null PDDGoods.
            PddTradeCaller.getInstance().pddDetail(activity, UserConstant.getSessionIdNull(), null, banner.link, new PDDGoodsCallback() {
                @Override
                public void showDialog(PDDGoods pddgoods) {
                    if (pddgoods != null) {
                        PddDetailActivity.startAction(activity, pddgoods);
                    }
                }
            });
        } else if (banner.isJD()) {
            // A banner that already holds its sku opens the detail screen directly; otherwise
            // onShare resolves the link and the callback decides what to show.
            if (banner.sku != null) {
                GoodDetailActivity.startAction(activity, SourceCodeEnum.SEARCH.value(), banner.sku);
            } else {
                JDGoodsShare.getInstance().onShare(activity, null, banner.link, new JDDetailCallback() {
                    @Override
                    public void detail(BaseRespGoods<Goods> bo) {
                        if (bo != null) {
                            // The code is compared as the string "0": code "0" with null data
                            // opens nothing and shows no toast, while any other code shows errmsg
                            // only when it is non-empty.
                            if (TextUtils.equals("0", bo.code)) {
                                if (bo.data != null) {
                                    GoodDetailActivity.startAction(activity, SourceCodeEnum.SEARCH.value(), bo.data);
                                }
                            } else {
                                if (!TextUtils.isEmpty(bo.errmsg)) {
                                    JTToast.showShort(bo.errmsg);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private static void execH5(final AppCompatActivity activity, final Banner banner) {
        if (banner.isTB()) {
            if (TextUtils.isEmpty(banner.link)) {
                return;
            }
            if (banner.link.startsWith("https://") || banner.link.startsWith("http://")) {
                AliTradeCaller.getInstance().openByUrl(activity, banner.link);
            } else {
                AliTradeCaller.getInstance().openByActId(activity, banner.link);
            }
        } else if (banner.isPdd()) {
            // resourceType is null when the banner has no ext params map, and that null is passed
            // on to startPddGen.
            String type = banner.get_extParams() != null ? banner.get_extParams().get("resourceType") : null;
            PddTradeCaller.getInstance().startPddGen(activity, banner.link, type);
        } else if (banner.isJD()) {
            // The shared static is written before the browser starts, so it holds H5 by the time
            // the new activity is launched.
            NoticeHintFragment.NOTICE_TYPE = NoticeHintType.H5;
            BrowserActivity.startAction(activity, banner.link);
        }
    }

    /**
     * Dispatches on the numeric banner.type: 2 opens goods detail for banner.sku under the JX
     * source code, 3 opens the link in the browser, 5 forwards a link taken from JSON, and every
     * other value does nothing.
     */
    private static void execJDImplOld(AppCompatActivity activity, Banner banner) {
        if (activity == null || banner == null || banner == null) {
            return;
        }
        if (banner.type == 1) {
        } else if (banner.type == 2) {
            GoodDetailActivity.startAction(activity, SourceCodeEnum.JX.value(), banner.sku);
        } else if (banner.type == 3) {
            NoticeHintFragment.NOTICE_TYPE = NoticeHintType.H5;
            BrowserActivity.startAction(activity, banner.link);
        } else if (banner.type == 4) {
            // 一键拆 暂时不支持
        } else if (banner.type == 5) {
            if (!TextUtils.isEmpty(banner.link)) {
                try {
                    JSONObject parseObject = new JSONObject(banner.link);
                    // JSONObject.getString throws when the "Android" key is absent, and that
                    // exception is caught below, so a missing key ends as quietly as an empty
                    // value.
                    String linkUrl = parseObject.getString("Android");
                    if (TextUtils.isEmpty(linkUrl)) {
                        return;
                    }
                    JDCallManager.getInstance().callConvertJDLink(activity, activity, UserConstant.getSessionIdNull(), linkUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
