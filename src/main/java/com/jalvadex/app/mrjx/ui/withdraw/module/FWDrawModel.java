/*
 * Requests one page of withdrawal records for a session with the page size fixed at 10, unwraps
 * the typed Retrofit response through RspJson2Bean and RxBaseRespose.checkNull, and delivers it
 * through the io_main transformer. The call matches EstimatePointModel.withdrawList except that
 * the caller cannot choose the page size.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.FWDrawContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class FWDrawModel implements FWDrawContact.Model {
    /**
     * 提现列表
     */
    @Override
    public Observable<BaseRespose<List<WXWithDraw>>> withdrawList(String sessionId, int pageNo) {
        // Callers give only the page number; the literal 10 sets how many records each page
        // requests.
        return Api.getDefault(1)
                .withdrawList(sessionId, pageNo, 10)
                .map(new RxFunc<Response<BaseRespose<List<WXWithDraw>>>, BaseRespose<List<WXWithDraw>>>() {
                    @Override
                    public BaseRespose<List<WXWithDraw>> action(Response<BaseRespose<List<WXWithDraw>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<WXWithDraw>>>io_main());
    }
}
