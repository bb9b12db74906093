/*
 * Holds the selection state for a keyword category view, a group id and a selected id, and relays
 * selection and redraw events to one registered listener of each kind. It also fetches the keyword
 * groups from the server and delivers the result, or a synthetic failure response, to a callback
 * supplied with each request. Every caller of getInstance shares one instance, so all of them read
 * and overwrite the same ids and listeners, and a later setter replaces the earlier listener.
 */
package com.jalvadex.app.mrjx.ui.main.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCateItemCallback;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCateItemUICallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ZhmCateManager {

    private static ZhmCateManager mInstance;
    /**
     * Both ids start at 0 and are reset to 0 whenever a null is passed in.
     */
    private int mGroupId;
    private int mSelectId;

    private ZhmCateManager() {}

    /**
     * Same double-checked lazy creation as the other managers, taking the lock only while the
     * instance is still null.
     */
    public static ZhmCateManager getInstance() {
        if (mInstance == null) {
            synchronized (ZhmCateManager.class) {
                if (mInstance == null) {
                    mInstance = new ZhmCateManager();
                }
            }
        }
        return mInstance;
    }

    public void setCateId(Integer groupId, Integer selectId) {
        // A null Integer becomes 0 instead of throwing on unboxing; for example setCateId(3, null)
        // leaves group 3 and select 0.
        this.mGroupId = groupId == null ? 0: groupId;
        this.mSelectId = selectId == null ? 0: selectId;
    }

    /**
     * Only the selected id changes here, and the group id keeps its last value from setCateId.
     */
    public void setAllId(Integer selectId) {
        this.mSelectId = selectId == null ? 0: selectId;
    }

    public int getSelectId() {
        return this.mSelectId;
    }

    public int getGroupId() {
        return this.mGroupId;
    }

    /**
     * One listener of each kind is kept; registering a new one replaces the old one, and passing
     * null clears it.
     */
    private IZhmCateItemCallback mCallback;
    private IZhmCateItemUICallback mUICallback;

    public void setIZhmCateItemCallback(IZhmCateItemCallback callback) {
        this.mCallback = callback;
    }

    public void noticeAll(TagKeywordGroup keyword) {
        // With no listener registered, the keyword is dropped without error.
        if (this.mCallback != null) {
            this.mCallback.select(keyword);
        }
    }

    public void setItemUICallback(IZhmCateItemUICallback callback) {
        this.mUICallback = callback;
    }

    public void noticeAllUI() {
        // As with noticeAll, the call does nothing when no UI listener is registered.
        if (this.mUICallback != null) {
            this.mUICallback.updateUI();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="网络请求">

    public void keyGroup(AppCompatActivity activity, ZHMCATECallback callback) {
        // A null activity returns before any request is made, so the callback is never called in
        // that case.
        if (activity == null) { return; }
        listKeywordByGroup(activity, callback);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="私有方法">

    private void listKeywordByGroup(AppCompatActivity activity, ZHMCATECallback callback) {
        // AutoDispose disposes the subscription at the activity's ON_DESTROY, so neither branch
        // reaches the callback after that point.
        listKeywordByGroupNet()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TagKeywordGroup>> listBaseRespose) {
                        // A null callback still lets the request run, and its result is then
                        // discarded.
                        if (callback != null) {
                            callback.listKeywordByGroup(listBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (callback != null) {
                            // On failure the callback still receives a response object, built from
                            // a fixed code and a busy-server message, so callers handle both
                            // outcomes through the one method.
                            BaseRespose<List<TagKeywordGroup>> respose = new BaseRespose<>("-9999",
                                    "服务器繁忙,稍后再试");
                            callback.listKeywordByGroup(respose);
                        }
                    }
                });
    }

    private Observable<BaseRespose<List<TagKeywordGroup>>> listKeywordByGroupNet() {
        return Api.getDefault(1)
                .listKeywordByGroup()
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    public BaseRespose<List<TagKeywordGroup>> action(ResponseBody responseBody) {
                        // An empty body leaves respose null; otherwise Gson parses it with a
                        // TypeToken that keeps the List<TagKeywordGroup> type at runtime.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TagKeywordGroup>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<List<TagKeywordGroup>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    // </editor-fold>

    public interface ZHMCATECallback {

        /**
         * Receives either the parsed server response or the synthetic failure response built in
         * the error branch.
         */
        void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> respose);

    }

}
