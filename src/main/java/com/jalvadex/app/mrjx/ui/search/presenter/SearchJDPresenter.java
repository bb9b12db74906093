/*
 * Serves the search view's guess list and keyword search, sending each request to the model and
 * answering through view callbacks. listGuess first resolves a device identifier through
 * DeviceManager and swaps in the IMEI from DeviceInfo when the reported type is IMEI. It then runs
 * listJDGuess with that type and value. search chooses searchV3Append or searchV3 by isApp. Both
 * forward the model's BaseRespose to the view's list callback and turn errors into a "-10000"
 * response carrying the error text. Subscriptions end at ON_DESTROY of mLifecycle, and encryption
 * is a standalone MD5-to-hex helper.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.ta.utdid2.device.Device;
import com.ta.utdid2.device.DeviceInfo;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDContact;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Subscription callbacks skip the view whenever getView() returns null, so replies that arrive
 * after the view detaches are dropped.
 */
public class SearchJDPresenter extends SearchJDContact.Presenter {

    @Override
    public void listGuess(Activity act, String sessionId, int page, Integer pageSize) {
        listGuessImpl(act, sessionId, page, pageSize);
    }

    private void listGuessImpl(Activity act, String sessionId, int page, Integer pageSize) {
        // All work happens inside this DeviceManager callback. listGuessImpl itself returns
        // nothing, and the request starts only when the callback runs.
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int deviceIdType, String oaid, String idValue) {
                String deviceValue = idValue;
                // For the IMEI type, idValue is replaced by the IMEI that DeviceInfo reports.
                // Other types keep idValue as delivered.
                if (deviceIdType == TBDeviceIdType.IMEI.id()) {
                    Device device = DeviceInfo.getDevice(UIUtils.getContext());
                    if (deviceValue != device.getImei()) {
                        deviceValue = device.getImei();
                    }
                }
                // This check keeps work from being queued for a view that is already gone. run
                // checks again because the view can detach between posting and running.
                if (getView() == null) return;
                // The copy exists because the anonymous Runnable can capture only effectively
                // final locals, and deviceValue may be reassigned above.
                String finalDeviceValue = deviceValue;
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        boolean md5 = true;
                        String deviceValue = finalDeviceValue;
                        if (!TextUtils.isEmpty(deviceValue)) {
                            // md5 stays true for an empty value. A non-empty OAID keeps it only
                            // when shorter than 64 characters: a 36-character value gives true, a
                            // 64-character one false. Any other type gives false.
                            if (deviceIdType == TBDeviceIdType.OAID.id()) {
                                md5 = deviceValue != null && deviceValue.length() < 64;
                            } else {
                                md5 = false;
                            }
                        }
                        if (getView() == null) return;
                        if (md5) {
                            listJDGuess(sessionId, deviceIdType, deviceValue, page, pageSize);
                        } else {
                            listJDGuess(sessionId, deviceIdType, deviceValue, page, pageSize);
                        }
                    }
                });
            }
        });
    }

    /**
     * userType carries the device id type and userId the resolved device value. A null response is
     * dropped. A failure becomes a "-10000" response with the error text, sent through the same
     * view callback.
     */
    private void listJDGuess(String sessionId, int userType, String userId, int page, Integer pageSize) {
        if (null == mModel) {
            return;
        }
        mModel.listJDGuess(sessionId, userType, userId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Goods>> data) {
                                   if (data != null && getView() != null) {
                                       getView().listJDGuess(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().listJDGuess(new BaseRespose<List<Goods>>("-10000", msg));
                                   }
                               }
                           }
                );
    }

    /**
     * With no model, the view immediately gets a "请重试" error response. isApp chooses
     * searchV3Append, which also sends cid2 and cid3. searchV3 leaves those two out.
     */
    @Override
    public void search(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3
            , Boolean isFilterCoupon, Integer sortType, String sort, Double priceFrom, Double priceTo, boolean isApp, int pageNo, Integer pageSize) {
        if (null == mModel) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<Goods>>("-10000", "请重试"));
            }
            return;
        }
        if (isApp) {
            searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize);
        } else {
            searchV3(sessionId, keyword, owner, cid1, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize);
        }
    }

    /**
     * Forwards every filter, including cid2 and cid3, to the model, and the reply goes to the view
     * unchanged. Its own no-model branch reports "网络错误" rather than the "请重试" that search sends.
     */
    private void searchV3Append(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3
            , Boolean isFilterCoupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        if (null == mModel) {
            if (getView() != null) {
                BaseRespose<List<Goods>> errRes = new BaseRespose<>("-10000", "网络错误");
                getView().list(errRes);
            }
            return;
        }
        mModel.searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3
                , isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Goods>> data) {
                                   if (getView() != null) {
                                       getView().list(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().list(new BaseRespose<List<Goods>>("-10000", msg));
                                   }
                               }
                           }
                );
    }

    /**
     * Gives the view a success-coded empty page without touching the model: code "0", message
     * "ok", no data and hasMore false. It calls the view without checking getView(), so a view
     * must be attached when it runs.
     */
    public void searchNULL() {
        final BaseRespose<List<Goods>> objectBaseRespose = new BaseRespose<>();
        objectBaseRespose.code = "0";
        objectBaseRespose.errmsg = "ok";
        objectBaseRespose.data = null;
        objectBaseRespose.hasMore = false;
        getView().list(objectBaseRespose);
    }

    /**
     * Same as searchV3Append but without cid2 and cid3, and it goes through the model's searchV3.
     */
    private void searchV3(String sessionId, String keyword, String owner, Integer cid1, Boolean isFilterCoupon, Integer sortType
            , String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        if (null == mModel) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<Goods>>("-10000", "网络错误"));
            }
            return;
        }
        mModel.searchV3(sessionId, keyword, owner, cid1, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Goods>> data) {
                                   if (getView() != null) {
                                       getView().list(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       getView().list(new BaseRespose<List<Goods>>("-10000", msg));
                                   }
                               }
                           }
                );
    }

    /**
     * Returns the MD5 digest of plainText as lowercase hex, or null for null or empty text.
     * getBytes() uses the platform default charset, so non-ASCII text is hashed in that encoding.
     * If MD5 is unavailable, the stack trace is printed and the initial re_md5 value is returned.
     */
    public static String encryption(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so a byte read as -1 becomes 255 after adding 256, which
                // prints as "ff".
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 print as one hex digit, so a zero goes in front: 10 becomes
                // "0a". As a result, each of the 16 digest bytes gives exactly two characters, 32
                // in all.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }


            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }
}
