/*
 * Builds the three Retrofit list requests for the lottery screens and turns each raw response into
 * a BaseRespose whose entries carry a display label in startDate. Each chain runs the same steps
 * in order: the call from Api.getDefault(1), onTerminateDetach, a map that unwraps the Response
 * through RspJson2Bean.getJson and RxBaseRespose.checkNull, a second map that rewrites startDate
 * on each entry with a non-empty time string, and finally the RxSchedulers.io_main transformer.
 * The label rules differ per method: joined lotteries and drawn results format the parsed end time
 * with SimpleDateFormat, while history slices the start time string by hand.
 */
package com.jalvadex.app.mrjx.ui.luck.module;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.Luck;
import com.jalvadex.app.mrjx.ui.luck.contact.MimeLuckContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.TimeUtil;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Holds no state, so each call builds a fresh Observable and nothing is shared between requests.
 */
public class MimeLuckModel implements MimeLuckContact.Model{

    @Override
    public Observable<BaseRespose<List<LotteryActive>>> myJoinLottery(String token, int page, int pageSize) {
        // onTerminateDetach drops the references between upstream and downstream once the stream
        // ends or is disposed, so a finished request does not keep its subscriber reachable.
        return Api.getDefault(1)
                .mimeJoinLottery(token, page, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<List<LotteryActive>>>, BaseRespose<List<LotteryActive>>>() {
                    @Override
                    public BaseRespose<List<LotteryActive>> action(Response<BaseRespose<List<LotteryActive>>> response) {
                        // Unwraps the HTTP response into its body bean; the second map only ever
                        // sees what this returns.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<LotteryActive>>, BaseRespose<List<LotteryActive>>>() {
                    @Override
                    public BaseRespose<List<LotteryActive>> action(BaseRespose<List<LotteryActive>> respose) {
                        // Null or empty data skips the loop, and the response passes on unchanged.
                        if (null!=respose && respose.data!=null && respose.data.size()>0){
                            // The current time is taken and formatted once, before the loop, with
                            // the same pattern used to parse endTime. Every entry is therefore
                            // compared against one instant, and year() reads both strings in the
                            // same layout.
                            long now = System.currentTimeMillis();
                            String nowDateStr = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, now);
                            for (LotteryActive entity:respose.data){
                                // Entries without a lottery or with an empty endTime keep whatever
                                // startDate they already had.
                                if (null!=entity && entity.lottery!=null && !TextUtils.isEmpty(entity.lottery.endTime)){
                                    Date endDate = TimeUtil.getDateByFormat(entity.lottery.endTime, TimeUtil.dateFormatYMDHMS);
                                    String yearEnd= entity.lottery.year(entity.lottery.endTime);
                                    String yearNow= entity.lottery.year(nowDateStr);
                                    SimpleDateFormat sdf;
                                    // If year() gives different values for endTime and now, the
                                    // label includes the four-digit year; if they match, or
                                    // yearEnd is empty, only month and day are shown.
                                    if (!TextUtils.isEmpty(yearEnd) && !TextUtils.equals(yearEnd, yearNow)) {
                                        sdf=new SimpleDateFormat("yyyy年MM月dd期");
                                    } else {
                                        sdf=new SimpleDateFormat("MM月dd期");
                                    }
                                    // The label is derived from the end time but overwrites
                                    // startDate in place, so the entity carried by the emitted
                                    // response is changed.
                                    entity.lottery.startDate = sdf.format(endDate);
                                }
                            }
                        }

                        // checkNull runs again on the possibly modified response before it is
                        // emitted.
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<BaseRespose<List<Luck>>> mimeLottery(String token, Long lotteryId, int page, int pageSize) {
        return Api.getDefault(1)
                .mimeLottery(token, lotteryId, page, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<List<Luck>>>, BaseRespose<List<Luck>>>() {
                    @Override
                    public BaseRespose<List<Luck>> action(Response<BaseRespose<List<Luck>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<Luck>>, BaseRespose<List<Luck>>>() {
                    @Override
                    public BaseRespose<List<Luck>> action(BaseRespose<List<Luck>> respose) {
                        // Same guard as in myJoinLottery: null or empty data is emitted as it
                        // came.
                        if (null!=respose && respose.data!=null && respose.data.size()>0){
                            // now is created once, so every entry is compared against the same
                            // moment.
                            Date now = new Date(System.currentTimeMillis());
                            for (Luck entity:respose.data){
                                // Here the end time is read directly from each Luck entry rather
                                // than from a nested lottery.
                                if (!TextUtils.isEmpty(entity.endTime)){
                                    Date end = TimeUtil.getDateByFormat(entity.endTime, TimeUtil.dateFormatYMDHMS);
                                    SimpleDateFormat sdf;
                                    // There are three cases, checked in order. A different
                                    // calendar year gives the full year-month-day pattern. An end
                                    // date in the same year, month and day as now gives a pattern
                                    // that shows only hour and minute. Any other day in the same
                                    // year gives month and day. The year check comes first, so a
                                    // matching month and day in another year still shows the year.
                                    if (end.getYear()!=now.getYear()) {
                                        sdf=new SimpleDateFormat("yyyy年MM月dd期");
                                    } else if (end.getMonth()==now.getMonth() && end.getDate()==now.getDate()){
                                        sdf=new SimpleDateFormat("今日HH:mm开奖");
                                    } else {
                                        sdf=new SimpleDateFormat("MM月dd期");
                                    }
                                    entity.startDate = sdf.format(end);
                                }
                            }
                        }

                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Luck>>> lotteryhistory(String token, int page, int pageSize) {
        return Api.getDefault(1)
                .lotteryhistory(token, page, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<List<Luck>>>, BaseRespose<List<Luck>>>() {
                    @Override
                    public BaseRespose<List<Luck>> action(Response<BaseRespose<List<Luck>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<Luck>>, BaseRespose<List<Luck>>>() {
                    @Override
                    public BaseRespose<List<Luck>> action(BaseRespose<List<Luck>> respose) {
                        if (null!=respose && respose.data!=null && respose.data.size()>0){
                            // No SimpleDateFormat is used here. startTime is cut up as text, so it
                            // must read year-month-day followed by a space and the time.
                            for (Luck entity:respose.data){
                                if (!TextUtils.isEmpty(entity.startTime)){
                                    // Example: a value shaped yyyy-MM-dd HH:mm:ss splits on '-'
                                    // into yyyy, MM and 'dd HH:mm:ss'. Splitting the third part on
                                    // a space gives dd, and startDate becomes MM + 月 + dd + 期,
                                    // with the digits kept as sent, leading zeros included.
                                    String[] times = entity.startTime.split("-");
                                    // Fewer than three dash-separated parts leaves startDate
                                    // untouched.
                                    if (times.length>=3){
                                        String[] dates = times[2].split(" ");
                                        entity.startDate = times[1]+"月"+dates[0]+"期";
                                    }
                                }
                            }
                        }

                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.io_main());
    }

}
