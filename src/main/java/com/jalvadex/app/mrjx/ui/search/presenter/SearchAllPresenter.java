/*
 * Loads whole search results and paged guess lists for the search screen, handing each response,
 * or an error response carrying the message, to the view. listTBGuess picks the path by type: the
 * GUESS type first asks DeviceManager for a device id, checks it on the main thread and then calls
 * listTBSKU with or without device data, while every other type calls listTBSKU at once.
 * Subscriptions are disposed at ON_DESTROY, and searchNULL fills the view with an empty page
 * without any request.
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
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.search.contact.SearchAllContact;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class SearchAllPresenter extends SearchAllContact.Presenter {
    /**
     * Forwards all filters unchanged to mModel.wholeSearch; nothing is sent while mModel is null.
     */
    @Override
    public void search(String sessionId, String keyword, Integer sortType,
                       String sort, Boolean couponOnly,
                       int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.wholeSearch(sessionId, keyword, sortType, sort, couponOnly, pageNo,
                pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<WholeSearch>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<WholeSearch>> list) {
                        if (getView() != null) {
                            getView().list(list);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failure reaches the same list callback, as a response built from a
                            // fixed code and the error message.
                            getView().list(new BaseRespose<>("-10000", msg));
                        }
                    }
                });
    }

    /**
     * itemId, tbItemSign and deviceEncrypt are passed as null by every caller here; only the guess
     * path may fill deviceType and deviceValue.
     */
    private void listTBSKU(String sessionId, String itemId,
                           String tbItemSign,
                           String deviceType, String deviceValue,
                           String deviceEncrypt, Integer type,
                           Boolean withLijin,
                           int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.listTBGuess(sessionId, itemId, tbItemSign,
                deviceType, deviceValue, deviceEncrypt,
                type, withLijin, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> list) {
                        if (getView() != null) {
                            // pageNo goes back with the list so each reply is tied to the page it
                            // was requested for.
                            getView().listTBGuess(list, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listTBGuess(new BaseRespose<>("-10000", msg), pageNo);
                        }
                    }
                });
    }

    /**
     * A null type is ignored. The GUESS type first needs a device id, which arrives asynchronously.
     * Every other type requests the list directly with no device data.
     */
    @Override
    public void listTBGuess(Activity context, String sessionId,
                            Integer type, Boolean withLijin,
                            int pageNo, Integer pageSize) {
        if (type == null) {
            return;
        }
        if (type == TaoBaoEnum.XG.GUESS.value()) {
            listGuess(context, sessionId, type, withLijin, pageNo, pageSize);
        } else if (type == TaoBaoEnum.RX.ZongHe.value()) {
            // Both ZongHe types and any other non-null type send the same request, differing only
            // in the type value passed on.
            listTBSKU(sessionId, null, null, null,
                    null, null, type, withLijin,
                    pageNo, pageSize);
        } else if (type == TaoBaoEnum.HQ.ZongHe.value()) {
            listTBSKU(sessionId, null, null,
                    null, null,
                    null, type, withLijin,
                    pageNo, pageSize);
        } else {
            listTBSKU(sessionId, null, null,
                    null, null,
                    null, type, withLijin,
                    pageNo, pageSize);
        }
    }

    private void listGuess(Activity context, final String sessionId,
                           final Integer xt, final Boolean withLijin,
                           final int pageNo, final Integer pageSize) {
        // The callback receives the id type, its label and the id; no request is made until it
        // fires.
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean isSupported, final int idType, String deviceIdType, String imei) {
                // For an IMEI id type, the value reported by DeviceInfo.getDevice replaces the one
                // given to the callback.
                if (idType == TBDeviceIdType.IMEI.id()) {
                    Device device = DeviceInfo.getDevice(UIUtils.getContext());
                    if (imei != device.getImei()) {
                        imei = device.getImei();
                    }
                }
                final String deviceId =
                        imei;
                // The id check and the request run on the main thread through GlobalThreadQueue.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty id is kept only if its type is OAID and it has fewer than 64
                        // characters, so a 36-character OAID is sent while any non-empty IMEI, or
                        // a 64-character OAID, falls back to a request without device data. An
                        // empty id leaves the flag true and goes out with its type label.
                        boolean isValDeviceId = true;
                        if (!TextUtils.isEmpty(deviceId)) {
                            if (idType == TBDeviceIdType.OAID.id()) {
                                if (deviceId == null || deviceId.length() >= 64) {
                                    isValDeviceId = false;
                                }
                            } else {
                                isValDeviceId = false;
                            }
                        }

                        if (isValDeviceId) {
                            // Device data travels as deviceIdType plus the id; deviceEncrypt stays
                            // null.
                            listTBSKU(sessionId, null, null, deviceIdType,
                                    deviceId, null, TaoBaoEnum.XG.GUESS.value(), withLijin,
                                    pageNo, pageSize);
                        } else {
                            listTBSKU(sessionId, null, null, null,
                                    null, null, TaoBaoEnum.XG.GUESS.value(), withLijin,
                                    pageNo, pageSize);
                        }
                    }
                });
            }
        });
    }

    public void searchNULL() {
        // Builds a success response with code "0", no data and hasMore false, so the view gets an
        // empty result with no further page, without a network call.
        BaseRespose<List<WholeSearch>> list = new BaseRespose<>();
        list.code = "0";
        list.errmsg = "ok";
        list.data = null;
        list.hasMore = false;
        getView().list(list);
    }
}
