/*
 * Gives the user-info screen Observables for changing the avatar and the nickname, built the same
 * way as in SettingModel. Each one makes an Api.getDefault(1) call, maps it to unwrap the Retrofit
 * Response with RspJson2Bean.getJson, passes the result through RxBaseRespose.checkNull and
 * composes RxSchedulers.io_main(). The requests start only on subscription.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.setting.contract.UserInfoContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class UserInfoModel implements UserInfoContact.Model {
    /**
     * Emits the BaseRespose<User> for the avatar update. An exception thrown inside the map,
     * including from checkNull, reaches the subscriber as an error instead of a value.
     */
    @Override
    public Observable<BaseRespose<User>> avator(String token, String avator) {
        Observable<BaseRespose<User>> observable = Api.getDefault(1).setAvatar(token, avator)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> response) {
                        BaseRespose<User> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * Identical pipeline against setNickName, keeping the returned User in the emitted response.
     */
    @Override
    public Observable<BaseRespose<User>> name(String token, String nickName) {
        Observable<BaseRespose<User>> observable = Api.getDefault(1).setNickName(token, nickName)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> response) {
                        BaseRespose<User> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<User>>io_main());
    }
}
