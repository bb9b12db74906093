/*
 * Registers this device with the backend. It asks DeviceManager for the chosen device identifier,
 * gathers the session id, channel name and push registration id, posts them, and reports
 * completion through IRegisterCallback. The singleton holds no state beyond its instance, and
 * onDestory only drops that reference. Whether push is on or off is stored as an int in the
 * jt_push preferences, where 0 means on.
 */
package com.jalvadex.app.mrjx.ui.login.manager;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.jpush.android.api.JPushInterface;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class RegDeviceManager {

  public interface IRegisterCallback {

    void onFinish();
  }

  private RegDeviceManager() {
  }

  /**
   * Created lazily by getInstance; onDestory resets it to null, so the next call builds a new
   * instance.
   */
  private static RegDeviceManager mInstance = null;

  public static RegDeviceManager getInstance() {
    if (mInstance == null) {
      synchronized (RegDeviceManager.class) {
        if (mInstance == null) {
          mInstance = new RegDeviceManager();
        }
      }
    }
    return mInstance;
  }

  public static void pushStatus(int status) {
    SPUtils.putInt("jt_push", "push", status);
  }

  /**
   * An unset value reads as 0, so push counts as open until pushStatus stores something else.
   */
  public static boolean isPushOpen() {
    return SPUtils.getInt("jt_push", "push", 0) == 0;
  }

  public static String jpushId() {
    boolean isPuserOpen = isPushOpen();
    // Push is resumed first so a registration id can be read, then stopped again when the setting
    // is off.
    JPushInterface.resumePush(UIUtils.getContext());
    String pushId = JPushInterface.getRegistrationID(UIUtils.getContext());
    if (!isPuserOpen) {
      JPushInterface.stopPush(UIUtils.getContext());
    }
    return pushId;
  }

  /**
   * Always sends device type 1. deviceid is forwarded even when support is false, in which case
   * DeviceManager passes null.
   */
  public synchronized void registerDevice(LifecycleOwner owner, IRegisterCallback callback) {
    DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
      @Override
      public void deviceId(boolean support, final int typeid, final String type, final String deviceid) {
        String AppToken = UserConstant.getSessionIdNull();
        String Channel = ChannelUtils.channelName();
        String PushId = jpushId();
        reDevice(1, AppToken, Channel, PushId, deviceid, owner, callback);
      }
    });
  }

  private void reDevice(Integer deviceType, String sessionId, String channel, String deviceCode, String deviceUid, LifecycleOwner owner, IRegisterCallback callback) {
    // Disposed at the owner's ON_DESTROY, after which the callback never fires. The Api argument
    // order (deviceType, sessionId, channel, deviceCode, deviceUid) differs from the contracts'
    // Model.regDevice.
    regDeviceNet(deviceType, sessionId, channel, deviceCode, deviceUid)
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
      .subscribe(new RxSubscriber<BaseRespose<String>>() {
        @Override
        protected void _onNext(BaseRespose<String> respose) {
          // Code -9998 in the reply logs the user out, and the callback still fires afterwards, so
          // callers continue either way.
          if (TextUtils.equals("-9998", respose.code)) {
            UserConstant.loginOut();
          }
          if (callback != null) {
            callback.onFinish();
          }
        }
      }, new RxThrowable() {
        @Override
        public void _onError(String msg) {
          // Errors also finish the callback, so waiting callers are released whether or not
          // registration succeeded.
          if (callback != null) {
            callback.onFinish();
          }
        }
      });
  }

  private Observable<BaseRespose<String>> regDeviceNet(Integer deviceType, String sessionId, String channel, String deviceCode, String deviceUid) {
    // Uses API client 1. RspJson2Bean unwraps the Retrofit Response into its body, which passes
    // through RxBaseRespose.checkNull before the scheduler transformer is applied.
    return Api.getDefault(1).regDevice(deviceType, sessionId, channel, deviceCode, deviceUid)
      .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
        @Override
        public BaseRespose<String> action(Response<BaseRespose<String>> json) {
          BaseRespose<String> stringBaseRespose = RspJson2Bean.getJson(json);
          return RxBaseRespose.checkNull(stringBaseRespose);
        }
      }).compose(RxSchedulers.io_main());
  }

  /**
   * Only clears the singleton reference; a registration already subscribed keeps running until its
   * owner reaches ON_DESTROY.
   */
  public static void onDestory() {
    if (mInstance != null) {
      mInstance = null;
    }
  }
}
