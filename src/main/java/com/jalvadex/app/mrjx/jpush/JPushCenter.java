/*
 * Turns push-notification extras into app actions. When a notification arrives, its extras JSON
 * either posts a fixed refresh event or is parsed into a JDJPushMSG and posted on the RxManager
 * bus. When a notification is tapped, the extras are parsed into a JDJPushMSG that starts
 * MainActivity or SplashActivity. The Bundle entry points only pull out the extras string and hand
 * it to the JSON entry points, so both receiver styles share the same parsing. One lazily created
 * instance owns the RxManager. onDestory clears both; afterwards getInstance builds a fresh
 * instance, and notifyMsg rebuilds a cleared manager.
 */
package com.jalvadex.app.mrjx.jpush;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.splash.act.SplashActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCenter {

    /**
     * Bus that notifyMsg posts on; onDestory nulls it and notifyMsg recreates it on demand.
     */
    private RxManager mRxManager = new RxManager();

    private static JPushCenter instance;

    private JPushCenter() {
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
     * test inside the lock stops two threads that both saw null from building two instances.
     */
    public static JPushCenter getInstance() {
        if (instance == null) {
            synchronized (JPushCenter.class) {
                if (instance == null) {
                    instance = new JPushCenter();
                }
            }
        }
        return instance;
    }

    //================================================================================
    // json
    //================================================================================

    private String extraString(JSONObject json, String key) {
        // Returns null when the key is missing or the lookup throws, so callers see null instead
        // of an exception.
        String value = null;
        try {
            value = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    private long extraLong(JSONObject json, String key) {
        // Reads the value as text and then parses it, so both 123 and "123" yield 123. A missing
        // key, empty text or text such as "abc" leaves the default 0, so a caller cannot tell an
        // absent id from a real 0.
        long value = 0;
        try {
            String string = json.getString(key);
            if (!TextUtils.isEmpty(string)) {
                value = Long.parseLong(string);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    private int extraInt(JSONObject json, String key) {
        // Same rules as extraLong but parsed as int, so text outside the int range such as
        // "3000000000" fails to parse and yields 0.
        int value = 0;
        try {
            String string = json.getString(key);
            if (!TextUtils.isEmpty(string)) {
                value = Integer.parseInt(string);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    //================================================================================
    // Notification
    //================================================================================

    public void receivedBundle(Bundle bundle) {
        if (bundle == null) return;
        int notification_Id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        String notification_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String notification_alert = bundle.getString("cn.jpush.android.ALERT");
        String notification_extras = bundle.getString("cn.jpush.android.EXTRA");
        String notification_type = bundle.getString("cn.jpush.android.ALERT_TYPE");
        String notification_msg_id = bundle.getString("cn.jpush.android.MSG_ID");
        // Only the extras and alert type reach receivedJson; the other values read from the bundle
        // do not affect what happens.
        receivedJson(notification_type, notification_extras);
    }

    public void receivedJson(String type, String extras) {
        // The type argument is not read; dispatch depends only on the type field inside the extras
        // JSON.
        if (TextUtils.isEmpty(extras)) return;
        try {
            JSONObject json = new JSONObject(extras);
            int notifyType = extraInt(json, "type");
            // An estimatePoint notification posts the fixed payload "MIME_BUY" under
            // "MIME_REFRESH" instead of a parsed message; every other type is parsed again by
            // JsonToMsg.
            if (notifyType == NotifyType.estimatePoint.getValue()) {
                notifyMsg("MIME_REFRESH", "MIME_BUY");
            } else {
                JDJPushMSG msg = JsonToMsg(extras);
                // JsonToMsg returns null when parsing fails, so a malformed payload posts nothing.
                if (msg != null) {
                    notifyMsg("JPUSH_MSG", msg);
                }
            }
        } catch (Exception ex) {
            // Any parse or post failure is only logged, so a bad payload never escapes to the
            // receiver that called in.
            ex.printStackTrace();
        }

    }

    /**
     * Builds a message by always copying content and type, then letting type, and for active also
     * page, choose which id field to fill. A type or page with no branch returns a message holding
     * only type and content.
     */
    private JDJPushMSG JsonToMsg(String extras) {
        if (TextUtils.isEmpty(extras)) return null;
        try {
            JSONObject json = new JSONObject(extras);
            String content = extraString(json, "content");
            int notifyType = extraInt(json, "type");
            JDJPushMSG msg = new JDJPushMSG();
            msg.type = notifyType;
            msg.content = content;
            if (notifyType == NotifyType.active.getValue()) {//推荐
                // A missing page makes extraString return null, and calling toLowerCase on it
                // throws into the outer catch, so the whole method returns null. Otherwise the
                // page is lowercased and trimmed, e.g. " SKU" becomes "sku", before the
                // comparisons.
                String page = extraString(json, "page").toLowerCase().trim();
                msg.page = page;

                if (TextUtils.equals(page, NotifyPage.free.getValue())) {//sku-id

                } else if (TextUtils.equals(page, NotifyPage.sku.getValue())) {//自营商品

                    long data = extraLong(json, "data");
                    msg.skuId = data;

                } else if (TextUtils.equals(page, NotifyPage.lottery.getValue())) {//点券

                } else if (TextUtils.equals(page, NotifyPage.brand.getValue())) {//品牌好货

                    int data = extraInt(json, "data");
                    msg.brandId = data;

                } else if (TextUtils.equals(page, NotifyPage.cats.getValue())) {//分类商品

                    String data = extraString(json, "data");
                    try {
                        // For cats, data is itself a JSON string with its own data and level keys.
                        // Its parse errors are caught here, so the message is still returned with
                        // cids and level unset.
                        JSONObject dataJson = new JSONObject(data);
                        String dataStr = extraString(dataJson, "data");
                        String level = extraString(dataJson, "level");
                        msg.cids = dataStr;
                        msg.level = level;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (TextUtils.equals(page, NotifyPage.shop.getValue())) {//店铺

                    String data = extraString(json, "data");
                    msg.cid = data;

                } else if (TextUtils.equals(page, NotifyPage.h5.getValue())
                        || TextUtils.equals(page, NotifyPage.web.getValue())) {//h5

                    String data = extraString(json, "data");
                    msg.url = data;

                } else if (TextUtils.equals(page, NotifyPage.zhm.getValue())
                        || TextUtils.equals(page, NotifyPage.article.getValue())) {//种草社区

                    String data = extraString(json, "data");

                }
            } else if (notifyType == NotifyType.onsale.getValue()) {//上架提醒
                long skuId = extraLong(json, "skuId");
                msg.skuId = skuId;
            } else if (notifyType == NotifyType.estimatePoint.getValue()) {//购买日志ID返利
                long mappingId = extraLong(json, "mappingId");
                msg.mappingId = mappingId;
            } else if (notifyType == NotifyType.zan.getValue()) {//今日赞
                long mappingId = extraLong(json, "mappingId");
                msg.mappingId = mappingId;
            } else if (notifyType == NotifyType.shaidan.getValue()) {//晒单
                // auditStatus wins when present; auditType is used only when that key is missing,
                // e.g. {"auditType":"3"} gives auditStatus 3.
                Integer auditStatus = extraInt(json, "auditStatus");
                if (!json.has("auditStatus")) {
                    auditStatus = extraInt(json, "auditType");
                }
                msg.auditStatus = auditStatus;
                // For this type the id comes from commentMappingId rather than mappingId.
                long mappingId = extraLong(json, "commentMappingId");
                msg.mappingId = mappingId;
            } else if (notifyType == NotifyType.luckInvite.getValue()) {//邀请参与
                long lotteryId = extraLong(json, "lotteryId");
                msg.lotteryId = Long.valueOf(lotteryId);
            } else if (notifyType == NotifyType.luckPurchase.getValue()) {//购买中奖
                long lotteryId = extraLong(json, "lotteryId");
                msg.lotteryId = Long.valueOf(lotteryId);
            } else if (notifyType == NotifyType.comment.getValue()) {//评论点赞
                long commentId = extraLong(json, "commentId");
                msg.commentId = commentId;
            } else if (notifyType == NotifyType.commentReply.getValue()) {//评论回复
                long replyId = extraLong(json, "replyId");
                msg.replyId = replyId;
            }
            // Reached for every parsed type, including those that set no extra field.
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs each bundle value at error level under the jt_JIGUANG tag, then, like receivedBundle,
     * forwards only the extras.
     */
    public void openBundle(Context context, Bundle bundle) {
        if (bundle == null) return;
        int notification_Id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        String notification_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String notification_alert = bundle.getString("cn.jpush.android.ALERT");
        String notification_extras = bundle.getString("cn.jpush.android.EXTRA");
        String notification_type = bundle.getString("cn.jpush.android.ALERT_TYPE");
        String notification_msg_id = bundle.getString("cn.jpush.android.MSG_ID");
        Log.e("jt_JIGUANG", " notification_Id: " + notification_Id);
        Log.e("jt_JIGUANG", " notification_title: " + notification_title);
        Log.e("jt_JIGUANG", " notification_alert: " + notification_alert);
        Log.e("jt_JIGUANG", " notification_extras: " + notification_extras);
        Log.e("jt_JIGUANG", " notification_type: " + notification_type);
        Log.e("jt_JIGUANG", " notification_msg_id: " + notification_msg_id);
        Log.e("jt_JIGUANG", "                     ");
        openJson(context, notification_extras);
    }

    /**
     * Repeats JsonToMsg's parsing inline. It also stores articleId for article pages and handles
     * the tbActive and pddActive pages. It then opens the app with the finished message.
     */
    public void openJson(Context context, String extras) {
        if (TextUtils.isEmpty(extras)) return;
        try {
            JSONObject json = new JSONObject(extras);
            String content = extraString(json, "content");
            int notifyType = extraInt(json, "type");
            JDJPushMSG msg = new JDJPushMSG();
            msg.type = notifyType;
            msg.content = content;
            if (notifyType == NotifyType.active.getValue()) {//推荐
                // A missing page throws here as well, which lands in the catch and opens
                // SplashActivity without a message.
                String page = extraString(json, "page").toLowerCase().trim();
                msg.page = page;

                if (TextUtils.equals(page, NotifyPage.free.getValue())) {//sku-id

                } else if (TextUtils.equals(page, NotifyPage.sku.getValue())) {//自营商品

                    long data = extraLong(json, "data");
                    msg.skuId = data;

                } else if (TextUtils.equals(page, NotifyPage.brand.getValue())) {//品牌好货

                    int data = extraInt(json, "data");
                    msg.brandId = data;

                } else if (TextUtils.equals(page, NotifyPage.cats.getValue())) {//分类商品

                    String data = extraString(json, "data");
                    try {
                        JSONObject dataJson = new JSONObject(data);
                        String dataStr = extraString(dataJson, "data");
                        String level = extraString(dataJson, "level");
                        msg.cids = dataStr;
                        msg.level = level;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (TextUtils.equals(page, NotifyPage.shop.getValue())) {//店铺

                    String data = extraString(json, "data");
                    msg.cid = data;

                } else if (TextUtils.equals(page, NotifyPage.h5.getValue())
                        || TextUtils.equals(page, NotifyPage.web.getValue())) {//h5

                    String data = extraString(json, "data");
                    msg.url = data;

                } else if (TextUtils.equals(page, NotifyPage.zhm.getValue())
                        || TextUtils.equals(page, NotifyPage.article.getValue())) {//种草社区

                    long articleId = extraLong(json, "data");
                    msg.articleId = articleId;
                }else if(TextUtils.equals(page, "tbActive")){
                    String data = extraString(json, "data");
                    // For both activity pages the data value replaces the notification text in
                    // content, which JPushOpener later reads for these pages.
                    msg.content=data;
                }else if(TextUtils.equals(page,"pddActive")){
                    String data = extraString(json, "data");
                    msg.content=data;
                }
            } else if (notifyType == NotifyType.onsale.getValue()) {//上架提醒
                long skuId = extraLong(json, "skuId");
                msg.skuId = skuId;
            } else if (notifyType == NotifyType.estimatePoint.getValue()) {//购买日志ID返利
                long mappingId = extraLong(json, "mappingId");
                msg.mappingId = mappingId;
            } else if (notifyType == NotifyType.zan.getValue()) {//今日赞
                long mappingId = extraLong(json, "mappingId");
                msg.mappingId = mappingId;
            } else if (notifyType == NotifyType.shaidan.getValue()) {//晒单

                int auditStatus = extraInt(json, "auditStatus");
                if (!json.has("auditStatus")) {
                    auditStatus = extraInt(json, "auditType");
                }
                msg.auditStatus = auditStatus;

                long mappingId = extraLong(json, "commentMappingId");
                msg.mappingId = mappingId;

            } else if (notifyType == NotifyType.luckInvite.getValue()) {//邀请参与
                long lotteryId = extraLong(json, "lotteryId");
                msg.lotteryId = Long.valueOf(lotteryId);
            } else if (notifyType == NotifyType.luckPurchase.getValue()) {//购买中奖
                long lotteryId = extraLong(json, "lotteryId");
                msg.lotteryId = Long.valueOf(lotteryId);
            } else if (notifyType == NotifyType.comment.getValue()) {//评论点赞
                long commentId = extraLong(json, "commentId");
                msg.commentId = commentId;
            } else if (notifyType == NotifyType.commentReply.getValue()) {//评论回复
                long replyId = extraLong(json, "replyId");
                msg.replyId = replyId;
            }

            // If a task for the app's package is already running, MainActivity receives the
            // message directly; otherwise the app starts from SplashActivity carrying it.
            if (AppUtils.isRunningTaskExist(context, UIUtils.getString(R.string.jt_package))) {
                MainActivity.startAction(context, msg);
            } else {
                SplashActivity.startAction(context, msg);
            }
        } catch (Exception e) {
            // Any failure still opens the app, at SplashActivity with no message.
            SplashActivity.startAction(context);
            e.printStackTrace();
        }
    }

    //================================================================================
    // MSG
    //================================================================================

    public void notifyMsg(String tag, Object o) {
        // Rebuilds the manager if it was cleared, so a post through a reference held after
        // teardown still goes out.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        mRxManager.post(tag, o);
    }

    public static void onDestory() {

        // Releases the bus and forgets the singleton, so the next getInstance creates a new
        // JPushCenter with its own RxManager.
        if (instance != null) {
            if (instance.mRxManager != null) {
                instance.mRxManager.onDestory();
                instance.mRxManager = null;
            }
            instance = null;
        }

    }

}
