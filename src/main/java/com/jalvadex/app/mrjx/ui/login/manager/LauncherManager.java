/*
 * Sends page and event analytics through UmengConstant only during the first launch, and ends that
 * phase once MAIN_PAGE is reported. The flag lives in the jt_launcher preferences and reads true
 * until setFirst stores false.
 */
package com.jalvadex.app.mrjx.ui.login.manager;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.commonutils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LauncherManager {

  private static boolean isFirst() {
    return SPUtils.getBoolean("jt_launcher", "launcher_status", true);
  }

  private static void setFirst() {
    SPUtils.setSharedBooleanData("jt_launcher", "launcher_status", false);
  }

  public static void page(String titile) {
    if (TextUtils.isEmpty(titile))
      return;
    // The MAIN_PAGE report is still sent before the flag flips, so it is the last item tracked.
    if (isFirst())
      UmengConstant.page(titile);
    if (TextUtils.equals("MAIN_PAGE", titile))
      setFirst();
  }

  public static void event(String titile, boolean isAgree) {
    if (TextUtils.isEmpty(titile))
      return;
    if (isFirst()) {
      Map<String, Object> properties = new HashMap<>();
      properties.put("isAgree", isAgree);
      UmengConstant.onEvent(titile, properties);
    }
    if (TextUtils.equals("MAIN_PAGE", titile))
      setFirst();
  }
}
