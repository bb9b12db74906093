// Stand-in for the JPush Android client (service not available here): result of a tag/alias/mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
