/*
 * Fetches one page of monthly groups from the same month endpoint that InComeModel uses, but only
 * parses it. The body goes through RspJson2Bean.getJson and RxBaseRespose.checkNull, and io_main
 * sets the threads. Empty months are not filtered, no current-month entry is added and no titles
 * are built, so the view gets the server's list as it came.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.ui.withdraw.contract.POrderContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class POrderModel implements POrderContact.Model {
    @Override
    public Observable<BaseRespose<List<MonthInfo>>> orderList(String sessionId, int pageNo, int pageSize) {
        return Api.getDefault(1).month(sessionId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<MonthInfo>>>, BaseRespose<List<MonthInfo>>>() {
                    @Override
                    public BaseRespose<List<MonthInfo>> action(Response<BaseRespose<List<MonthInfo>>> responseResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseResponse));
                    }
                }).compose(RxSchedulers.<BaseRespose<List<MonthInfo>>>io_main());
    }
}
