/*
 * Turns shared clipboard codes and page routes into in-app navigation. A clipboard string wrapped
 * in the 京$ and $淘 markers loses its markers and is Base64-decoded. The result is read as JSON and
 * sent by its "path" field to a goods, article, list, order, topic or takeaway screen. Any other
 * JSON is tried as an invite, which is kept for the login screen when the user is logged out and
 * acted on after a successful login. gotoPage runs the same routing from fields that are already
 * split out. The lazily created singleton remembers the clipboard text being handled and a loading
 * flag, and onDestory drops it.
 */
package com.jalvadex.app.mrjx.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TopicDetailActivity;
import com.jalvadex.app.mrjx.ui.list.act.DTKListActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.manager.OrderAssitManager;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.clip.ClipboardController;
import com.jalvadex.app.mrjx.util.encrypt.Base64Encrypt;
import com.jalvadex.app.mrjx.util.toast.JTToast;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class UriParse {

    /**
     * Set by getInstance. onDestory nulls it, so the next getInstance builds a fresh object and
     * the clipboard marker and loading flag start over.
     */
    private static UriParse mInstance;

    /**
     * Clipboard text currently being handled. A call with identical text is ignored while it is
     * set. It returns to null when handling ends or when input is rejected, so the same code can
     * be handled again later.
     */
    private String mLastClipLoading = null;
    /**
     * Changed only through setIsLoading and read only through isLoading. Nothing else in this
     * class touches it.
     */
    private boolean mFirstUriParse = false;
    /**
     * The invite parsed from the clipboard (which is cleared right after), kept for the login it
     * opened: ClipBoardInvite.clipBoardInvite() gives it to that login, whose end drops it.
     */
    private static ClipBoardInvite sLoginInvite;

    private UriParse() {

    }

    /**
     * Double-checked creation: the outer check skips the lock once an instance exists. The inner
     * check stops two threads that both saw null from each creating one.
     */
    public static UriParse getInstance() {
        if (null == mInstance) {
            synchronized (UriParse.class) {
                if (null == mInstance) {
                    mInstance = new UriParse();
                }
            }
        }
        return mInstance;
    }

    public void parse(Intent intent) {
        if (null == intent) {
            return;
        }
        // Only the intent's data URI is used. A null intent or URI returns without doing anything.
        Uri uri = intent.getData();
        intent.getDataString();
        parse(uri);
    }

    private void parse(Uri uri) {
        if (null == uri) {
            return;
        }
        String scheme = uri.getScheme();
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        String authority = uri.getAuthority();
        String fragment = uri.getFragment();
        String host = uri.getHost();
        int port = uri.getPort();
        String path = uri.getPath();
        String query = uri.getQuery();
        StringBuffer sb = new StringBuffer();
        sb.append("Uri parse:\n");
        sb.append(" scheme: " + scheme + "\n");
        sb.append(" scheme_specific_part: " + schemeSpecificPart + "\n");
        sb.append(" authority: " + authority + "\n");
        sb.append(" fragment: " + fragment + "\n");
        sb.append(" host: " + host + "\n");
        sb.append(" port: " + port + "\n");
        sb.append(" path: " + path + "\n");
        sb.append(" query: " + query + "\n");
        List<String> pathSegments = uri.getPathSegments();
        if(null == pathSegments || pathSegments.isEmpty()){
            sb.append(" pathSegments: isEmpty\n");
        }else{
            Iterator iterator = pathSegments.iterator();
            while (iterator.hasNext()){
                sb.append(" pathSegments: " + (String) iterator.next() + "\n");
            }
        }
        Set<String> parameterNames = uri.getQueryParameterNames();
        if(null == parameterNames || parameterNames.isEmpty()){
            sb.append(" parameterNames: isEmpty\n");
        }else{
            for (String str : parameterNames) {
                sb.append(" parameterNames key: " + str + " value: " + uri.getQueryParameter(str) + "\n");
            }
        }
    }

    /**
     * True only for non-empty text with the same markers parseClipBoard requires. The content
     * between the markers is not decoded or checked.
     */
    public boolean isValidateJTLink(String link) {
        return !TextUtils.isEmpty(link) && link.startsWith("京$") && link.endsWith("$淘");
    }

    /**
     * Static, so it outlives onDestory. It is null unless a logged-out invite is waiting for its
     * login to finish.
     */
    public static ClipBoardInvite loginInvite() {
        return sLoginInvite;
    }

    public boolean isLoading(){
        return mFirstUriParse;
    }

    public void setIsLoading(boolean isLoading){
        mFirstUriParse = isLoading;
    }

    /**
     * Empty text, text without the markers, or a null activity clears the marker, so later input
     * is judged fresh. Identical text returns early instead. Because handling resets the marker
     * when it ends normally, this duplicate check only matters while the same text is still being
     * handled.
     */
    public void parseClipBoard(AppCompatActivity activity, String data) {
        if (TextUtils.isEmpty(data)) {
            mLastClipLoading = null;
            return;
        }
        if (!data.startsWith("京$") || !data.endsWith("$淘")) {
            mLastClipLoading = null;
            return;
        }
        if (null == activity) {
            mLastClipLoading = null;
            return;
        }
        if (TextUtils.equals(mLastClipLoading, data)) {
            return;
        }
        mLastClipLoading = data;
        parseClipBoardImpl(activity, data);
    }

    private void parseClipBoardImpl(AppCompatActivity activity, String data) {
        // strip the two-character markers on both ends before decoding
        int length = data.length();
        // "京$淘" passes both marker checks because the markers share the "$". It has only three
        // characters, so it is rejected here.
        if (length < 4) {
            mLastClipLoading = null;
            return;
        }
        // substring(2, length - 2) drops both two-character markers. Example: "京$abc$淘" has length
        // 7, so substring(2, 5) gives "abc", which is Base64-decoded into the JSON read by
        // parseLink.
        parseLink(activity, Base64Encrypt.decrypt(data.substring(2, length - 2)));
        mLastClipLoading = null;
        // Clearing the clipboard after routing keeps the same code from being picked up again the
        // next time the clipboard is read.
        ClipboardController.getInstance().clearClip();
    }

    /**
     * Reads "path", "type" and "id" from the decoded JSON, then routes on path. Some routes read
     * an extra key instead of "id", such as ztcId, actId, wmId or mappingId. Malformed JSON or any
     * error while routing is printed and swallowed, so nothing opens.
     */
    @SuppressWarnings({"deprecation", "ConstantConditions"})
    private void parseLink(AppCompatActivity activity, String clipData){
        if(null == activity){
            return;
        }
        try{
            JSONObject obj = new JSONObject(clipData);
            String path = JsonFormatUtils.getString(obj, "path");
            String type = JsonFormatUtils.getString(obj, "type");
            String id = JsonFormatUtils.getString(obj, "id");
            // No path but both type and id counts as a goods link, so a payload holding only type
            // and id opens goods detail.
            if(TextUtils.isEmpty(path) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)){
                goToGoods(activity, type, id);
            }else if(TextUtils.equals(path, "item")){
                goToGoods(activity, type, id);
            }else if(TextUtils.equals(path, "article")){
                goToZhm(activity, type, id);
            }else if(TextUtils.equals(path, "subsidy")){
                goToSidy(activity, type, id);
            }else if(TextUtils.equals(path, "bhztc")){
                goToBHZtc(activity, type, JsonFormatUtils.getString(obj, "ztcId"));
            }else if(TextUtils.equals(path, "bhact")){
                goToBHAct(activity, type, JsonFormatUtils.getString(obj, "actId"));
            }else if(TextUtils.equals(path, "takeaway")){
                String wmId =  JsonFormatUtils.getString(obj, "wmId");
                // A missing or non-numeric wmId leaves the MTWM id in place. For example, "abc"
                // throws NumberFormatException, which is caught, and the Meituan screen opens.
                int wmIdI = WMEnum.MTWM.getId();
                try{
                    wmIdI = Integer.parseInt(wmId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                goToWM(activity, wmIdI);
            }else if(TextUtils.equals(path, "order")){
                goToOrder(activity, type, JsonFormatUtils.getString(obj, "id"));
            }else if(TextUtils.equals(path, "orderLike")){
                orderLike(activity, type, JsonFormatUtils.getString(obj, "mappingId"));
            }else if(TextUtils.equals(path, "topic")){
                goToTopic(activity, type, JsonFormatUtils.getString(obj, "id"));
            }else if(TextUtils.equals(path, "meituan")){
                goToWM(activity, WMEnum.MTWM.getId());
            }else if(TextUtils.equals(path, "elm")){
                goToWM(activity, WMEnum.ELMWM.getId());
            } else{
                // Reached for any path this chain does not match. It is also reached when path is
                // empty and type or id is missing. The same decoded JSON is then tried as an
                // invite.
                ClipBoardInvite clipBoardInvite = clipBoardFromInvite(clipData);
                if(null != clipBoardInvite){
                    inviteLuck(activity, clipBoardInvite);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Uses the same routing as parseLink, but the caller's id fills every key that parseLink reads
     * separately. There is no try/catch here and no invite fallback, so an unknown path does
     * nothing.
     */
    public void gotoPage(AppCompatActivity activity, String path, String type, String id){
        if(TextUtils.isEmpty(path) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)){
            goToGoods(activity, type, id);
        }else if(TextUtils.equals(path, "item")){
            goToGoods(activity, type, id);
        }else if(TextUtils.equals(path, "article")){
            goToZhm(activity, type, id);
        }else if(TextUtils.equals(path, "subsidy")){
            goToSidy(activity, type, id);
        }else if(TextUtils.equals(path, "bhztc")){
            goToBHZtc(activity, type, id);
        }else if(TextUtils.equals(path, "bhact")){
            goToBHAct(activity, type, id);
        }else if(TextUtils.equals(path, "takeaway")){
            int wmIdI = WMEnum.MTWM.getId();
            try{
                wmIdI = Integer.parseInt(id);
            }catch (Exception e){
                e.printStackTrace();
            }
            goToWM(activity, wmIdI);
        }else if(TextUtils.equals(path, "order")){
            goToOrder(activity, type, id);
        }else if(TextUtils.equals(path, "orderLike")){
            orderLike(activity, type, id);
        }else if(TextUtils.equals(path, "topic")){
            goToTopic(activity, type, id);
        }else if(TextUtils.equals(path, "meituan")){
            goToWM(activity, WMEnum.MTWM.getId());
        }else if(TextUtils.equals(path, "elm")){
            goToWM(activity, WMEnum.ELMWM.getId());
        }
    }

    /**
     * Opens the subsidy screen whatever type and id hold.
     */
    private void goToSidy(AppCompatActivity activity, String type, String id){
        SidyDetailActivity.startAction(activity);
    }

    /**
     * A null or non-numeric id throws NumberFormatException. It is printed and no screen opens.
     * The order, orderLike, list and topic routes follow the same rule.
     */
    private void goToBHZtc(AppCompatActivity activity, String type, String id){
        try{
            int ztcId= Integer.parseInt(id);
            ZTCTopicActivity.startAction(activity, ztcId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goToOrder(AppCompatActivity activity, String type, String id){
        try{
            long orderId= Long.parseLong(id);
            ShaidanDetailActivity.startAction(activity, null, orderId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void orderLike(AppCompatActivity activity, String type, String id){
        try{
            Long orderId = Long.parseLong(id);
            OrderAssitManager.getInstance().orderInfo(activity, orderId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any failure while starting the takeaway screen is printed instead of reaching the caller.
     */
    private void goToWM(AppCompatActivity activity, int wmId){
        try{
            WMActivity.startAction(activity, wmId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goToBHAct(AppCompatActivity activity, String type, String id){
        try{
            int acId = Integer.parseInt(id);
            DTKListActivity.startAction(activity, acId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * type is compared with each platform enum's strValue, and a type matching none does nothing.
     * For JD the id becomes the message's sku. For PDD it becomes the goods sign.
     */
    private void goToGoods(AppCompatActivity activity, String type, String id){
        if(TextUtils.isEmpty(type)){
            return;
        }
        if(TextUtils.equals(type, GoodsPlatEnum.JD.strValue())){
            JDJPushMSG msg = new JDJPushMSG();
            msg.sku = id;
            msg.setClipBoard();
            GoodDetailActivity.startAction(activity, msg);
        }else if(TextUtils.equals(type, GoodsPlatEnum.TB.strValue())){
            // A non-empty id opens the in-app Taobao detail. An empty id goes to
            // AliTradeCaller.openTB instead.
            if(!TextUtils.isEmpty(id)){
                JDJPushMSG msg = new JDJPushMSG();
                msg.itemId = id;
                TBGoodDetailActivity.startAction(activity, msg);
            }else{
                AliTradeCaller.getInstance().openTB(activity, null, id, null);
            }
        }else if(TextUtils.equals(type, GoodsPlatEnum.PDD.strValue())){
            PDDGoods pddGoods = new PDDGoods();
            pddGoods.setGoodsSign(id);
            PddDetailActivity.startAction(activity, pddGoods);
        }
    }

    /**
     * A Zhm is built only when type is the ARTICLE or ZHM value. Its type and id are converted to
     * numbers by JsonFormatUtils. Any other type passes null to ArticleDetailActivity.
     */
    private static void goToZhm(AppCompatActivity activity, String type, String id){
        Zhm zhm = null;
        if(TextUtils.equals(type, ArticleEnum.ARTICLE.strValue()) || TextUtils.equals(type, ArticleEnum.ZHM.strValue())){
            zhm = new Zhm();
            zhm.type = JsonFormatUtils.formatInt(type);
            zhm.articleId = JsonFormatUtils.formatLong(id);
        }
        ArticleDetailActivity.startAction(activity, zhm);
    }

    private void goToTopic(AppCompatActivity activity, String type, String id){
        try{
            int topicId = Integer.parseInt(id);
            TopicDetailActivity.startAction(activity, topicId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses the decoded JSON with Gson, and any parse failure returns null. Gson ignores keys it
     * cannot map, so any JSON object yields a non-null invite whose unmatched fields stay null.
     */
    @SuppressWarnings({"deprecation", "Convert2Diamond"})
    private ClipBoardInvite clipBoardFromInvite(String clipData){
        if(TextUtils.isEmpty(clipData)){
            return null;
        }
        ClipBoardInvite clipBoardInvite = null;
        try{
            Gson gson = new Gson();
            clipBoardInvite = gson.fromJson(clipData, new TypeToken<ClipBoardInvite>(){}.getType());
        }catch (Exception e){}
        return clipBoardInvite;
    }

    /**
     * Acts only while the activity is alive and the user is logged out. The invite is kept for the
     * login; the reaction waits for a successful login and applies only to new users.
     */
    private static void inviteLuck(final FragmentActivity activity, final ClipBoardInvite clipInvite){
        if(null == clipInvite){
            return;
        }
        // If the activity is finishing or the user is already logged in, nothing happens and the
        // invite is not kept.
        if(null != activity && !activity.isFinishing()){
            if(!UserConstant.isLogIn()){
                //未登录
                sLoginInvite = clipInvite;
                LoginManager.setLoginCallback(activity, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        // Cleared before the checks so a finished login never leaves a stale
                        // invite for ClipBoardInvite.clipBoardInvite() to pick up.
                        sLoginInvite = null;
                        // Only new users get a reaction. inviteType is compared with 1 and 2, and
                        // any other value does nothing.
                        if(UserConstant.isNew()){
                            if(clipInvite.inviteType.intValue() == 1){
                                UmengConstant.page("CLIPBOARD_LUCKINVITE");
                                JTToast.showShort("恭喜你,获得今日抽奖-抽奖码一张");
                            }else if(clipInvite.inviteType.intValue() == 2){
                                if(null != clipInvite.freeId){
                                    UmengConstant.page("CLIPBOARD_FREELIKE");
                                    Goods goods = new Goods();
                                    goods.skuId = clipInvite.skuId();
                                    goods.freeId = clipInvite.freeId();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A failed login also drops the kept invite, so the next login starts
                        // without it.
                        sLoginInvite = null;
                    }
                });
            }
        }
    }

    /**
     * Drops only the instance. sLoginInvite is static and stays until a pending login callback
     * clears it.
     */
    public static void onDestory() {
        mInstance = null;
    }
}
