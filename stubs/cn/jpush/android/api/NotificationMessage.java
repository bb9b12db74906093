// Stand-in for the JPush Android client (service not available here): a notification push message.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationAlertType;
    public String notificationExtras;
}
