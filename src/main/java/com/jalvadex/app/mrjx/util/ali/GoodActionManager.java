/*
 * Static helpers for product actions. isAliInstall reports whether either of two shopping-app
 * packages is installed and checks the second only when the first is missing. fullUrl adds an
 * "http:" prefix to links that have no scheme. The lazy singleton holds no state, and onDestory
 * drops it so the next getInstance builds a new one.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.util.AppUtils;

public class GoodActionManager {
	private static GoodActionManager instance;

	private GoodActionManager() {
	}

	public static GoodActionManager getInstance() {
		if (instance == null) {
			synchronized (GoodActionManager.class) {
				if (instance == null) {
					instance = new GoodActionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 淘宝或天猫APP是否已安装
	 */
	public static boolean isAliInstall(Activity activity) {
		String taobaPkgName = "com.taobao.taobao";
		// 天猫
		String tianmaoPkgName = "com.tmall.wireless";
		boolean isInstalled = AppUtils.isInstalled(activity, taobaPkgName);
		if (isInstalled) {
			return true;
		}
		return AppUtils.isInstalled(activity, tianmaoPkgName);
	}

	public static String fullUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		if (url.startsWith("http:") || url.startsWith("https:")) {
			return url;
		}
		return "http:" + url;
	}

	public static void onDestory() {
		instance = null;
	}
}
