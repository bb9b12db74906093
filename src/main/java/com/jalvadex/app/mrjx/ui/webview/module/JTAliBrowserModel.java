/*
 * Model that requests the OAuth channel from API instance 1, passing session id, code and mobile
 * and leaving the remaining parameters null. The raw Retrofit response is parsed into
 * BaseRespGoods, the request's code is copied onto the returned channel, and checkNull is applied
 * before the stream is composed with RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.webview.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.OAuthChannel;
import com.jalvadex.app.mrjx.ui.webview.contact.JTAliBrowserContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class JTAliBrowserModel implements JTAliBrowserContact.Model {

    @Override
    public Observable<BaseRespGoods<OAuthChannel>> channel(final String sessionId, final String code, String mobile) {
        return Api.getDefault(1)
                .authChannel(sessionId, code, mobile, null, null, null, null)
                .map(new RxFunc<Response<BaseRespGoods<OAuthChannel>>, BaseRespGoods<OAuthChannel>>() {
                    @Override
                    public BaseRespGoods<OAuthChannel> action(Response<BaseRespGoods<OAuthChannel>> response) {
                        BaseRespGoods<OAuthChannel> data = RspJson2Bean.getJson(response);
                        // Copying the code back tells the view which authorization code produced
                        // this channel; this is skipped when the body or its data is null.
                        if (data != null && data.data != null) {
                            data.data.code = code;
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private String full(String image) {
        if (image.startsWith("//"))
            return "http:" + image;
        else {
            return image;
        }
    }
}
