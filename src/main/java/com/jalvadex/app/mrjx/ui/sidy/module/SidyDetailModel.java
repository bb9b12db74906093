/*
 * Fetches the subsidy screen's data from the server. Each of the six methods calls an endpoint on
 * Api.getDefault(1), reads the ResponseBody as a JSON string through RspJson2Bean, parses it with
 * Gson into a typed BaseRespose, passes the result to RxBaseRespose.checkNull and applies the
 * RxSchedulers.io_main transformer. The methods share no state and follow the same pipeline,
 * differing only in endpoint, argument and payload type. The presenter subscribes to the returned
 * observables, sometimes zipping two of them.
 */
package com.jalvadex.app.mrjx.ui.sidy.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.ui.sidy.contract.SidyDetailContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements the contract's model with one method per endpoint; there are no fields, each call
 * builds a new chain, and the methods can be invoked in any order.
 */
public class SidyDetailModel implements SidyDetailContract.Model {

    /**
     * Takes no argument; the parsed payload is a single TimeFrameConfig.
     */
    @Override
    public Observable<BaseRespose<TimeFrameConfig>> listTimeFrame() {
        return Api.getDefault(1).listTimeFrame()
                .map(new RxFunc<ResponseBody, BaseRespose<TimeFrameConfig>>() {
                    @Override
                    public BaseRespose<TimeFrameConfig> action(ResponseBody responseBody) {
                        // The body is read into a string first so that an empty reply can be
                        // caught before Gson sees it.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<TimeFrameConfig> data = null;
                        // On a null or empty string, data stays null and checkNull receives that
                        // null instead of a parse attempt.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds a TimeFrameConfig for data rather than a plain map.
                            data = gson.fromJson(json, new TypeToken<BaseRespose<TimeFrameConfig>>() {
                            }.getType());
                        }
                        // The subscriber receives the result of checkNull, not data itself, and
                        // that holds for an empty reply too, where data is null.
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<TimeFrameConfig>>io_main());
    }

    /**
     * Same pipeline for the category list; here data is a List of ListCategorys.
     */
    @Override
    public Observable<BaseRespose<List<ListCategorys>>> listTbkMaterialId() {
        return Api.getDefault(1).listTbkMaterialId()
                .map(new RxFunc<ResponseBody, BaseRespose<List<ListCategorys>>>() {
                    @Override
                    public BaseRespose<List<ListCategorys>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<ListCategorys>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The list's element type comes from this token; with only the raw
                            // List class, Gson would have no way to know which element type to
                            // build.
                            data = gson.fromJson(json, new TypeToken<BaseRespose<List<ListCategorys>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<ListCategorys>>>io_main());
    }

    /**
     * Returns the sign-in info; the presenter reads subsidyRemainTimes from its data as a
     * remaining-times count.
     */
    @Override
    public Observable<BaseRespose<SigninInfo>> signinInfo(String sessionId) {
        // sessionId is passed to the API unchanged, with no empty or null check here.
        return Api.getDefault(1).signinInfo(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<SigninInfo>>() {
                    @Override
                    public BaseRespose<SigninInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<SigninInfo> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            data = gson.fromJson(json, new TypeToken<BaseRespose<SigninInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<SigninInfo>>io_main());
    }

    /**
     * Parses its reply as the same SigninInfo type as signinInfo; the presenter's sign zips this
     * observable with frameInfo.
     */
    @Override
    public Observable<BaseRespose<SigninInfo>> signin(String sessionId) {
        return Api.getDefault(1).signin(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<SigninInfo>>() {
                    @Override
                    public BaseRespose<SigninInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<SigninInfo> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            data = gson.fromJson(json, new TypeToken<BaseRespose<SigninInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<SigninInfo>>io_main());
    }

    /**
     * Exposed under the name receive but calls the receiveSubsidy endpoint; the payload type is
     * ReceiveSubsidy.
     */
    @Override
    public Observable<BaseRespose<ReceiveSubsidy>> receive(String sessionId) {
        return Api.getDefault(1).receiveSubsidy(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<ReceiveSubsidy>>() {
                    @Override
                    public BaseRespose<ReceiveSubsidy> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ReceiveSubsidy> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            data = gson.fromJson(json, new TypeToken<BaseRespose<ReceiveSubsidy>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<ReceiveSubsidy>>io_main());
    }

    /**
     * The payload is FrameInfo, and the presenter may overwrite its subsidyRemainTimes after this
     * step.
     */
    @Override
    public Observable<BaseRespose<FrameInfo>> frameInfo(String sessionId) {
        // sessionId is forwarded as-is; callers decide what an empty code means.
        return Api.getDefault(1).frameInfo(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<FrameInfo>>() {
                    @Override
                    public BaseRespose<FrameInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<FrameInfo> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            data = gson.fromJson(json, new TypeToken<BaseRespose<FrameInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).compose(RxSchedulers.<BaseRespose<FrameInfo>>io_main());
    }

}
