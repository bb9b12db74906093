/*
 * Loads product lists for a view and reports each result back with the page number it belongs to.
 * listTB picks the route. The guess type goes through listGuess, which first obtains a device
 * identifier and then posts the request through the main-thread queue. Every other type, and
 * listRecomm's similar-item query, goes straight to listSKU. listSKU is the one place that calls
 * the model: it binds the subscription to the ON_DESTROY event of mLifecycle, sends successes to
 * the view's list method and routes failures through error. encryption is a standalone MD5 helper.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.ta.utdid2.device.Device;
import com.ta.utdid2.device.DeviceInfo;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class TBPresenter extends TBContract.Presenter {

    /**
     * Builds a failure response with code "-10000" and the error text, so the view handles errors
     * through the same list callback as data; currPage tells it which page failed. Nothing happens
     * once the view is gone.
     */
    private void error(String desc, int currPage) {
        if (getView() != null) {
            getView().list(new BaseRespose("-10000", desc), currPage);
        }
    }

    /**
     * Shared request path for all list types: the item and device parameters stay null unless the
     * caller needs them. If mModel is null the call returns with no callback, so the view gets
     * neither data nor an error.
     */
    private void listSKU(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue,
                         String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        // AutoDispose cancels the request when the lifecycle reaches ON_DESTROY, so no callback
        // reaches the view after that point.
        mModel.listTB(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> respose) {
                        if (getView() != null) {
                            // pageNo is captured from the call, letting the view match each
                            // response to the page it asked for.
                            getView().list(respose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String desc) {
                        error(desc, pageNo);
                    }
                });
    }

    @Override
    public void listTB(Activity activity, String sessionId, Integer keyword, Boolean withLijin, int pageNo, Integer pageSize) {
        // A null type is ignored and the view receives no callback.
        if (keyword == null) {
            return;
        }
        // Only the guess type needs a device identifier; the RX and HQ ZongHe branches and the
        // fallback all make the same listSKU call with just the type filled in.
        if (keyword == TaoBaoEnum.XG.GUESS.value()) {
            listGuess(activity, sessionId, keyword, withLijin, pageNo, pageSize);
        } else if (keyword == TaoBaoEnum.RX.ZongHe.value()) {
            listSKU(sessionId, null, null, null, null, null, keyword, withLijin, pageNo, pageSize);
        } else if (keyword == TaoBaoEnum.HQ.ZongHe.value()) {
            listSKU(sessionId, null, null, null, null, null, keyword, withLijin, pageNo, pageSize);
        } else {
            listSKU(sessionId, null, null, null, null, null, keyword, withLijin, pageNo, pageSize);
        }
    }

    public void listRecomm(Activity activity, String sessionId, String itemId, String tbItemSign, Boolean withLijin, int pageNo, Integer pageSize) {
        // Asks for items similar to one product by passing itemId and tbItemSign with the SIMILAR
        // type.
        listSKU(sessionId, itemId, tbItemSign, null, null, null, TaoBaoEnum.XG.SIMILAR.value(), withLijin, pageNo, pageSize);
    }

    private void listGuess(Activity activity, String sessionId, Integer keyword, Boolean withLijin, int pageNo, Integer pageSize) {
        // DeviceManager reports the identifier through this callback, and the list request is made
        // only once it fires.
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int deviceId, String deviceIdType, String idValue) {
                // For an IMEI-type identifier, the value from the callback is replaced with the
                // IMEI read from DeviceInfo.
                if (deviceId == TBDeviceIdType.IMEI.id()) {
                    Device device = DeviceInfo.getDevice(UIUtils.getContext());
                    if (idValue != device.getImei()) {
                        idValue = device.getImei();
                    }
                }
                // idValue is reassigned above, so the Runnable can only capture this final copy of
                // it.
                String finalDeviceValue = idValue;
                // The request is posted through GlobalThreadQueue.postToMain rather than issued
                // inside the device callback.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // true when the value is empty or a short OAID
                        boolean emptyOrShortOaid = true;
                        if (!TextUtils.isEmpty(finalDeviceValue)) {
                            if (deviceId == TBDeviceIdType.OAID.id()) {
                                if (finalDeviceValue == null || finalDeviceValue.length() >= 64) {
                                    emptyOrShortOaid = false;
                                }
                            } else {
                                emptyOrShortOaid = false;
                            }
                        }
                        // When the flag is set, the identifier type and value are sent; otherwise
                        // both go as null. Example: an OAID of 64 or more characters, or any
                        // non-empty IMEI, clears the flag and the request carries null device
                        // fields. A 40-character OAID keeps the flag set and is sent.
                        if (emptyOrShortOaid) {
                            listSKU(sessionId, null, null, deviceIdType, finalDeviceValue, null, TaoBaoEnum.XG.GUESS.value(), withLijin, pageNo, pageSize);
                        } else {
                            listSKU(sessionId, null, null, null, null, null, TaoBaoEnum.XG.GUESS.value(), withLijin, pageNo, pageSize);
                        }
                    }
                });
            }
        });
    }

    // Lowercase hex MD5 of the text
    public static String encryption(String plainText) {
        // Null or empty input returns null. If MD5 is unavailable the result stays the empty
        // string. getBytes() uses the platform default charset, so non-ASCII text hashes according
        // to that charset.
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(plainText.getBytes());
            byte[] byteData = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xFF maps a signed byte to 0..255, and values below 16 get a
                // leading zero so each byte yields exactly two hex digits. For example, byte -1
                // becomes "ff" and byte 10 becomes "0a", giving 32 characters for the 16-byte
                // digest.
                int value = byteData[i] & 0xFF;
                if (value < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(0xFF & value));
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
