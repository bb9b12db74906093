/*
 * Builds two RxJava network calls that withdraw an amount for a session. Each call sends the
 * WeChat app id, read from a string resource, turns the reply into a CommBaseRespose<WithDraw>
 * checked by RxBaseRespose.commCheckNull, and applies the io_main scheduler transformer. withdraw
 * maps a typed Retrofit Response through RspJson2Bean, while backPointWithdraw reads the raw
 * ResponseBody as text and parses it with Gson.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.AWDrawContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AWDrawModel implements AWDrawContact.Model {

    /**
     * 用户提现
     */
    @Override
    public Observable<CommBaseRespose<WithDraw>> withdraw(String sessionId, Double amount) {
        // The app id is read from resources on every call, and the mapping step runs before the
        // scheduler transformer is applied.
        return Api.getDefault(1)
                .withdraw(sessionId, amount, UIUtils.getString(R.string.wechat_appId))
                .map(new RxFunc<Response<CommBaseRespose<WithDraw>>, CommBaseRespose<WithDraw>>() {
                    @Override
                    public CommBaseRespose<WithDraw> action(Response<CommBaseRespose<WithDraw>> response) {
                        // The typed response is unwrapped by RspJson2Bean.getJson and then passed
                        // through commCheckNull before it reaches subscribers.
                        return RxBaseRespose.commCheckNull(RspJson2Bean.getJson(response));
                    }
                })
                .compose(RxSchedulers.<CommBaseRespose<WithDraw>>io_main());
    }

    /**
     * 回收积分,返回提现记录.
     */
    @Override
    public Observable<CommBaseRespose<WithDraw>> backPointWithdraw(String sessionId, double amount) {
        return Api.getDefault(1)
                .backPointWithdraw(sessionId, amount, UIUtils.getString(R.string.wechat_appId))
                .map(new RxFunc<ResponseBody, CommBaseRespose<WithDraw>>() {
                    @Override
                    public CommBaseRespose<WithDraw> action(ResponseBody respose) {
                        String json = RspJson2Bean.getJson(respose);
                        // Null or empty body text becomes null without calling Gson, so
                        // commCheckNull decides that case. The anonymous TypeToken keeps the
                        // generic type, so Gson builds a WithDraw inside the wrapper rather than a
                        // generic map.
                        CommBaseRespose<WithDraw> basePage = !TextUtils.isEmpty(json) ?
                                new Gson().fromJson(json,
                                        new TypeToken<CommBaseRespose<WithDraw>>() {
                                        }.getType()) : null;
                        basePage = RxBaseRespose.commCheckNull(basePage);
                        return basePage;
                    }
                })
                .compose(RxSchedulers.<CommBaseRespose<WithDraw>>io_main());
    }
}
