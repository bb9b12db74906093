/*
 * Builds the RxJava streams for joining a lottery and for loading its detail. Each call gets the
 * endpoint from Api.getDefault(1) and detaches references on termination. It then unwraps the
 * Retrofit Response with RspJson2Bean.getJson, passes the result through RxBaseRespose.checkNull
 * and applies RxSchedulers.io_main. lotteryInfo adds a second map that writes a readable join-time
 * line into each ranking entry before the caller sees the data.
 */
package com.jalvadex.app.mrjx.ui.luck.module;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryJoinUser;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class JoinLuckModel implements JoinLuckContact.Model {

    /**
     * Returns the join result with only unwrapping and the null check applied.
     */
    @Override
    public Observable<BaseRespose<LuckJoin>> joinLottery(String token, Long lotteryId) {
        return Api.getDefault(1)
                .joinLottery(token, lotteryId)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<LuckJoin>>, BaseRespose<LuckJoin>>() {
                    @Override
                    public BaseRespose<LuckJoin> action(Response<BaseRespose<LuckJoin>> baseResposeResponse) {
                        BaseRespose<LuckJoin> luckp = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(luckp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<LuckJoin>>io_main());
    }

    /**
     * Calls the lotteryDetail endpoint. The second map then edits the ranking entries in place on
     * the parsed object.
     */
    @Override
    public Observable<BaseRespose<LotteryActive>> lotteryInfo(String token, Long lotteryId) {
        return Api.getDefault(1)
                .lotteryDetail(token, lotteryId)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<LotteryActive>>, BaseRespose<LotteryActive>>() {
                    @Override
                    public BaseRespose<LotteryActive> action(Response<BaseRespose<LotteryActive>> luckResp) {
                        BaseRespose<LotteryActive> resp = RspJson2Bean.getJson(luckResp);
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .map(new RxFunc<BaseRespose<LotteryActive>, BaseRespose<LotteryActive>>() {
                    @Override
                    public BaseRespose<LotteryActive> action(BaseRespose<LotteryActive> lotteryActiveBaseRespose) {
                        // A null response, null data, or a null or empty ranking skips formatting.
                        // The object still goes to checkNull below.
                        if (lotteryActiveBaseRespose != null && lotteryActiveBaseRespose.data != null) {

                            LotteryActive lotteryActive = lotteryActiveBaseRespose.data;
                            if (lotteryActive.ranking != null && lotteryActive.ranking.size() > 0) {
                                // 把参与时间格式化为 "MM月dd日 HH:mm 参与了抽奖"
                                for (int i = 0; i < lotteryActive.ranking.size(); i++) {
                                    LotteryJoinUser user = lotteryActive.ranking.get(i);
                                    if (user != null && user.stat != null) {
                                        if (!TextUtils.isEmpty(user.stat.joinDate)) {
                                            // Worked example for a joinDate shaped yyyy-MM-dd
                                            // HH:mm:ss. Splitting on "-" gives [yyyy, MM, "dd
                                            // HH:mm:ss"], and splitting the third part on a space
                                            // gives ["dd", "HH:mm:ss"]. Cutting at the last colon
                                            // drops the seconds, so joindesc becomes "MM月dd日 HH:mm
                                            // 参与了抽奖" and the year is discarded.
                                            String[] sub = user.stat.joinDate.split("-");

                                            if (sub != null && sub.length >= 3) {
                                                String day = sub[2];
                                                String[] subDay = day.split(" ");
                                                if (subDay != null && subDay.length >= 2) {
                                                    int hourSub = subDay[1].lastIndexOf(":");
                                                    // Without a colon, lastIndexOf returns -1 and
                                                    // joindesc is left untouched. With only HH:mm,
                                                    // cutting at the last colon keeps just HH.
                                                    if (hourSub >= 0 && hourSub < subDay[1].length()) {
                                                        user.stat.joindesc = (sub[1]
                                                                + "月"+ subDay[0] + "日 " + subDay[1].substring(0, hourSub) + " 参与了抽奖");
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // Formatting mutates the entries in place, so the same response object is
                        // returned.
                        return RxBaseRespose.checkNull(lotteryActiveBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<LotteryActive>>io_main());
    }
}
