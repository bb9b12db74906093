/*
 * Wraps two notice endpoints: marking messages as read and fetching the unread count. Both receive
 * a typed Retrofit Response, let RspJson2Bean.getJson extract its body and apply
 * RxSchedulers.io_main(); no Gson parsing happens in this class.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.ui.main.contract.NoticeContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class NoticeModel implements NoticeContact.Model {
    @Override
    public Observable<BaseRespose> setReadBy(String token, String readBy, Long msgId, Integer pType) {
        return Api.getDefault(1)
                .setReadBy(token,readBy,msgId,pType)
                .map(new RxFunc<Response<BaseRespose>, BaseRespose>() {
                    @Override
                    public BaseRespose action(Response<BaseRespose> response) {
                        // The extracted body goes straight to checkNull, and the read-state result
                        // is not mapped any further.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UnReadCount> unReadCount(String token) {
        return Api.getDefault(1)
                .unReadCount(token)
                .map(new RxFunc<Response<UnReadCount>, UnReadCount>() {
                    @Override
                    public UnReadCount action(Response<UnReadCount> response) {
                        UnReadCount unReadCount = RspJson2Bean.getJson(response);
                        // RxJava 3 treats a null returned from map as an error, so a missing body
                        // is replaced by a fresh UnReadCount with default field values;
                        // subscribers therefore always receive an item instead of a failed stream.
                        if (unReadCount == null){
                            unReadCount = new UnReadCount();
                        }
                        return unReadCount;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
