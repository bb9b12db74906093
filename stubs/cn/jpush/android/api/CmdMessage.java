// Stand-in for the JPush Android client (service not available here): a command result message.
package cn.jpush.android.api;

public class CmdMessage {
}
