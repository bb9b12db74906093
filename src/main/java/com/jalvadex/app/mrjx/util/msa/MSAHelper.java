/*
 * Obtains a device identifier through the MSA (miitmdid) SDK and reports it once to an
 * AppIdsUpdater. getDeviceIds loads the certificate from assets and starts the SDK with this
 * object as listener. Depending on the returned code, it then answers onSupport itself, waits for
 * the SDK's callback under a countdown, or gives no report. onSupport prefers the OAID, falls back
 * to an IMEI from DeviceUUIDFactory, stores the chosen id through DeviceManager and reports it.
 * noticeResult clears the listener after its first call, so whichever path reports first wins and
 * later reports are ignored.
 */
package com.jalvadex.app.mrjx.util.msa;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.util.DeviceUUIDFactory;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MSAHelper implements IIdentifierListener {

    public static final String TAG = "MSAHelper";
    /**
     * Set by the constructor and cleared by noticeResult; null means a result was already
     * delivered.
     */
    private AppIdsUpdater _listener;
    /**
     * Keeps the certificate from being loaded and passed to the SDK again once InitCert has
     * succeeded on this instance.
     */
    private boolean isCertInit = false;
    public static final int HELPER_VERSION_CODE = 20211214;
    /**
     * Asset holding the PEM text that loadPemFromAssetFile reads for InitCert.
     */
    public static final String ASSET_FILE_NAME_CERT = "com.jalvadex.app.mrjx.cert.pem";
    /**
     * 是否输出SDK日志
     */
    public boolean isSDKLogOn = true;

    public MSAHelper(AppIdsUpdater idUpdater) {
        this(false, idUpdater);
    }

    /**
     * isLoadedLib is accepted but not stored; only the listener is kept.
     */
    public MSAHelper(boolean isLoadedLib, AppIdsUpdater idUpdater) {
        _listener = idUpdater;
    }

    public void getDeviceIds(Context cxt) {
        if (!isCertInit) {
            try {
                // Catching Error rather than Exception logs failures such as a missing native
                // library without stopping the flow; isCertInit stays false so the next call tries
                // again.
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        int errCode = 0;
        try {
            // errCode stays 0 if InitSdk throws, since the catch has already reported unsupported.
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this);
        } catch (Error e) {
            e.printStackTrace();
            noticeResult(false, 0, null, null);
        }

        IdSupplier idSupplier = new IdSupplierImpl();
        // For these result codes, onSupport is answered at once with a new IdSupplierImpl instead
        // of waiting for the SDK. Any other code gives no report from here. That includes 0; when
        // InitSdk throws, the result is reported as unsupported in its catch block.
        if (errCode == 1008616) {
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            onSupport(idSupplier);
        } else if (errCode == 1008615) {
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            // 等待回调，超时则按不支持处理
            countDown();
        }
    }

    /**
     * 调用完InitSdk方法之后，会回调这里
     */
    @Override
    public void onSupport(IdSupplier _supplier) {
        // Any pending timeout is cancelled first so it cannot also report unsupported after a real
        // answer arrives.
        stopCountDown();
        // A null listener means noticeResult already ran, for example from the timeout, so a late
        // SDK answer is dropped.
        if (_listener == null) {
            return;
        }
        if (_supplier == null) {
            noticeResult(false, 0, null, null);
            return;
        }

        //若是获取不到
        if (!_supplier.isSupported()) {
            noticeResult(false, 0, null, null);
            return;
        }

        //优先获取 oaid
        String oaid = _supplier.getOAID();
        if (!TextUtils.isEmpty(oaid)) {
            int idType = TBDeviceIdType.OAID.id();
            String idName = TBDeviceIdType.OAID.value();
            DeviceManager.storeAllKeys(idType, idName, oaid);
            // isSupported() is true here since the check above passed; the id type number and name
            // come from TBDeviceIdType.
            noticeResult(_supplier.isSupported(), idType, idName, oaid);
            return;
        }

        //其次获取 IMEI
        try {
            int idType = TBDeviceIdType.IMEI.id();
            String idName = TBDeviceIdType.IMEI.value();
            //msa 的IMEI获取不到，是通过其他方式获取 imei 的
            String imei = DeviceUUIDFactory.getInstants().getIMEI(UIUtils.getContext());
            // If the IMEI is empty, the result is reported as unsupported.
            if (!TextUtils.isEmpty(imei)) {
                // The IMEI is stored as the device key just as an OAID would be.
                DeviceManager.storeAllKeys(idType, idName, imei);
                noticeResult(_supplier.isSupported(), idType, idName, imei);
            } else {
                noticeResult(false, 0, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while reading the IMEI is reported as unsupported rather than thrown on.
            noticeResult(false, 0, null, null);
        }
    }

    /**
     * Delivers at most one result per listener, clearing _listener after the call even when it
     * throws. onSupport passes the TBDeviceIdType number in the errCode slot and the type name in
     * the idType slot.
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

    /**
     * Handle of the running countdown; non-null only while a timeout is pending.
     */
    private Disposable subscribe;

    /**
     * Static, so once set by a timeout or countdown error it stays true for every instance in the
     * process.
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
            // On the emission equal to 4 it reports unsupported, unless onSupport has already
            // disposed it.
            subscribe = RxCountDown.countdown(0, 5)
                    .subscribe(new RxSubscriber<Integer>() {
                        @Override
                        protected void _onNext(Integer t) {
                            if (null != subscribe && !subscribe.isDisposed() && t == 4) {
                                isNotSupplier = true;
                                noticeResult(false, 0, null, null);
                                stopCountDown();
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String message) {
                            // On a countdown error the timer is dropped and the flag set, but
                            // nothing is reported here, so the listener stays set for a later
                            // onSupport.
                            isNotSupplier = true;
                            stopCountDown();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs only the one-time certificate load done at the start of getDeviceIds, and returns 0
     * whatever happens.
     */
    private int CallFromReflect(Context cxt) {
        // 释放证书
        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 要再需要释放证书的地方进行调用即可
     */
    public static String loadPemFromAssetFile(Context cxt, String _filename) {
        // Appends '\n' after every line read, so the result ends with a newline whenever the file
        // has any lines; an IOException yields an empty string, which InitCert then receives.
        String fileName = _filename;
        try (InputStream in = cxt.getAssets().open(fileName);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException ioe) {
            return "";
        }
    }

    /**
     * Called once with whether an id was found, its type number, type name and the id itself; on
     * failure the values are false, 0, null, null.
     */
    public interface AppIdsUpdater {
        void deviceId(boolean _suppported, int errCode, String idType, String id);
    }

}
