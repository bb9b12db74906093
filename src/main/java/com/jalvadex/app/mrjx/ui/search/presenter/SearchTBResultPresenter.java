/*
 * Runs a goods search and delivers every outcome to the view's list method as a BaseRespose.
 * search decides from the keyword whether the text is a product link or a title. Links go straight
 * to the model's link search. Titles first get a device id type and value from DeviceManager, then
 * reach the model's title search through GlobalThreadQueue. Both model requests are bound to the
 * ON_DESTROY event of mLifecycle through AutoDispose, and success or error reaches the view only
 * while getView() is non-null. The adapter-based search overload makes no request and reuses goods
 * already carried by a SearchItem.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBResultContact;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;

import java.util.List;

public class SearchTBResultPresenter extends SearchTBResultContact.Presenter {
    /**
     * Thirteen-argument title search that runs once the device id is known. A missing mModel
     * yields a response with code "-10000" instead of a request, and each stream error becomes a
     * response with that same code carrying the error message.
     */
    private void searchTitle(final String sessionId, final String keyword, final String deviceType, final String deviceValue,
                             final Boolean isTmall, final Boolean hasCoupon, final Boolean needFreeShipment, final Integer sortType, final String sort, final Double start, final Double end, final int page, final Integer pageSize) {
        if (mModel == null) {
            if (getView() != null)
                getView().list(new BaseRespose<>("-10000", "网络错误"));
            return;
        }
        mModel.searchTitle(sessionId, keyword, deviceType, deviceValue, isTmall, hasCoupon, needFreeShipment, sortType, sort, start, end, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> listBaseRespose) {
                        if (getView() != null)
                            getView().list(listBaseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null)
                            getView().list(new BaseRespose<>("-10000", message));
                    }
                });
    }

    /**
     * Link search sends the whole keyword text as content and needs no device id; its success and
     * error handling mirror the title search.
     */
    private void searchLink(final String sessionId, final String content, final int page, final Integer pageSize) {
        if (mModel == null) {
            if (getView() != null)
                getView().list(new BaseRespose<>("-10000", "网络错误"));
            return;
        }
        mModel.searchLink(sessionId, content, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> listBaseRespose) {
                        if (getView() != null)
                            getView().list(listBaseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null)
                            getView().list(new BaseRespose<>("-10000", message));
                    }
                });
    }

    @Override
    public void search(final String sessionId, final String keyword, final Boolean isTmall, final Boolean hasCoupon, final Boolean needFreeShipment,
                       final Integer sortType, final String sort, final Double start, final Double end, final int page, final Integer pageSize) {
        // A keyword counts as a link when it contains any of the three host fragments. For
        // example, text holding "item.taobao." goes to searchLink while a plain word goes to the
        // title search; an empty or null keyword is never a link.
        boolean isLink = false;
        if (!TextUtils.isEmpty(keyword)) {
            if (keyword.contains("m.tb.") || keyword.contains("item.taobao.") || keyword.contains("detail.tmall.")) {
                isLink = true;
            }
        }
        // Checked here, with its own message, before dispatch. The private searches check mModel
        // again because the title path runs later, after the device-id callback.
        if (mModel == null) {
            if (getView() != null)
                getView().list(new BaseRespose<>("-10000", "请重试"));
            return;
        }
        if (isLink) {
            searchLink(sessionId, keyword, page, pageSize);
        } else {
            // With eleven arguments this resolves to the public searchTitle overload, not the
            // private one, so the device id is fetched before any request.
            searchTitle(sessionId, keyword, isTmall, hasCoupon, needFreeShipment, sortType, sort, start, end, page, pageSize);
        }
    }

    @Override
    public void searchTitle(final String sessionId, final String keyword, final Boolean isTmall, final Boolean hasCoupon,
                            final Boolean needFreeShipment, final Integer sortType, final String sort, final Double start, final Double end, final int page, final Integer pageSize) {
        // DeviceManager.deviceId receives !isBack, which is always false.
        final boolean isBack = true;
        DeviceManager.deviceId(!isBack, new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean support, int code, final String deviceIdType, final String deviceValue) {
                // Starts the request through postToMain instead of directly inside the device-id
                // callback. The type and value from the callback fill the two extra arguments of
                // the private overload.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        searchTitle(sessionId, keyword, deviceIdType, deviceValue, isTmall, hasCoupon, needFreeShipment, sortType, sort, start, end, page, pageSize);
                    }
                });
            }
        });
    }

    /**
     * Shows goods already attached to searchItem.tbSku without a request. Returns true only when
     * the adapter holds no items (getAll() null or empty) and the goods went to the view with
     * hasMore false. A null adapter, item or tbSku sends an empty response through searchNULL and
     * returns false; a non-empty adapter returns false with nothing sent.
     */
    public boolean search(LMCommonRVAdapter adapter, SearchItem searchItem) {
        if (adapter == null) {
            searchNULL();
            return false;
        }
        if (searchItem == null || searchItem.tbSku == null) {
            searchNULL();
            return false;
        }
        if (adapter != null && (adapter.getAll() == null || adapter.getAll().isEmpty())) {
            BaseRespose<List<TBGoods>> baseRespose = new BaseRespose<>();
            baseRespose.code = "0";
            baseRespose.errmsg = "ok";
            baseRespose.data = searchItem.tbSku.items;
            baseRespose.hasMore = false;
            getView().list(baseRespose);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends a success-coded response with null data and hasMore false. getView() is used directly
     * here, so callers need an attached view.
     */
    public void searchNULL() {
        BaseRespose<List<TBGoods>> baseRespose = new BaseRespose<>();
        baseRespose.code = "0";
        baseRespose.errmsg = "ok";
        baseRespose.data = null;
        baseRespose.hasMore = false;
        getView().list(baseRespose);
    }

}
