/*
 * Provides the streams for the LuckMoreCardContact model: listing today's missions for a lottery
 * and reporting one mission as accomplished. Both calls use Api.getDefault(1) and
 * onTerminateDetach. Each unwraps the Retrofit Response through RspJson2Bean.getJson, null-checks
 * it with RxBaseRespose.checkNull and applies RxSchedulers.io_main, with no further change to the
 * data.
 */
package com.jalvadex.app.mrjx.ui.luck.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckMoreCardContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class LuckMoreCardModel implements LuckMoreCardContact.Model {
    @Override
    public Observable<BaseRespose<List<Mission>>> todayMissions(String token, Long lotteryId, int page, int size) {
        // Fetches one page of missions for lotteryId. page and size are passed through
        // unchanged.
        return Api.getDefault(1)
                .todayMissions(token, lotteryId, page, size)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<List<Mission>>>, BaseRespose<List<Mission>>>() {
                    @Override
                    public BaseRespose<List<Mission>> action(Response<BaseRespose<List<Mission>>> baseResposeResponse) {
                        // getJson takes the whole Retrofit Response and yields the parsed body,
                        // which checkNull receives before the scheduler compose.
                        BaseRespose<List<Mission>> resp = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<Mission>>>io_main());
    }

    /**
     * Reports the mission identified by missionId and lotteryId. The result is unwrapped and
     * null-checked like the other calls, and onTerminateDetach releases references once the stream
     * ends.
     */
    @Override
    public Observable<BaseRespose<AccomplishedMission>> accomplished(String token, Long missionId, Long lotteryId) {
        return Api.getDefault(1)
                .accomplished(token, missionId, lotteryId)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<AccomplishedMission>>, BaseRespose<AccomplishedMission>>() {
                    @Override
                    public BaseRespose<AccomplishedMission> action(Response<BaseRespose<AccomplishedMission>> baseResposeResponse) {
                        // The AccomplishedMission body reaches the caller as parsed; nothing here
                        // reads or alters its fields.
                        BaseRespose<AccomplishedMission> resp = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<AccomplishedMission>>io_main());
    }
}
