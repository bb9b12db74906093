/*
 * Runs the goods-sharing flow: once the login callback reports success, it reuses the cached goods
 * for a repeated item id or fetches them from the server, then shows a share dialog. When the user
 * picks a share type, it asks for permissions through PermissionManager if it returns a request,
 * and hands the goods and link to the WeChat share helper. Callers use getInstance().onShare(...).
 * The single instance keeps the last item id and its goods. That pair is cleared on any failed
 * fetch and by the static onDestory.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.action.TBSkuShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class AliGoodsShare {

	/**
	 * Created lazily; onDestory sets it back to null, so the next getInstance builds a fresh
	 * instance with an empty cache.
	 */
	private static AliGoodsShare mInstance = null;

	/**
	 * mLastItemId and mLastTBGoods form one cache entry. They are set together only after a
	 * successful fetch and cleared together otherwise.
	 */
	private String mLastItemId = null;
	private TBGoods mLastTBGoods = null;

	private AliGoodsShare() {
	}

	public static AliGoodsShare getInstance() {
		if (mInstance == null) {
			synchronized (AliGoodsShare.class) {
				if (mInstance == null) {
					mInstance = new AliGoodsShare();
				}
			}
		}
		return mInstance;
	}

	public void onShare(FragmentActivity activity, String itemId, String openIid) {
		// openIid is not checked; a null value is passed on to the item-info request as it is.
		if (activity == null || itemId == null) {
			return;
		}
		onShareImpl(activity, itemId, openIid);
	}

	private void onShareImpl(FragmentActivity activity, String itemId, String openIid) {
		LoginManager.setLoginCallback(activity, new IBindCallback() {
			@Override
			public void onSucess() {
				// Cache hit: sharing item "A" twice in a row shows the dialog the second time
				// without a network call. A hit opens the dialog directly on the callback's
				// thread, while a miss posts the fetch to the UI thread.
				if (TextUtils.equals(itemId, mLastItemId) && mLastTBGoods != null) {
					onShare(activity, false, mLastTBGoods);
				} else {
					mLastItemId = null;
					mLastTBGoods = null;
					if (activity != null) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								itemInfo(activity, itemId, openIid);
							}
						});
					}
				}
			}

			// A failed login shows nothing and leaves the cache untouched.
			@Override
			public void onFailed() {

			}
		});
	}


	private void onShare(FragmentActivity activity, boolean isMiniProgram, TBGoods goods) {
		// Every call in this class passes false, so the dialog shown here is TBSkuShareDialog.
		Class clz = isMiniProgram ? SkuTipsShareDialog.class : TBSkuShareDialog.class;
		DialogFragmentManager.getInstance().show(activity, clz, goods, new IShareCallback() {
			@Override
			public void share(String shareType, LinkResult linkResult) {
				XXPermissions permission = PermissionManager.req(activity);
				// With no permission request returned, the share runs at once on the dialog
				// callback's thread.
				if (permission != null) {
					permission.request(new OnPermissionCallback() {
						@Override
						public void onGranted(List<String> permissions, boolean all) {
							// The share goes ahead only when every requested permission is
							// granted. A partial grant drops it, and denial has no handler here.
							if (all) {
								if (activity != null) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											onShareActionImpl(activity, isMiniProgram, goods, shareType, linkResult);
										}
									});
								}
							}
						}
					});
				} else {
					onShareActionImpl(activity, isMiniProgram, goods, shareType, linkResult);
				}
			}
		});
	}

	private void onShareActionImpl(FragmentActivity activity, boolean isMiniProgram, TBGoods goods, String shareType, LinkResult linkResult) {
		// An empty share type or a missing link ends here before the loading tip is shown.
		if (TextUtils.isEmpty(shareType) || linkResult == null) {
			return;
		}
		// The loading tip is shown here and not dismissed in this class.
		QMTipUtils.getInstance().showLoadingInfo(activity, null);
		ShareWXUtils.share(activity, shareType, goods, linkResult);
		UmengConstant.page("GOODS_SHARE");
	}

	private void itemInfo(FragmentActivity activity, String itemId, String openIid) {
		// The session id may be null; it is sent as is.
		String sessionid = UserConstant.getSessionIdNull();
		// Bound to the activity's ON_DESTROY, so no result is delivered to a destroyed activity.
		itemInfoNet(sessionid, itemId, openIid)
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new RxSubscriber<BaseRespose<TBGoods>>() {
					@Override
					protected void _onNext(BaseRespose<TBGoods> tbGoodsBaseRespose) {
						// Success needs code "0" and non-null data. Only then is the cache filled
						// and the dialog opened.
						if (tbGoodsBaseRespose != null && TextUtils.equals("0", tbGoodsBaseRespose.code) && tbGoodsBaseRespose.data != null) {
							mLastItemId = itemId;
							mLastTBGoods = tbGoodsBaseRespose.data;
							onShare(activity, false, mLastTBGoods);
						} else {
							mLastItemId = null;
							mLastTBGoods = null;
						}
					}
				}, new RxThrowable() {
					@Override
					public void _onError(String message) {
						// On a stream error the message, if any, is toasted and the cache cleared,
						// so the next attempt fetches again.
						if (!TextUtils.isEmpty(message)) {
							ToastUtil.showShort(message);
						}
						mLastItemId = null;
						mLastTBGoods = null;
					}
				});
	}

	private Observable<BaseRespose<TBGoods>> itemInfoNet(String sessionId, String itemId, String tbItemSign) {
		// The body is read as JSON, and an empty body becomes null before RxBaseRespose.checkNull.
		// RxGood.tb() then maps the result, and io_main sets the threads.
		return Api.getDefault(1)
				.itemInfo(sessionId, itemId, tbItemSign)
				.map(new RxFunc<ResponseBody, BaseRespose<TBGoods>>() {
					@Override
					public BaseRespose<TBGoods> action(ResponseBody responseBody) {
						BaseRespose respose;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							respose = new Gson().fromJson(json, new TypeToken<BaseRespose<TBGoods>>() {
							}.getType());
						} else {
							respose = null;
						}
						return RxBaseRespose.checkNull(respose);
					}
				})
				.map(RxGood.tb())
				.compose(RxSchedulers.<BaseRespose<TBGoods>>io_main());
	}

	/**
	 * Clears the cache, drops the instance and also calls QMTipUtils.onDestory.
	 */
	public static void onDestory() {
		if (mInstance != null) {
			mInstance.mLastItemId = null;
			mInstance.mLastTBGoods = null;
		}
		mInstance = null;
		QMTipUtils.onDestory();
	}
}
