/*
 * Links the user's shopping account to the app account. It can build OAuth authorize URLs and open
 * them in JTAliBrowserActivity or the Alibc trade page, or it can show the SDK auth dialog, which
 * returns an access token. authTbkAccessToken sends that token to the server. Code "0" marks the
 * account bound, refreshes user info and posts a success event. Code "105" opens UnBindTBDialog,
 * which can lead to forceReplaceTB. Results go to a TBKAuthCallback, or to LoginManager when the
 * callback is null. The single instance holds an RxManager, created in getInstance and again in
 * onPost if needed; the static onDestory releases it.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.callback.tbk.TBKAuthCallback;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.UnBindTBDialog;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AliOAuth {

	/**
	 * 获取access_token URL
	 */
	public static final String M_ACCESS_TOKEN_URL = "https://oauth.taobao.com/token";
	/**
	 * 获取CODE URL
	 */
	public static final String M_CODE_URL = "https://oauth.taobao.com/authorize";

	private static AliOAuth mInstance = null;
	/**
	 * Used only to post the login-success event; it is null after onDestory until onPost creates a
	 * new one.
	 */
	private RxManager mRxManager;

	private AliOAuth() {
	}

	public static AliOAuth getInstance() {
		if (mInstance == null) {
			synchronized (AliOAuth.class) {
				if (mInstance == null) {
					mInstance = new AliOAuth();
					// Runs once, right after construction, inside the lock.
					mInstance.initRx();
				}
			}
		}
		return mInstance;
	}

	private void initRx() {
		if (mRxManager == null) {
			mRxManager = new RxManager();
		}
	}

	/**
	 * Builds the query by appending "key=value&" in a fixed order, then drops the last '&'. For
	 * example:
	 * M_CODE_URL?response_type=code&client_id=<appkey>&redirect_uri=<callback>&state=8686&view=wap.
	 * Values are appended without encoding.
	 */
	public String aliOAuth() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(M_CODE_URL);
		buffer.append("?");
		buffer.append("response_type=code&");
		buffer.append("client_id=" + UIUtils.getString(R.string.taobao_appkey) + "&");
		buffer.append("redirect_uri=" + UIUtils.getString(R.string.tb_callback) + "&");
		buffer.append("state=8686&");
		buffer.append("view=wap&");
		buffer.delete(buffer.length() - 1, buffer.length());

		String url = buffer.toString();
		// Clearing the buffer after toString does not change the url string already taken.
		buffer.delete(0, buffer.length());

		return url;
	}

	/**
	 * Takes the same parameters as aliOAuth, but client_id comes from R.string.tb_appkey. Because
	 * they come from a HashMap, their order in the URL follows the map's iteration order. The URL
	 * opens in JTAliBrowserActivity with startTime forwarded.
	 */
	public void requestOAuth(Activity activity, Long startTime) {
		String element = "code";
		Map<String, String> map = new HashMap<>();
		map.put("response_type", element);
		map.put("client_id", UIUtils.getString(R.string.tb_appkey));
		map.put("redirect_uri", UIUtils.getString(R.string.tb_callback));
		//用来传递自定义参数 oauth 2.0 接口外部传递给提供方，提供方回写到 redirect_uri 中去的参数，以原样返回前端。
		String state = "8686";
		map.put("state", state);
		map.put("view", "wap");

		StringBuffer buffer = new StringBuffer();
		buffer.append(M_CODE_URL);
		buffer.append("?");
		for (Map.Entry<String, String> entry : map.entrySet()) {
			buffer.append(entry.getKey());
			buffer.append("=");
			buffer.append(entry.getValue());
			buffer.append("&");
		}
		// The map always has entries, so there is always a trailing '&' to remove.
		buffer.delete(buffer.length() - 1, buffer.length());
		JTAliBrowserActivity.startAction(activity, buffer.toString(), false, startTime);
	}

	/**
	 * Opens the authorize URL with grant_type=authorization_code and the given code, along with
	 * the other map entries, in map iteration order. Repeated puts of the same key keep only the
	 * last value.
	 */
	private void requestOAuth(Activity activity, String code, Long startTime) {
		String grantType = "authorization_code";
		Map<String, String> map = new HashMap<>();
		map.put("grant_type", grantType);
		map.put("code", code);
		map.put("client_secret", UIUtils.getString(R.string.tb_appsecret));
		map.put("redirect_uri", UIUtils.getString(R.string.tb_callback));
		map.put("view", "web");
		map.put("response_type", "token");
		map.put("client_id", UIUtils.getString(R.string.taobao_appkey));
		map.put("state", "8686");
		map.put("view", "web");

		StringBuffer buffer = new StringBuffer();
		buffer.append(M_CODE_URL);
		buffer.append("?");
		for (Map.Entry<String, String> entry : map.entrySet()) {
			buffer.append(entry.getKey());
			buffer.append("=");
			buffer.append(entry.getValue());
			buffer.append("&");
		}
		buffer.delete(buffer.length() - 1, buffer.length());
		JTAliBrowserActivity.startAction(activity, buffer.toString(), false, startTime);
	}

	/**
	 * Always uses the SDK auth dialog path.
	 */
	public void loginAccess(final AppCompatActivity activity, TBKAuthCallback callback) {
		loginAppImpl15(activity, callback);
	}

	/**
	 * Returns true if either of the two package names is installed; the second is checked only
	 * when the first is missing.
	 */
	public static boolean isAliInstall(AppCompatActivity activity) {
		boolean installed = AppUtils.isInstalled(activity, "com.taobao.taobao");
		if (installed) {
			return true;
		}
		installed = AppUtils.isInstalled(activity, "com.tmall.wireless");
		if (installed) {
			return true;
		}
		return false;
	}

	/**
	 * Opens the aliOAuth URL through AlibcTrade.openByUrl, with open type Auto and client type and
	 * back URL taken from resources. The taoke params carry the pid and appkey. Both trade
	 * callbacks are empty, so the outcome is not passed on.
	 */
	private void loginWebImpl15(final AppCompatActivity activity) {
		String codeUrl = aliOAuth();

		//设置页面打开方式
		AlibcShowParams showParams = new AlibcShowParams();
		showParams.setOpenType(OpenType.Auto);
		//设置页面的客户端类型
		showParams.setClientType(UIUtils.getString(R.string.taobao_clienttype));
		//配置back操作跳转url
		showParams.setBackUrl(UIUtils.getString(R.string.tb_backurl));

		AlibcTaokeParams taokeParams = new AlibcTaokeParams(UIUtils.getString(R.string.taobao_pid), UIUtils.getString(R.string.taobao_appkey), null);
		taokeParams.pid = UIUtils.getString(R.string.taobao_pid);
		Map<String, String> trackParams = new HashMap<String, String>();
		trackParams.put("taokeAppkey", UIUtils.getString(R.string.taobao_appkey));
		taokeParams.extParams = trackParams;

		AlibcTrade.openByUrl(activity, codeUrl, showParams, taokeParams, null, new AlibcTradeCallback() {
			@Override
			public void onFailure(int i, String s) {
			}

			@Override
			public void onSuccess(int i, Object result) {
			}
		});
	}

	private void loginAppImpl15(final AppCompatActivity activity, TBKAuthCallback callback) {
		// Without an activity or a callback nothing happens, and no callback is made.
		if (activity == null || callback == null) {
			return;
		}

		// On success only the access token is used; the code is ignored. On error, String.valueOf
		// turns a null first argument into "null".
		TopAuth.showAuthDialog(activity, R.mipmap.icon, "京淘", UIUtils.getString(R.string.taobao_appkey), new AuthCallback() {
			@Override
			public void onSuccess(String accessToken, String code) {
				authTbkAccessToken(activity, accessToken, callback);
			}

			@Override
			public void onError(String s, String msg) {
				if (callback != null) {
					callback.onError(String.valueOf(s), msg);
				}

			}
		});
	}

	/**
	 * Reached when the server answers "105". Status "login" forces the rebind with the same token;
	 * any other status calls LoginManager.onDestory.
	 */
	private void showBindedTBDialog(final AppCompatActivity activity, final String accessToken) {
		DialogManager.getInstance().show(activity, UnBindTBDialog.class, new IClipBoardLoginCallback() {
			@Override
			public void status(String status) {
				if (TextUtils.equals("login", status)) {
					forceReplaceTB(activity, accessToken);
				} else {
					LoginManager.onDestory();
				}
			}
		});
	}

	/**
	 * Success needs code "0" and non-null data; it sets the bind flag and calls onSuccess(code,
	 * null). A null response reports "-9997" and a stream error reports "-9999".
	 */
	public void authTbkCode(final AppCompatActivity activity, final String code, final AuthCallback callback) {
		String sessionid = UserConstant.getSessionIdNull();
		authTbkCodeNet(sessionid, code)
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new RxSubscriber<BaseRespose<Object>>() {
					@Override
					protected void _onNext(BaseRespose<Object> respose) {
						if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null) {
							UserConstant.setIsBindTbk(true);
							if (callback != null) {
								callback.onSuccess(code, null);
							}
						} else if (callback != null) {
							callback.onError(respose != null ? respose.code : "-9997", respose != null ? respose.errmsg : null);
						}
					}
				}, new RxThrowable() {
					@Override
					public void _onError(String message) {
						if (callback != null) {
							callback.onError("-9999", message);
						}
					}
				});
	}

	/**
	 * On "0" the callback is handed to userInfo, which later reports success or error. onPost
	 * fires at once, without waiting for userInfo. A null response calls nothing.
	 */
	public void authTbkAccessToken(final AppCompatActivity activity, final String accessToken, final TBKAuthCallback callback) {
		final String sessionid = UserConstant.getSessionIdNull();
		authTbkAccessTokenNet(sessionid, accessToken)
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new RxSubscriber<BaseRespose<Object>>() {
					@Override
					protected void _onNext(BaseRespose<Object> respose) {
						if (respose != null) {
							if (TextUtils.equals("0", respose.code)) {
								UserConstant.setIsBindTbk(true);
								userInfo(activity, UserConstant.getSessionIdNull(), callback);
								onPost();
							} else if (TextUtils.equals("105", respose.code)) {
								showBindedTBDialog(activity, accessToken);
							} else {
								if (callback != null) {
									callback.onError(respose.code, respose.errmsg);
								}
							}
						}
					}
				}, new RxThrowable() {
					@Override
					public void _onError(String message) {
						if (callback != null) {
							callback.onError("-9999", message);
						}
					}
				});
	}

	/**
	 * The forced rebind has no callback. On "0", userInfo gets null, so the result goes to
	 * LoginManager. Any other code, a null response or a stream error ends in
	 * LoginManager.onFailed, after toasting errmsg if it is present.
	 */
	public void forceReplaceTB(final AppCompatActivity activity, final String accessToken) {
		final String sessionid = UserConstant.getSessionIdNull();
		forceReplaceTBNet(sessionid, accessToken)
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new RxSubscriber<BaseRespose<Object>>() {
					@Override
					protected void _onNext(BaseRespose<Object> respose) {
						if (respose != null) {
							if (TextUtils.equals("0", respose.code)) {
								UserConstant.setIsBindTbk(true);
								userInfo(activity, UserConstant.getSessionIdNull(), null);
								onPost();
								return;
							} else if (!TextUtils.isEmpty(respose.errmsg)) {
								ToastUtil.showShort(respose.errmsg);
							}
						}
						LoginManager.onFailed();
					}
				}, new RxThrowable() {
					@Override
					public void _onError(String message) {
						LoginManager.onFailed();
					}
				});
	}


	/**
	 * Each *Net method reads the body as JSON, turns an empty body into null before
	 * RxBaseRespose.checkNull, and runs the request on io_main threads.
	 */
	private Observable<BaseRespose<Object>> authTbkCodeNet(String sessionid, String code) {
		return Api.getDefault(1)
				.authTB(sessionid, code)
				.map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
					@Override
					public BaseRespose<Object> action(ResponseBody responseBody) {
						BaseRespose respose;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							respose = new Gson().fromJson(json, new TypeToken<BaseRespose<Object>>() {
							}.getType());
						} else {
							respose = null;
						}
						return RxBaseRespose.checkNull(respose);
					}
				})
				.compose(RxSchedulers.<BaseRespose<Object>>io_main());
	}

	/**
	 * The access token goes out as the request's second argument.
	 */
	private Observable<BaseRespose<Object>> authTbkAccessTokenNet(String sessionid, String session) {
		return Api.getDefault(1)
				.authByTBAccessToken(sessionid, session)
				.map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
					@Override
					public BaseRespose<Object> action(ResponseBody responseBody) {
						BaseRespose respose;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							respose = new Gson().fromJson(json, new TypeToken<BaseRespose<Object>>() {
							}.getType());
						} else {
							respose = null;
						}
						return RxBaseRespose.checkNull(respose);
					}
				})
				.compose(RxSchedulers.<BaseRespose<Object>>io_main());
	}


	private Observable<BaseRespose<Object>> forceReplaceTBNet(String sessionid, String session) {
		return Api.getDefault(1)
				.forceReplaceTB(sessionid, session)
				.map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
					@Override
					public BaseRespose<Object> action(ResponseBody responseBody) {
						BaseRespose respose;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							respose = new Gson().fromJson(json, new TypeToken<BaseRespose<Object>>() {
							}.getType());
						} else {
							respose = null;
						}
						return RxBaseRespose.checkNull(respose);
					}
				})
				.compose(RxSchedulers.<BaseRespose<Object>>io_main());
	}

	/**
	 * code starts as "-9997" and msg as null, so a null response reports those values. On "0" with
	 * data, the amounts and points are copied into UserConstant, and the bind fields are copied
	 * onto the stored user. With a callback, success and failure go to it. Without one, they go to
	 * LoginManager.onSuccess and LoginManager.onDestory. A stream error reports "-9999".
	 */
	public void userInfo(final AppCompatActivity activity, String sessionid, final TBKAuthCallback callback) {
		userInfoNet(sessionid)
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new RxSubscriber<BaseRespose<User>>() {
					@Override
					protected void _onNext(BaseRespose<User> respose) {
						String code = "-9997";
						String msg = null;
						if (respose != null) {
							code = respose.code;
							msg = respose.errmsg;
							if (TextUtils.equals("0", respose.code)) {
								if (respose.data != null) {
									UserConstant.getUserInfo().saveAmount = respose.data.saveAmount;
									UserConstant.setTotalRevenue(respose.data.totalRevenue);
									UserConstant.setEstimateMonthPoint(respose.data.estimateMonthPoint);
									UserConstant.setEstimateTodayPoint(respose.data.estimateTodayPoint);
									UserConstant.setPoint(respose.data.point);

									User user = UserConstant.getUserInfo();
									if (user != null) {
										user.isBindTbk = respose.data.isBindTbk;
										user.tbkSpecialId = respose.data.tbkSpecialId;
										// Writes the changed user back through UserConstant so the
										// new bind fields are stored.
										UserConstant.setUserInfo(user);
									}
								} else if (callback == null && !TextUtils.isEmpty(respose.errmsg)) {
									ToastUtil.showShort(respose.errmsg);
								}

								if (callback != null) {
									callback.onSuccess(code, msg);
								} else {
									LoginManager.onSuccess();
								}
								return;
							}
						}
						if (callback != null) {
							callback.onError(code, msg);
						} else {
							LoginManager.onDestory();
						}

					}
				}, new RxThrowable() {
					@Override
					public void _onError(String message) {
						if (callback != null) {
							callback.onError("-9999", message);
						} else {
							LoginManager.onDestory();
						}
					}
				});
	}

	private Observable<BaseRespose<User>> userInfoNet(String sessionid) {
		return Api.getDefault(1)
				.userInfo(sessionid)
				.map(new RxFunc<ResponseBody, BaseRespose<User>>() {
					@Override
					public BaseRespose<User> action(ResponseBody responseBody) {
						BaseRespose respose;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							respose = new Gson().fromJson(json, new TypeToken<BaseRespose<User>>() {
							}.getType());
						} else {
							respose = null;
						}
						return RxBaseRespose.checkNull(respose);
					}
				})
				.compose(RxSchedulers.<BaseRespose<User>>io_main());
	}

	/**
	 * initRx recreates the manager if onDestory cleared it, so the event can still be posted after
	 * a reset.
	 */
	private void onPost() {
		initRx();
		mRxManager.post("TAOBAO_SUCCESS", "LOGIN_SUCCESS");
	}

	/**
	 * Releases the RxManager and drops the instance; the next getInstance builds a new one with a
	 * fresh manager.
	 */
	public static void onDestory() {
		if (mInstance != null) {
			if (mInstance.mRxManager != null) {
				mInstance.mRxManager.onDestory();
				mInstance.mRxManager = null;
			}
			mInstance = null;
		}
	}
}
