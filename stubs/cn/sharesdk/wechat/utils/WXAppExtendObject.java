// Stand-in for ShareSDK's WeChat utils (service not available here): the app-extend payload of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
