/*
 * Posts feedback text for a session and maps the Retrofit response through RspJson2Bean.getJson
 * and RxBaseRespose.checkNull into a BaseRespose<String>, with RxSchedulers.io_main applied before
 * it is returned.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.ui.setting.contract.FeedbackContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

/**
 * Model for feedback; only the session id and the content are sent.
 */
public class FeedbackModel implements FeedbackContact.Model {

    @Override
    public Observable<BaseRespose<String>> feedback(String sessionId, String content) {
        return Api.getDefault(1)
                .feedback(sessionId,content)
                .map(new RxFunc<Response<BaseRespose<String>>,BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(retrofit2.Response<BaseRespose<String>> listBaseRespose) {
                        // Unpacking and null handling are left entirely to these two helpers, the
                        // same pair used by the address and invite-code models.
                        BaseRespose<String> json = RspJson2Bean.getJson(listBaseRespose);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }
}
