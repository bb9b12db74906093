/*
 * Fetches a page of monthly earnings and fills in display text for each entry before delivering
 * the page through the io_main transformer. For each earning, a Calendar finds the last day of its
 * income month, and that day is used to build a date-range description and a shorter label. The
 * entry's createDate is replaced in place with the TimeUtil.walletTime form.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EarningContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.TimeUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class EarningModel implements EarningContact.Model {

    /**
     * 我的收益-列表(自动美化日期格式)
     */
    @Override
    public Observable<BaseRespose<List<Earning>>> earningsList(String sessionId, int pageNo, int pageSize) {
        return Api.getDefault(1)
                .earningsList(sessionId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Earning>>>, BaseRespose<List<Earning>>>() {
                    @Override
                    public BaseRespose<List<Earning>> action(Response<BaseRespose<List<Earning>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<Earning>>, BaseRespose<List<Earning>>>() {
                    @Override
                    public BaseRespose<List<Earning>> action(BaseRespose<List<Earning>> respose) {
                        // A null response or a null or empty list skips formatting and goes
                        // straight to checkNull.
                        if (respose != null && respose.data != null && respose.data.size() > 0) {
                            // One Calendar is reused for every entry, and the year, day and month
                            // are set again on each pass.
                            Calendar calendar = Calendar.getInstance();
                            int max;
                            for (Earning earning : respose.data) {
                                calendar.set(Calendar.YEAR, earning.incomeYear);
                                // The day is set to 1 before the month changes, so a day such as
                                // 31 cannot roll a short month into the next one and make
                                // getActualMaximum measure the wrong month.
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                // Calendar months are zero-based, so an incomeMonth of 1 to 12
                                // becomes 0 to 11.
                                calendar.set(Calendar.MONTH, earning.incomeMonth - 1);
                                // For example, incomeMonth 2 in a leap year gives max 29 and the
                                // text "…年2月1日至2月29日佣金到账".
                                max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                earning.description = earning.incomeYear + "年" + earning.incomeMonth + "月1日至"
                                        + earning.incomeMonth + "月" + max + "日佣金到账";
                                // desc holds the same range as description, without the trailing
                                // "佣金到账".
                                earning.desc = earning.incomeYear + "年" + earning.incomeMonth + "月1日至"
                                        + earning.incomeMonth + "月" + max + "日";
                                earning.createDate = TimeUtil.walletTime(earning.createDate);
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<Earning>>>io_main());
    }
}
