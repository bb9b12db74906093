/*
 * Binds an invite code to the account identified by the token and returns the server reply as a
 * raw BaseRespose, unpacked by RspJson2Bean.getJson, passed through RxBaseRespose.checkNull and
 * composed with RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.ui.setting.contract.InviteCodeContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class InviteCodeModel implements InviteCodeContact.Model {


    @Override
    public Observable<BaseRespose> bindInviteCode(String token, String inviteCode) {
        return Api.getDefault(1)
                .bindInviteCode(token,inviteCode)
                .map(new RxFunc<Response<BaseRespose>,BaseRespose>() {
                    @Override
                    public BaseRespose action(retrofit2.Response<BaseRespose> listBaseRespose) {
                        BaseRespose json = RspJson2Bean.getJson(listBaseRespose);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

}
