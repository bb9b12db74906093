/*
 * Turns the registration API call into an Observable of the response body for SplashPresenter.
 * Api.getDefault(1) issues the request, and the map step unwraps each Retrofit Response with
 * RspJson2Bean.getJson and passes the body through RxBaseRespose.checkNull. The RxSchedulers
 * io_main transformer is applied last, so the presenter subscribes to an already scheduled stream.
 */
package com.jalvadex.app.mrjx.ui.splash.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.ui.splash.contract.SplashContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseRespose<String>> regDevice(Integer clientType, String sessionId, String channel, String deviceCode, String deviceUid) {
        return Api.getDefault(1).regDevice(clientType, sessionId, channel, deviceCode, deviceUid)
                .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<String>> baseRespose) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(baseRespose));
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }


}
