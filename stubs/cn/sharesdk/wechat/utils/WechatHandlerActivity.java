// Stand-in for ShareSDK's WeChat utils (service not available here): plain base activity of the WeChat callback entry.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
