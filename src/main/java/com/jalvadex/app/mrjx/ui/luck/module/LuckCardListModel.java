/*
 * Fetches one page of lottery codes for a lottery from myLotteryCode as an Observable. The
 * Retrofit Response is unwrapped by RspJson2Bean.getJson, checked by RxBaseRespose.checkNull and
 * scheduled through RxSchedulers.io_main. page and size are forwarded unchanged.
 */
package com.jalvadex.app.mrjx.ui.luck.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckCardListContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class LuckCardListModel implements LuckCardListContact.Model {
    @Override
    public Observable<BaseRespose<List<LuckJoin>>> myLotteryCode(String token, Long lotteryId, int page, int size) {
        return Api.getDefault(1)
                .myLotteryCode(token, lotteryId, page, size)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<List<LuckJoin>>>, BaseRespose<List<LuckJoin>>>() {
                    @Override
                    public BaseRespose<List<LuckJoin>> action(Response<BaseRespose<List<LuckJoin>>> baseResposeResponse) {
                        // onTerminateDetach above drops upstream and downstream references once
                        // the stream ends or is disposed.
                        BaseRespose<List<LuckJoin>> resp = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<LuckJoin>>>io_main());
    }
}
