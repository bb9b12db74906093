/*
 * Requests a device id from the MSA SDK and reports one result to an AppIdsUpdater, without any
 * certificate step. getDeviceIds starts the SDK and reports unsupported at once unless the
 * returned code asks to wait. With that code it starts a countdown that reports unsupported if
 * onSupport has not answered first. onSupport takes the OAID, else an IMEI from DeviceUUIDFactory,
 * stores it via DeviceManager and reports it. The static isNotSupplier flag, once set, makes later
 * getDeviceIds calls in the process report unsupported straight away.
 */
package com.jalvadex.app.mrjx.util.msa;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.util.DeviceUUIDFactory;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class MSAHelperbak implements IIdentifierListener {

    /**
     * Cleared by noticeResult after the first report, so a late onSupport or timeout finds it null
     * and does nothing.
     */
    private AppIdsUpdater _listener;
    private boolean isCertInit = false;
    public static final int HELPER_VERSION_CODE = 20211214;
    public static final String ASSET_FILE_NAME_CERT = "com.jalvadex.app.mrjx.cert.pem";
    /**
     * 是否输出SDK日志
     */
    public boolean isSDKLogOn = true;

    public MSAHelperbak(AppIdsUpdater idUpdater) {
        this(false, idUpdater);
    }

    /**
     * isLoadedLib is not stored; only the listener is kept.
     */
    public MSAHelperbak(boolean isLoadedLib, AppIdsUpdater idUpdater) {
        _listener = idUpdater;
    }

    public void getDeviceIds(Context cxt) {
        // InitSdk runs on every call, even when the flag below forces an unsupported result, and
        // anything it throws propagates to the caller.
        int errorCode = CallFromReflect(cxt);
        // A flag left by an earlier attempt short-circuits to unsupported; a later onSupport then
        // sees a null listener and returns.
        if (isNotSupplier) {
            noticeResult(false, 0, null, null);
        } else if (errorCode == 1008614) {
            //开启5秒倒计时
            countDown();
        } else {
            if (null != _listener) {
                // The flag is raised only while a listener is still waiting, and from then on
                // every call takes the first branch.
                isNotSupplier = true;
            }
            noticeResult(false, 0, null, null);
        }
    }

    private Disposable subscribe;

    /**
     * Static: shared by all instances for the life of the process.
     */
    private static boolean isNotSupplier = false;

    private void stopCountDown() {
        if (null != subscribe) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    private void countDown() {
        stopCountDown();
        try {
            subscribe = RxCountDown.countdown(0, 5)
                    .subscribe(new RxSubscriber<Integer>() {
                        @Override
                        protected void _onNext(Integer t) {
                            // Reports unsupported on the emission equal to 4; a disposed or null
                            // handle means onSupport already stopped it.
                            if (null != subscribe && !subscribe.isDisposed() && t == 4) {
                                isNotSupplier = true;
                                noticeResult(false, 0, null, null);
                                stopCountDown();
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String message) {
                            // The flag is set but nothing is reported on error, so the listener
                            // keeps waiting for onSupport.
                            isNotSupplier = true;
                            stopCountDown();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int CallFromReflect(Context cxt) {
        // SDK logging is always on here; the isSDKLogOn field is not read.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    /**
     * 调用完InitSdk方法之后，会回调这里
     */
    @Override
    public void onSupport(IdSupplier _supplier) {
        // Cancelling the countdown first keeps it from reporting unsupported after this answer.
        stopCountDown();
        if (_listener == null) {
            return;
        }
        if (_supplier == null) {
            noticeResult(false, 0, null, null);
            return;
        }

        //优先获取 oaid
        String oaid = _supplier.getOAID();
        if (!TextUtils.isEmpty(oaid)) {
            int idType = TBDeviceIdType.OAID.id();
            String idName = TBDeviceIdType.OAID.value();
            DeviceManager.storeAllKeys(idType, idName, oaid);
            // There is no isSupported check before this, so a non-empty OAID is stored and
            // reported even when isSupported() returns false, which then goes out as the first
            // argument.
            noticeResult(_supplier.isSupported(), idType, idName, oaid);
            return;
        }

        //其次获取 IMEI
        try {
            int idType = TBDeviceIdType.IMEI.id();
            String idName = TBDeviceIdType.IMEI.value();
            //msa 的IMEI获取不到，是通过其他方式获取 imei 的
            String imei = DeviceUUIDFactory.getInstants().getIMEI(UIUtils.getContext());
            if (!TextUtils.isEmpty(imei)) {
                DeviceManager.storeAllKeys(idType, idName, imei);
                noticeResult(_supplier.isSupported(), idType, idName, imei);
            } else {
                noticeResult(false, 0, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            noticeResult(false, 0, null, null);
        }
    }

    /**
     * Delivers at most one result: the listener is cleared after one call even if it throws.
     */
    private void noticeResult(boolean _suppported, int errCode, String idType, String id) {
        if (null != _listener) {
            try {
                _listener.deviceId(_suppported, errCode, idType, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            _listener = null;
        }
    }

    public interface AppIdsUpdater {
        void deviceId(boolean _suppported, int errCode, String idType, String id);
    }

    public static boolean isHuawei() {
        // Case-insensitive match of Build.MANUFACTURER against "huawei".
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public String gethuaweiOaid() {
        try {
            // Uses the HMS ads identifier client; a null info gives null, and an exception reports
            // unsupported to the listener before returning null.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(UIUtils.getContext());
            return null != info ? info.getId() : null;
        } catch (Exception e) {
            noticeResult(false, 0, null, null);
        }
        return null;
    }

}
