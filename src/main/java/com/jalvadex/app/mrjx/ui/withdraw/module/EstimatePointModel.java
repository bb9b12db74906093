/*
 * Builds three RxJava requests for the income and withdrawal screens, each checked by
 * RxBaseRespose.checkNull and delivered through the io_main transformer. myIncomeInfo parses the
 * raw body with Gson and reshapes a single IncomeInfo into a two-row list of TotalPoint.
 * monthStatistics parses its raw body the same way but passes the page through unchanged.
 * withdrawList unwraps a typed Retrofit response through RspJson2Bean.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;
import com.jalvadex.app.mrjx.bean.vo.IncomeInfo;
import com.jalvadex.app.mrjx.bean.vo.TotalPoint;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EstimatePointContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EstimatePointModel implements EstimatePointContact.Model {
    /**
     * 上月收益与本月收益
     */
    @Override
    public Observable<List<TotalPoint>> myIncomeInfo(String sessionId, Integer pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .myIncomeInfo(sessionId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<IncomeInfo>>() {
                    @Override
                    public BaseRespose<IncomeInfo> action(ResponseBody respose) {
                        // Empty body text yields null without calling Gson, so checkNull handles
                        // that case.
                        String json = RspJson2Bean.getJson(respose);
                        BaseRespose<IncomeInfo> basePage = !TextUtils.isEmpty(json) ?
                                new Gson().fromJson(json,
                                        new TypeToken<BaseRespose<IncomeInfo>>() {
                                        }.getType()) : null;
                        basePage = RxBaseRespose.checkNull(basePage);
                        return basePage;
                    }
                })
                .map(new RxFunc<BaseRespose<IncomeInfo>, List<TotalPoint>>() {
                    @Override
                    public List<TotalPoint> action(BaseRespose<IncomeInfo> respose) {
                        List<TotalPoint> data = new ArrayList<>();
                        // Rows are built only when the code is "0" and data is present; otherwise
                        // the list stays empty and goes to checkNull as an empty list.
                        if (respose != null && TextUtils.equals(respose.code, "0") && respose.data != null) {
                            // The current-month row takes monthBackPoint as backPoint and
                            // monthTotalPoint as totalPoint.
                            TotalPoint thisPoint = new TotalPoint();
                            thisPoint.title = "本月收益";
                            thisPoint.backPoint = respose.data.monthBackPoint;
                            thisPoint.totalPoint = respose.data.monthTotalPoint;
                            TotalPoint lastPoint = new TotalPoint();
                            lastPoint.title = "上月收益";
                            // The previous-month row puts previousMonthCommission into backPoint
                            // and previousMonthBackPoint into totalPoint.
                            lastPoint.backPoint = respose.data.previousMonthCommission;
                            lastPoint.totalPoint = respose.data.previousMonthBackPoint;
                            // The previous month is added first, so index 0 is "上月收益" and index 1
                            // is "本月收益".
                            data.add(lastPoint);
                            data.add(thisPoint);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.<List<TotalPoint>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<MonthStatistics>>> monthStatistics(String sessionId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .monthStatistics(sessionId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<MonthStatistics>>>() {
                    @Override
                    public BaseRespose<List<MonthStatistics>> action(ResponseBody respose) {
                        String json = RspJson2Bean.getJson(respose);
                        // The anonymous TypeToken keeps the nested generic type, so Gson builds a
                        // list of MonthStatistics inside the wrapper.
                        BaseRespose<List<MonthStatistics>> basePage = !TextUtils.isEmpty(json) ?
                                new Gson().fromJson(json,
                                        new TypeToken<BaseRespose<List<MonthStatistics>>>() {
                                        }.getType()) : null;
                        basePage = RxBaseRespose.checkNull(basePage);
                        return basePage;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<MonthStatistics>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<WXWithDraw>>> withdrawList(String sessionId, Integer pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .withdrawList(sessionId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<WXWithDraw>>>, BaseRespose<List<WXWithDraw>>>() {
                    @Override
                    public BaseRespose<List<WXWithDraw>> action(Response<BaseRespose<List<WXWithDraw>>> response) {
                        // The typed response is unwrapped and checked, with no reshaping, before
                        // the scheduler transformer is applied.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                }).compose(RxSchedulers.<BaseRespose<List<WXWithDraw>>>io_main());
    }
}
