/*
 * Receives JPush callbacks through the receiver-class API. Pass-through messages and the
 * registration id are rebroadcast as "com.jiguang.demo.message" intents carrying a msg or rid
 * extra. Notification arrival and taps go to JPushCenter's JSON entry points. The remaining
 * callbacks do nothing or defer to the superclass.
 */
package com.jalvadex.app.mrjx.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 收到自定义消息回调
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        try {
            //透传消息
            String msg = customMessage.message;
            Intent pushIntent = new Intent("com.jiguang.demo.message");
            pushIntent.putExtra("msg", msg);
            // Setting the package limits delivery of the rebroadcast to receivers inside this app.
            pushIntent.setPackage(context.getPackageName());
            context.sendBroadcast(pushIntent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知到手机回调
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        if (notificationMessage != null) {
            // The alert type is passed as text, but receivedJson does not read it.
            String type = String.valueOf(notificationMessage.notificationAlertType);
            String extra = notificationMessage.notificationExtras;
            JPushCenter.getInstance().receivedJson(type, extra);
        }
    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (notificationMessage != null) {
            String extra = notificationMessage.notificationExtras;
            // The tap reaches openJson directly, skipping the Bundle logging that MyReceiver's
            // path goes through.
            JPushCenter.getInstance().openJson(context, extra);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            return;
        }
    }


    /**
     * 注册成功回调
     */
    @Override
    public void onRegister(Context context, String s) {
        try {
            //注册id
            String rid = s;
            // Uses the same action as onMessage; receivers tell the two apart by the rid or msg
            // extra.
            Intent pushIntent = new Intent("com.jiguang.demo.message");
            pushIntent.putExtra("rid", rid);
            pushIntent.setPackage(context.getPackageName());
            context.sendBroadcast(pushIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

    }

    //当通知被关闭调用
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {

    }

    //tag操作回调(设置,添加,删除)
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // These tag, alias, mobile-number and settings callbacks keep the superclass behavior.
        super.onTagOperatorResult(context, jPushMessage);
    }

    //tag查询回调
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    //别名操作回调(设置,删除)
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    //手机号码绑定回调
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
    }
}
