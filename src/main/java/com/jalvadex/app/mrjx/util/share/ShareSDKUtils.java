/*
 * Shares app content to social platforms. Plain text, image, video and web-page shares all go
 * through ShareSDK: each builds a Platform.ShareParams with a fixed title, looks up the platform
 * by name, registers the BaseShare listener, calls share and then BaseShare.defaultClose.
 * Mini-program shares build a page path from sharePage plus a query taken from ShareInfo or
 * LinkResult. They are then sent either through the WeChat OpenSDK (shareWXImpl) or through
 * ShareSDK (shareMobWXMiniImpl). The shareWXMINI entry points do their work later on the main
 * thread through GlobalThreadQueue.
 */
package com.jalvadex.app.mrjx.util.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.util.BitmapUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

/**
 * Stateless helper; every method is static and builds fresh share parameters per call.
 */
public class ShareSDKUtils {

    /**
     * The caller's string becomes the body text; the platform is resolved by name, and its
     * listener is attached before share so that share's callbacks reach BaseShare.
     */
    public static void shareText(String plateform,String test) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText(test);
        sp.setShareType(Platform.SHARE_TEXT);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Only the image URL varies; title and text are the same fixed strings as the other ShareSDK
     * shares.
     */
    public static void shareImage(String plateform,String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText("领券.精选.返利");
        sp.setImageUrl(url);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Uses share type 6 directly rather than a Platform constant, with imageUrl as the cover and
     * url as the target.
     */
    public static void shareVideo(String plateform, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText("领券.精选.返利");
        sp.setShareType(6);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Shares a link card where img is the thumbnail and url is the link the card opens.
     */
    public static void shareSKU(String plateform, String img, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText("领券.精选.返利");
        sp.setUrl(url);
        sp.setImageUrl(img);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Despite its name, url is the thumbnail image address and page is the link the card opens.
     */
    public static void sharePage(String plateform, String url, String page) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText("领券.精选.返利");
        sp.setUrl(page);
        sp.setImageUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Same as the URL overload, but the thumbnail is passed as in-memory bitmap data.
     */
    public static void sharePage(String plateform, Bitmap bitmap, String page) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("京淘-为你省钱的App");
        sp.setText("领券.精选.返利");
        sp.setUrl(page);
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Returns at once; the share runs later on the main thread, and any exception there is only
     * printed, so the caller gets no failure signal.
     */
    public static void shareWXMINI(String plateform, Bitmap bitmap, Long mappingId, ShareInfo shareInfo,boolean pinGouOnly,boolean isFree) {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    shareWXTramsfom(plateform, bitmap, mappingId, shareInfo, pinGouOnly,isFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null shareInfo ends the share silently.
     */
    private static void shareWXTramsfom(String plateform, Bitmap bitmap, Long mappingId, ShareInfo shareInfo,boolean pinGouOnly,boolean isFree) {
        if (shareInfo == null) {
            return;
        }
        String path = "";
        // The pddGoods branch is checked first, so it wins even when orderInfo is set and
        // pinGouOnly is true.
        if (shareInfo.pddGoods != null) {
            path =sharePage(isFree) + ShareInfo.pddId(mappingId);
        } else if (shareInfo.orderInfo != null && pinGouOnly) {
            path = sharePage(isFree) + ShareInfo.wmId(mappingId);
        } else {
            path = sharePage(isFree) + ShareInfo.likeBody(mappingId);
        }

        // url starts null, so the check passes and the link is always the app_link string
        // resource.
        String url = null;
        if (TextUtils.isEmpty(url)) {
            url = UIUtils.getString(R.string.app_link);
        }

        // The description reuses the title.
        String title = shareInfo.title;
        String description = shareInfo.title;
        shareWXImpl(bitmap, shareInfo.miniAppId, url, path, title, description);
    }


    /**
     * Both null checks run before posting, so nothing is queued when the bitmap or link result is
     * missing.
     */
    public static void shareWXMINI(String plateform, Bitmap shareBitmap, LinkResult linkResult,boolean isFree) {
        if (shareBitmap == null) {
            return;
        }
        if (linkResult == null) {
            return;
        }
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    shareWXTramsfom(plateform,shareBitmap, linkResult,isFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void shareWXTramsfom(String plateform,Bitmap bitmap, LinkResult linkResult,boolean isFree) {
        if (linkResult == null) {
            return;
        }
        // The link from the result is the card's webpageUrl, used where the mini program cannot
        // open.
        String url = linkResult.link;
        String path = sharePage(isFree) + linkResult.likeBody(isFree);
        // Stays "0" when there are no goods.
        String growPrice="0";
        if(linkResult.goods!=null){
            if(linkResult.goods.coupon()!=null){
                // The coupon discount is added only when a coupon exists. For example, discount 5,
                // estimatePoint 1.2 and orderSharePoint 0.3 pass 6.5 to pointUP with 2.
                growPrice = NumFormatUtils.pointUP(2, linkResult.goods.coupon().discount + linkResult.goods.estimatePoint + linkResult.goods.orderSharePoint);
            }else{
                growPrice = NumFormatUtils.pointUP(2,linkResult.goods.estimatePoint+ linkResult.goods.orderSharePoint);
            }

        }
        // A title from shareInfo takes precedence; otherwise the computed growPrice is put into
        // the fixed title text.
        String title = (linkResult.shareInfo != null) ? linkResult.shareInfo.title : "【求点赞】帮我省"+growPrice+"元买下这个好东西!";
        String description = title;
        shareWXImpl(bitmap, null, url, path, title, description);
    }

    /**
     * Sends straight through the WeChat OpenSDK rather than ShareSDK, always to the chat-session
     * scene, with the release mini-program type. A null bitmap ends it silently, and an empty
     * appId falls back to the fixed user name.
     */
    public static void shareWXImpl(Bitmap bitmap, String appId, String url, String path, String title, String description) {
        if (bitmap == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = TextUtils.isEmpty(appId) ? "gh_000000000000" : appId;
        object.webpageUrl = url;
        object.path = path;
        object.withShareTicket = true;
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = title;
        mediaMessage.description = description;
        // The bitmap is converted to bytes by BitmapUtils.toByte for the message thumbnail.
        mediaMessage.thumbData = BitmapUtils.toByte(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The ShareSDK route for mini-program shares. The link is the goods image for pddGoods and
     * shareInfo.link() otherwise; the description is passed as null.
     */
    public static void shareMobWXMINI(String plateform, Bitmap bitmap, Long mappingId, ShareInfo shareInfo,boolean isFree) {
        if (shareInfo == null) {
            return;
        }
        String title = shareInfo.title;
        String path = sharePage(isFree);
        String url = "";
        if (shareInfo.pddGoods != null) {
            // pddId and likeBody append their query to the page path, which already ends in "?".
            path +=ShareInfo.pddId(mappingId);
            url = shareInfo.pddGoods.img();
        } else {
            path +=ShareInfo.likeBody(mappingId);
            url = shareInfo.link();
        }
        shareMobWXMiniImpl(plateform, bitmap, url, path, title, null);
    }

    /**
     * Computes the title exactly as the LinkResult form of shareWXTramsfom does, but sends through
     * ShareSDK.
     */
    private static void shareMobWXMINI(String plateform, Bitmap bitmap, LinkResult linkResult,boolean isFree) {
        if (linkResult == null) {
            return;
        }
        String growPrice="0";
        if(linkResult.goods!=null){
            if(linkResult.goods.coupon()!=null){
                growPrice = NumFormatUtils.pointUP(2, linkResult.goods.coupon().discount + linkResult.goods.estimatePoint + linkResult.goods.orderSharePoint);
            }else{
                growPrice = NumFormatUtils.pointUP(2,linkResult.goods.estimatePoint+ linkResult.goods.orderSharePoint);
            }

        }
        String title = (linkResult.shareInfo != null) ? linkResult.shareInfo.title : "【求点赞】帮我省"+growPrice+"元买下这个好东西!";
        String path = sharePage(isFree) + linkResult.likeBody(isFree);
        shareMobWXMiniImpl(plateform, bitmap, linkResult.link, path, title, null);
    }

    /**
     * Always uses the fixed mini-program user name, and never takes an app id. A null bitmap ends
     * it silently, and share type 11 is passed as a raw number.
     */
    private static void shareMobWXMiniImpl(String plateform, Bitmap bitmap, String url, String path, String title, String description) {
        if (bitmap == null) return;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName("gh_000000000000");
        sp.setWxWithShareTicket(true);
        sp.setTitle(title);
        sp.setImageData(bitmap);
        sp.setUrl(url);
        sp.setWxPath(path);
        sp.setShareType(11);
        sp.setWxMiniProgramType(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE);// 正式版:0，测试版:1，体验版:2
        Platform wxapi = ShareSDK.getPlatform(plateform);
        BaseShare.onshareListener(wxapi);
        wxapi.share(sp);
        BaseShare.defaultClose(plateform);
    }

    /**
     * Default mini-program page path, without a query separator.
     */
    public final static String itemDetial(){
       return "pages/index/index" ;
    }

    // Mini program page path; free items open the activity detail page
    public static String sharePage(boolean isFree){
        // For example, isFree true gives "pages/activeitemdetail/activeitemdetail?" and false
        // gives "pages/index/index?", ready for a query string to be appended.
        return isFree?"pages/activeitemdetail/activeitemdetail?":itemDetial() +"?";
    }


}
