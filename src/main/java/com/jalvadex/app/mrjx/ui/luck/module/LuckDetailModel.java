/*
 * Supplies RxJava streams for lottery detail, forecast, join, draw, address, goods lists and extra
 * info. Each stream starts from Api.getDefault(1) and turns the network result into a BaseRespose,
 * either by unwrapping a Retrofit Response with RspJson2Bean.getJson or by parsing a raw
 * ResponseBody with Gson. It then passes the result through RxBaseRespose.checkNull and ends with
 * RxSchedulers.io_main. lotteryDetail and lotteryInfo build join-time strings, lotteryDetail also
 * moves the current user to the top of the ranking, and forecastLottery flags items. adjustState
 * holds the join-time formatting shared by lotteryDetail.
 */
package com.jalvadex.app.mrjx.ui.luck.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LotteryDraw;
import com.jalvadex.app.mrjx.bean.vo.LearderBorad;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryJoinUser;
import com.jalvadex.app.mrjx.bean.vo.Luck;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.bean.vo.LuckVictor;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckDetailContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LuckDetailModel implements LuckDetailContact.Model {
    /**
     * Loads a lottery with its ranking and reorders the ranking around the user whose id
     * UserConstant.getUserId() returns.
     */
    @Override
    public Observable<BaseRespose<LotteryActive>> lotteryDetail(String token, Long lotteryId) {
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
                        // This step needs data, lottery and a non-empty ranking. Otherwise the
                        // response passes on untouched.
                        if (lotteryActiveBaseRespose != null && lotteryActiveBaseRespose.data != null
                                && lotteryActiveBaseRespose.data.lottery != null
                                && lotteryActiveBaseRespose.data.ranking != null && lotteryActiveBaseRespose.data.ranking.size() > 0) {
                            // Stays -1 unless an entry's userId equals the current user's. If
                            // several entries match, the last one wins because the loop keeps
                            // overwriting it.
                            int selfIndex = -1;
                            for (int i = 0; i < lotteryActiveBaseRespose.data.ranking.size(); i++) {
                                LotteryJoinUser user = lotteryActiveBaseRespose.data.ranking.get(i);
                                // Both ids are compared with longValue, so two distinct Long
                                // objects holding the same id still match.
                                if (user != null && user.user != null && user.user.userId != null
                                        && user.user.userId.longValue() == UserConstant.getUserId().longValue()) {
                                    selfIndex = i;
                                }

                                // Every entry, including the user's own, gets its joindesc built
                                // here, before any reordering.
                                adjustState(user);
                            }
                            // 未开奖时把自己的排名放到列表第一位
                            if (lotteryActiveBaseRespose.data.lottery.status == LotteryStatus.UNDRAW.getValue()) {

                                // When the user is not in the returned ranking, a new entry is
                                // built from the user's info and myLotteryStat, formatted, and
                                // inserted at index 0. If myLotteryStat is null, nothing is added
                                // and the list keeps the server's order.
                                if (selfIndex <= -1) {
                                    LotteryJoinUser user = new LotteryJoinUser();
                                    user.user = UserConstant.getUserInfo();
                                    if (lotteryActiveBaseRespose.data.myLotteryStat != null) {
                                        user.stat = lotteryActiveBaseRespose.data.myLotteryStat;
                                        // myRank overrides whatever rank myLotteryStat carried.
                                        user.stat.rank = lotteryActiveBaseRespose.data.myRank;
                                        user.user = UserConstant.getUserInfo();
                                        adjustState(user);
                                        lotteryActiveBaseRespose.data.ranking.add(0, user);
                                    }


                                } else {
                                    // When the user is already listed, the entry is removed and
                                    // reinserted at index 0, so it appears once, and its rank is
                                    // overwritten by myRank. Example: selfIndex 3 in a list of 5
                                    // puts the user first, with the other four in their original
                                    // order.
                                    LotteryJoinUser user = lotteryActiveBaseRespose.data.ranking.get(selfIndex);
                                    lotteryActiveBaseRespose.data.ranking.remove(selfIndex);
                                    user.stat.rank = lotteryActiveBaseRespose.data.myRank;
                                    lotteryActiveBaseRespose.data.ranking.add(0, user);
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(lotteryActiveBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<LotteryActive>>io_main());
    }

    /**
     * Writes joindesc on user.stat from joinDate in place. A joinDate shaped yyyy-MM-dd HH:mm:ss
     * gives "MM月dd日 HH:mm 参与了抽奖". joindesc stays unchanged for a null user or stat, an empty
     * joinDate, fewer than three dash parts, no space-separated time, or no colon.
     */
    private void adjustState(LotteryJoinUser user) {
        if (user != null && user.stat != null) {
            if (!TextUtils.isEmpty(user.stat.joinDate)) {
                String[] sub = user.stat.joinDate.split("-");

                if (sub != null && sub.length >= 3) {
                    String day = sub[2];
                    String[] subDay = day.split(" ");
                    if (subDay != null && subDay.length >= 2) {
                        int hourSub = subDay[1].lastIndexOf(":");
                        if (hourSub >= 0 && hourSub < subDay[1].length()) {
                            user.stat.joindesc = (sub[1]
                                    + "月" + subDay[0] + "日 " + subDay[1].substring(0, hourSub) + " 参与了抽奖");
                        }
                    }
                }

            }
        }
    }

    /**
     * Passes day to the forecastLottery endpoint and marks each returned item with isForecast =
     * true. Unlike most calls here, this stream has no onTerminateDetach.
     */
    @Override
    public Observable<BaseRespose<List<LotteryActive>>> forecastLottery(String token, int day) {
        return Api.getDefault(1)
                .forecastLottery(token, day)
                .map(new RxFunc<Response<BaseRespose<List<LotteryActive>>>, BaseRespose<List<LotteryActive>>>() {
                    @Override
                    public BaseRespose<List<LotteryActive>> action(Response<BaseRespose<List<LotteryActive>>> listResponse) {
                        BaseRespose<List<LotteryActive>> resp = RspJson2Bean.getJson(listResponse);
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .map(new RxFunc<BaseRespose<List<LotteryActive>>, BaseRespose<List<LotteryActive>>>() {
                    @Override
                    public BaseRespose<List<LotteryActive>> action(BaseRespose<List<LotteryActive>> listBaseRespose) {
                        // A null or empty list passes through without changes.
                        if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            for (int i = 0; i < listBaseRespose.data.size(); i++) {
                                // Each item is flagged in place; the list itself is not rebuilt.
                                listBaseRespose.data.get(i).isForecast = true;
                            }

                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<LotteryActive>>>io_main());
    }

    /**
     * Same join request and unwrapping as JoinLuckModel.joinLottery.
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
     * Calls the lotteryInfo endpoint, whose data is a Luck, and builds joindesc strings for either
     * the victor list or the leaderboard.
     */
    @Override
    public Observable<BaseRespose<Luck>> lotteryInfo(String token, Long lotteryId) {
        return Api.getDefault(1)
                .lotteryInfo(token, lotteryId)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<Luck>>, BaseRespose<Luck>>() {
                    @Override
                    public BaseRespose<Luck> action(Response<BaseRespose<Luck>> luckResp) {
                        BaseRespose<Luck> ret = RspJson2Bean.getJson(luckResp);
                        return RxBaseRespose.checkNull(ret);
                    }
                })
                .map(new RxFunc<BaseRespose<Luck>, BaseRespose<Luck>>() {
                    @Override
                    public BaseRespose<Luck> action(BaseRespose<Luck> luckBaseRespose) {
                        if (luckBaseRespose != null && luckBaseRespose.data != null) {

                            Luck luck = luckBaseRespose.data;
                            // When status equals 2 and victors exist, only the victor entries are
                            // formatted. In every other case, including status 2 with no victors,
                            // the leaderboard is formatted instead. Both use the same joinTime
                            // split as adjustState.
                            if (luck != null && luck.status == 2 && luck.victor != null && luck.victor.size() > 0) {
                                for (int i = 0; i < luck.victor.size(); i++) {
                                    LuckVictor victor = luck.victor.get(i);
                                    // An entry with an empty joinTime keeps its joindesc unset.
                                    if (!TextUtils.isEmpty(victor.joinTime)) {
                                        String[] sub = victor.joinTime.split("-");

                                        if (sub != null && sub.length >= 3) {
                                            String day = sub[2];
                                            String[] subDay = day.split(" ");
                                            if (subDay != null && subDay.length >= 2) {
                                                int hourSub = subDay[1].lastIndexOf(":");
                                                if (hourSub >= 0 && hourSub < subDay[1].length()) {
                                                    victor.joindesc = (sub[1]
                                                            + "月"+ subDay[0] + "日 " + subDay[1].substring(0, hourSub) + " 参与了抽奖");
                                                }
                                            }
                                        }

                                    }
                                }
                            } else {
                                // luck is non-null here because of the data check above. A null or
                                // empty leaderboard is skipped.
                                if (luck.leaderboard != null && luck.leaderboard.size() > 0) {
                                    for (int i = 0; i < luck.leaderboard.size(); i++) {
                                        LearderBorad borad = luck.leaderboard.get(i);
                                        if (!TextUtils.isEmpty(borad.joinTime)) {
                                            String[] sub = borad.joinTime.split("-");

                                            if (sub != null && sub.length >= 3) {
                                                String day = sub[2];
                                                String[] subDay = day.split(" ");
                                                if (subDay != null && subDay.length >= 2) {
                                                    int hourSub = subDay[1].lastIndexOf(":");
                                                    if (hourSub >= 0 && hourSub < subDay[1].length()) {
                                                        borad.joindesc = (sub[1]
                                                                + "月"+ subDay[0] + "日 " + subDay[1].substring(0, hourSub) + " 参与了抽奖");
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                        return RxBaseRespose.checkNull(luckBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<Luck>>io_main());
    }

    /**
     * Sends lotteryCode and address as given. The String result is only null-checked.
     */
    @Override
    public Observable<BaseRespose<String>> setAddress(String token, String lotteryCode, String address) {
        return Api.getDefault(1)
                .setAddress(token, lotteryCode, address)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<String>> baseResposeResponse) {
                        BaseRespose<String> resp = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose<String>>io_main());
    }

    /**
     * This endpoint yields a raw ResponseBody, so the body is read into a JSON string and parsed
     * with Gson. The TypeToken subclass keeps the generic BaseRespose<List<Goods>> type, which a
     * plain Class cannot carry. This stream has no onTerminateDetach.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> maintainCatSkus(String token, Integer catId, int page, int pageSize) {
        return Api.getDefault(1)
                .maintainCatSkus(token, catId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        // getJson here takes the ResponseBody and returns the JSON text. An empty
                        // text leaves resp null, which goes to checkNull as is.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> resp = null;
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    /**
     * Uses guessLikeV3 and parses the body the same way as maintainCatSkus. It then runs
     * RxGood.sku() over the parsed response before io_main. hasCoupon, userType and userId are
     * forwarded as given.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> guessLike(String token, int page, int pageSize, Integer hasCoupon, int userType, String userId) {
        return Api.getDefault(1)
                .guessLikeV3(token, page, pageSize, hasCoupon, userType, userId)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> resp = null;
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(resp);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    /**
     * Only unwraps and null-checks, with no onTerminateDetach. drawLottery below uses the same
     * shorter pipeline.
     */
    @Override
    public Observable<BaseRespose<ExtInfo>> extInfo(String token) {
        return Api.getDefault(1)
                .extInfo(token)
                .map(new RxFunc<Response<BaseRespose<ExtInfo>>, BaseRespose<ExtInfo>>() {
                    @Override
                    public BaseRespose<ExtInfo> action(Response<BaseRespose<ExtInfo>> baseResposeResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(baseResposeResponse));
                    }
                })
                .compose(RxSchedulers.<BaseRespose<ExtInfo>>io_main());
    }

    /**
     * Same shorter pipeline for the draw result of lotteryId.
     */
    @Override
    public Observable<BaseRespose<LotteryDraw>> drawLottery(String token, Long lotteryId) {
        return Api.getDefault(1)
                .drawLottery(token, lotteryId)
                .map(new RxFunc<Response<BaseRespose<LotteryDraw>>, BaseRespose<LotteryDraw>>() {
                    @Override
                    public BaseRespose<LotteryDraw> action(Response<BaseRespose<LotteryDraw>> onLuckingResp) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(onLuckingResp));
                    }
                })
                .compose(RxSchedulers.<BaseRespose<LotteryDraw>>io_main());
    }


}
