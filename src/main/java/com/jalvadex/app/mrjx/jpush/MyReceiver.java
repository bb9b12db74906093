/*
 * Handles JPush broadcasts by action. Notification arrival passes the intent extras to
 * JPushCenter.receivedBundle, and a tap passes them to JPushCenter.openBundle. Registration,
 * pass-through messages, rich-push callbacks and connection changes are matched but do nothing.
 * The private helpers only read bundle fields and are not called from onReceive.
 */
package com.jalvadex.app.mrjx.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the handlers is logged here, so onReceive never throws.
        try {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//JG_id

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//透传消息

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//通知到达
                JPushCenter.getInstance().receivedBundle(intent.getExtras());
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//通知点击打开
                JPushCenter.getInstance().openBundle(context, intent.getExtras());
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {//用户收到到RICH PUSH CALLBACK

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {//长连接的状态发生改变时

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Writes one line per key, reading each value with the getter matching its type: int for
        // the notification id, boolean for the connection flag, and one line per inner JSON key
        // for EXTRA. An empty EXTRA is skipped, and unparsable extras add no lines.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String key1 = it.next();
                        sb.append("\nkey:" + key + ", value: [" + key1 + " - " + json.optString(key1) + "]");
                    }
                } catch (JSONException e) {
                    // malformed extras are skipped
                }

            } else {
                // Every other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Reads the custom-message fields and checks that the extras parse as JSON, logging the error
     * otherwise; nothing is returned or stored.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String customMessage = bundle.getString("cn.jpush.android.MESSAGE");
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the notification title, text and extras without acting on them.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
    }

}
