/*
 * Supplies the withdraw screens with the user's point statistics, extra account info, a withdrawal
 * request and a fixed list of tab labels. Each network call maps its response into a BaseRespose,
 * ends with RxBaseRespose.checkNull, and then io_main sets the threads. userInfo and
 * backPointWithdraw take a raw ResponseBody and parse it with Gson themselves. extInfo takes a
 * Retrofit Response and hands it to RspJson2Bean.getJson.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.WithDrawContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class WithDrawModel implements WithDrawContact.Model {

    @Override
    public Observable<BaseRespose<UserPointStatistic>> userInfo(String sessionId) {
        return Api.getDefault(1).userInfo(sessionId).map(new RxFunc<ResponseBody,
                BaseRespose<UserPointStatistic>>() {
            @Override
            public BaseRespose<UserPointStatistic> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);

                BaseRespose<UserPointStatistic> baseRespose = null;
                // Gson is called only for non-empty text. An empty body leaves baseRespose null,
                // and that null is what checkNull then receives.
                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass keeps the full generic type. Because of it,
                    // Gson builds the inner data as UserPointStatistic and not as a map.
                    baseRespose = new Gson().fromJson(json, new TypeToken<BaseRespose<UserPointStatistic>>() {
                    }.getType());
                }
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.<BaseRespose<UserPointStatistic>>io_main());
    }

    @Override
    public Observable<BaseRespose<ExtInfo>> extInfo(String sessionId) {


        return Api.getDefault(1).extInfo(sessionId).map(new RxFunc<Response<BaseRespose<ExtInfo>>, BaseRespose<ExtInfo>>() {
            @Override
            public BaseRespose<ExtInfo> action(Response<BaseRespose<ExtInfo>> intBaseRespose) {

                return RxBaseRespose.checkNull(RspJson2Bean.getJson(intBaseRespose));
            }
        }).compose(RxSchedulers.<BaseRespose<ExtInfo>>io_main());
    }

    @Override
    public Observable<BaseRespose<WithDraw>> backPointWithdraw(String sessionId, double amount) {

        // Besides the session and the amount, the request sends the wechat_appId string resource,
        // read through UIUtils.getString on every call.
        return Api.getDefault(1).backPointWithdraw(sessionId, amount, UIUtils.getString(R.string.wechat_appId)).map(new RxFunc<ResponseBody,
                BaseRespose<WithDraw>>() {
            @Override
            public BaseRespose<WithDraw> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose<WithDraw> baseRespose = null;

                // This uses the same parsing as userInfo, with WithDraw as the data type.
                if (!TextUtils.isEmpty(json)) {
                    baseRespose = new Gson().fromJson(json, new TypeToken<BaseRespose<WithDraw>>() {
                    }.getType());
                }
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.<BaseRespose<WithDraw>>io_main());
    }

    @Override
    public Observable<List<String>> tabs() {
        // Observable.create emits one list holding a single label. Nothing is fetched from the
        // network.
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Throwable {
                List<String> tabs = new ArrayList<>();
                tabs.add("提现记录");
                e.onNext(tabs);
            }
        }).compose(RxSchedulers.<List<String>>io_main());
    }
}
