/*
 * Routes goods searches and list requests to the model and reports results to the view. search
 * sends keywords containing one of three link host fragments to the link search and everything
 * else to the title search. The title search first asks DeviceManager for a device id, then posts
 * back to the main thread to issue the request with that id. listTBGuess picks a list request by
 * type, and only the guess type resolves and checks a device id. Each request is disposed at
 * ON_DESTROY, and failures reach the view as local responses with code -10000. The adapter-based
 * search shows items cached in a SearchItem without a request.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ta.utdid2.device.Device;
import com.ta.utdid2.device.DeviceInfo;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBContact;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class SearchTBPresenter extends SearchTBContact.Presenter {

    /**
     * Issues the title search with the device type and value already resolved; the public overload
     * below looks them up and then calls this one. The response goes to the view as received, even
     * when it is null or carries an error code.
     */
    private void searchTitle(String sessionId, String keyword, String deviceType, String deviceValue,
                             Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType,
                             String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<TBGoods>>("-10000", "网络错误"));
            }
            return;
        }
        mModel.searchTitle(sessionId, keyword, deviceType, deviceValue, isTmall, hasCoupon,
                needFreeShipment, sortType, sort, startPrice, endPrice, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> listBaseRespose) {
                        if (getView() != null) {
                            getView().list(listBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().list(new BaseRespose<List<TBGoods>>("-10000", message));
                        }
                    }
                });
    }


    /**
     * Searches by pasted link content instead of a keyword. No device id is resolved on this path,
     * and paging arguments are passed through unchanged.
     */
    private void searchLink(String sessionId, String content, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<TBGoods>>("-10000", "网络错误"));
            }
            return;
        }
        mModel.searchLink(sessionId, content, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> baseRespose) {
                        if (getView() != null) {
                            getView().list(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().list(new BaseRespose<List<TBGoods>>("-10000", message));
                        }
                    }
                });
    }


    @Override
    public void search(String sessionId, String keyword, Boolean isTmall, Boolean hasCoupon,
                       Boolean needFreeShipment, Integer sortType, String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize) {
        boolean isLink = false;
        // Link detection is a plain substring test. Any keyword containing one of these fragments,
        // even inside other text, goes to the link search.
        if (!TextUtils.isEmpty(keyword) && (keyword.contains("m.tb.")
                || keyword.contains("item.taobao.")
                || keyword.contains("detail.tmall."))) {
            isLink = true;
        }
        // Checked after link detection but before either path, so no device lookup for a title
        // search starts without a model.
        if (mModel == null) {
            if (getView() != null) {
                getView().list(new BaseRespose<List<TBGoods>>("-10000", "请重试"));
            }
            return;
        }
        if (isLink) {
            searchLink(sessionId, keyword, pageNo, pageSize);
        } else {
            searchTitle(sessionId, keyword, isTmall, hasCoupon, needFreeShipment, sortType, sort, startPrice, endPrice, pageNo, pageSize);
        }
    }

    @Override
    public void searchTitle(final String sessionId, final String keyword, final Boolean isTmall,
                            final Boolean hasCoupon, final Boolean needFreeShipment, final Integer sortType,
                            final String sort, final Double startPrice, final Double endPrice, final int pageNo, final Integer pageSize) {
        // The false argument is passed through to DeviceManager's lookup. The int type from the
        // callback is ignored here; only deviceIdType and deviceValue are forwarded.
        DeviceManager.deviceId(false, new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int type, String deviceIdType, String deviceValue) {
                // Posting to the main thread means the request, and the view callbacks it
                // triggers, start there whatever thread DeviceManager answers on.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        searchTitle(sessionId, keyword, deviceIdType, deviceValue, isTmall, hasCoupon,
                                needFreeShipment, sortType, sort, startPrice, endPrice, pageNo, pageSize);
                    }
                });
            }
        });
    }


    /**
     * Loads one page of a list through the model's listTBGuess call. pageNo is echoed to the view
     * with both the result and the error response. A missing model returns silently, so the view
     * gets no callback.
     */
    private void listTBSKU(String sessionId, String itemId, String tbItemSign, String deviceType,
                           String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.listTBGuess(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> listBaseRespose) {
                        if (getView() != null) {
                            getView().listTBGuess(listBaseRespose, pageNo);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().listTBGuess(new BaseRespose<List<TBGoods>>("-10000", message), pageNo);
                        }
                    }
                });
    }


    /**
     * A null type does nothing. The guess type resolves a device id first; every other type
     * requests directly with no device info.
     */
    @Override
    public void listTBGuess(Activity activity, String sessionId, final Integer type,
                            Boolean withLijin, final int pageNo, final Integer pageSize) {
        if (type == null) {
            return;
        }
        // The type is matched against enum values in order. RX ZongHe, HQ ZongHe and any unlisted
        // type all request the list with no item, sign or device fields.
        if (type == TaoBaoEnum.XG.GUESS.value()) {
            listGuess(activity, sessionId, type, withLijin, pageNo, pageSize);
        } else if (type == TaoBaoEnum.RX.ZongHe.value()) {
            listTBSKU(sessionId, null, null, null,
                    null, null, type, withLijin, pageNo, pageSize);
        } else if (type == TaoBaoEnum.HQ.ZongHe.value()) {
            listTBSKU(sessionId, null, null, null,
                    null, null, type, withLijin, pageNo, pageSize);
        }else{
            listTBSKU(sessionId, null, null, null,
                    null, null, type, withLijin, pageNo, pageSize);
        }
    }

    /**
     * Resolves a device id and checks it. It then requests the guess list on the main thread, with
     * the device fields or without them.
     */
    private void listGuess(Activity activity, String sessionId, final Integer category,
                           Boolean withLijin, final int pageNo, final Integer pageSize) {
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int type, String deviceIdType, String deviceValue) {
                // For an IMEI answer, the value is replaced by the IMEI read through
                // DeviceInfo.getDevice.
                if (type == TBDeviceIdType.IMEI.id()) {
                    final Device device = DeviceInfo.getDevice(UIUtils.getContext());
                    if (deviceValue != device.getImei()) {
                        deviceValue = device.getImei();
                    }
                }
                // Copied into a final local because deviceValue is reassigned above, and the
                // Runnable can only capture a variable that is effectively final.
                final String finalDeviceValue = deviceValue;
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        boolean isAvailableId = true;
                        // A non-empty value is kept only when its type is OAID and it is shorter
                        // than 64 characters. A 64-character OAID, or a non-empty value of any
                        // other type, clears the flag, and the request then goes out without
                        // device fields.
                        if (!TextUtils.isEmpty(finalDeviceValue)) {
                            if (type == TBDeviceIdType.OAID.id()) {
                                if (finalDeviceValue == null || finalDeviceValue.length() >= 64) {
                                    isAvailableId = false;
                                }
                            } else {
                                isAvailableId = false;
                            }
                        }
                        if (isAvailableId) {
                            // Whatever category was passed in, the request always uses the guess
                            // type.
                            listTBSKU(sessionId, null, null, deviceIdType, finalDeviceValue,
                                    null, TaoBaoEnum.XG.GUESS.value(), withLijin, pageNo, pageSize);
                        }else {
                            listTBSKU(sessionId, null, null, null, null,
                                    null, TaoBaoEnum.XG.GUESS.value(), withLijin, pageNo, pageSize);
                        }
                    }
                });
            }
        });
    }


    /**
     * Shows the items cached in a SearchItem when the adapter is empty and returns true. A null
     * adapter, item or tbSku instead reports an empty page and returns false.
     */
    public boolean search(CommonRecycleViewAdapter adapter, SearchItem searchItem) {
        if (adapter == null) {
            searchNULL();
            return false;
        }
        if (searchItem == null || searchItem.tbSku == null) {
            searchNULL();
            return false;
        }
        // A null getAll() and an empty one both count as an empty adapter. For example, an adapter
        // with 0 items shows the cached tbSku.items as one final page.
        if (adapter != null && (adapter.getAll() == null || adapter.getAll().isEmpty())) {
            BaseRespose<List<TBGoods>> respose = new BaseRespose<>();
            respose.code = "0";
            respose.errmsg = "ok";
            respose.data = searchItem.tbSku.items;
            respose.hasMore = false;
            getView().list(respose);
            return true;
        }
        // A filled adapter keeps its content; the caller gets false and the view gets no callback.
        return false;
    }

    /**
     * Reports an empty final page (code 0, no data, hasMore false), so the view can clear its
     * results without a request.
     */
    public void searchNULL() {
        BaseRespose<List<TBGoods>> respose = new BaseRespose<>();
        respose.code = "0";
        respose.errmsg = "ok";
        respose.data = null;
        respose.hasMore = false;
        getView().list(respose);
    }
}
