// Stand-in for the JPush Android client (service not available here): a pass-through (custom) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
