/*
 * Loads ztc data for a list screen: tabs, or tab previews with goods, plus an activity's info, a
 * tab's goods pages and a tab's details. Each of the four request methods returns at once when
 * mModel is null. Otherwise it asks mModel for an observable, ties it to mLifecycle, and hands the
 * result to the view. On failure the view gets a response with code "-10000" and the error message
 * instead of data. Nothing reaches the view while getView() is null.
 */
package com.jalvadex.app.mrjx.ui.list.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class DTKPresenter extends DTKContact.Presenter {

    @Override
    public void ztcTabs(String sessionId, Integer position, Integer actId, final Boolean withGoods, int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.ztcTabs(sessionId, position, actId, withGoods, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {

                    @Override
                    protected void _onNext(String res) {
                        if (withGoods != null && withGoods) {
                            BaseRespose<List<ZtcPreview>> data = null;
                            // A null or empty body leaves data null, and the view is still called,
                            // with null.
                            if (!TextUtils.isEmpty(res)) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the full generic type, so
                                // Gson builds ZtcPreview objects inside the list instead of plain
                                // maps.
                                data = gson.fromJson(res, new TypeToken<BaseRespose<List<ZtcPreview>>>() {
                                }.getType());
                            }
                            if (data != null && data.data != null && data.data.size() > 0) {
                                // Every goods item of every preview goes through RxGood.fullTBSKU
                                // before the view sees it. Previews whose items are null or empty
                                // are skipped.
                                for (int i = 0; i < data.data.size(); i++) {
                                    ZtcPreview preview = data.data.get(i);
                                    if (preview.items != null && preview.items.size() > 0) {
                                        for (TBGoods goods : preview.items) {
                                            RxGood.fullTBSKU(goods);
                                        }
                                    }
                                }
                            }
                            // getView() is checked at the moment of use because it may be null by
                            // the time the reply arrives.
                            if (getView() != null)
                                getView().ztcPreview(data);
                        } else {
                            // Without goods, the body is parsed as a plain tab list and handed
                            // over unchanged. It is again null when the body is empty.
                            BaseRespose<List<ZtcTab>> data = null;
                            if (!TextUtils.isEmpty(res)) {
                                Gson gson = new Gson();
                                data = gson.fromJson(res, new TypeToken<BaseRespose<List<ZtcTab>>>() {
                                }.getType());
                            }
                            if (getView() != null)
                                getView().ztcTabs(data);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // The failure goes to the same callback that a success would have
                            // used, chosen again by withGoods.
                            if (withGoods != null && withGoods) {
                                getView().ztcPreview(new BaseRespose<List<ZtcPreview>>("-10000", msg));
                            } else {
                                getView().ztcTabs(new BaseRespose<List<ZtcTab>>("-10000", msg));
                            }

                        }
                    }
                });
    }

    @Override
    public void ztcActInfo(String sessionId, Integer actId) {
        if (mModel == null) {
            return;
        }
        mModel.ztcActInfo(sessionId, actId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZtcAct>>() {

                    @Override
                    protected void _onNext(BaseRespose<ZtcAct> res) {
                        if (getView() != null)
                            getView().ztcActInfo(res);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().ztcActInfo(new BaseRespose<ZtcAct>("-10000", msg));
                    }
                });
    }


    @Override
    public void ztcListGoods(String sessionId, Integer ztcId, int pageNo, Integer pageSize) {
        if (mModel == null) {
            return;
        }
        mModel.ztcListGoods(sessionId, ztcId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> res) {
                        if (getView() != null)
                            getView().ztcList(res);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().ztcList(new BaseRespose<List<TBGoods>>("-10000", msg));
                    }
                });
    }

    @Override
    public void ztcDetail(String sessionId, Integer ztcId) {
        if (mModel == null) {
            return;
        }
        mModel.ztcDetail(sessionId, ztcId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZtcTab>>() {

                    @Override
                    protected void _onNext(BaseRespose<ZtcTab> res) {
                        if (getView() != null)
                            getView().ztcDetail(res);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().ztcDetail(new BaseRespose<ZtcTab>("-10000", msg));
                    }
                });
    }

    // Puts the locally held items in front of the fetched ones.
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> data, List<T> localData) {
        // When localData is null or empty, data is returned as given, even if it is null.
        // Otherwise the fetched list is changed in place: fetched [c, d] with localData [a, b]
        // becomes [a, b, c, d].
        if (localData != null && localData.size() > 0) {
            if (data == null)
                data = new BaseRespose<>();
            if (data.data != null && !data.data.isEmpty()) {
                data.data.addAll(0, localData);
            } else {
                // With no fetched items, the localData list itself becomes the result's list. It
                // is not copied, so later changes to either one show in both.
                data.data = localData;
            }
        }
        return data;
    }
}
