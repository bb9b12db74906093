/*
 * Sends address create, update and delete requests and turns each reply into a BaseRespose on the
 * io_main schedulers. Update and delete receive a typed Retrofit Response that
 * RspJson2Bean.getJson unpacks, while create receives a raw ResponseBody whose JSON text is parsed
 * with Gson here. All three take the session id from UserConstant.getSessionId().
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.contract.CreateAddressContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CreateAddressModel implements CreateAddressContact.Model {
    @Override
    public Observable<BaseRespose<String>> updateAdd(String token, String addresId, String name, String phone, String addressDetail) {
        // Sends the address id with the new name, phone and detail; the reply is unpacked the same
        // way as in deleteAdd.
        return Api.getDefault(1)
                .updateAddress(UserConstant.getSessionId(),addresId,name,phone,addressDetail)
                .map(new RxFunc<Response<BaseRespose<String>>,BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(retrofit2.Response<BaseRespose<String>> baseResposeResponse) {
                        BaseRespose<String> json = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }

    /**
     * The reply is decoded by hand from the body text because this endpoint returns a ResponseBody
     * rather than a typed response.
     */
    @Override
    public Observable<BaseRespose<Address>> createAdd(String token, String name, String phone, String addressDetail) {
        return Api.getDefault(1)
                .addAddress(UserConstant.getSessionId(), name, phone, addressDetail)
                .map(new RxFunc<ResponseBody, BaseRespose<Address>>() {
                    @Override
                    public BaseRespose<Address> action(ResponseBody response) {
                        String json = RspJson2Bean.getJson(response);
                        BaseRespose<Address> res = null;
                        // TextUtils.isEmpty is true for both null and "", so an absent body leaves
                        // res null and checkNull decides the outcome.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument Address,
                            // so Gson builds Address objects for data rather than generic maps.
                            BaseRespose<Address> resposeLogInfo = gson.fromJson(
                                    json, new TypeToken<BaseRespose<Address>>() {
                                    }.getType());
                            res = resposeLogInfo;
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<Address>>io_main());
    }

    @Override
    public Observable<BaseRespose<String>> deleteAdd(String s, String addresId) {
        // Only the session id and the address id are sent.
        return Api.getDefault(1)
                .deleteAddress(UserConstant.getSessionId(),addresId)
                .map(new RxFunc<Response<BaseRespose<String>>,BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(retrofit2.Response<BaseRespose<String>> baseResposeResponse) {
                        BaseRespose<String> json = RspJson2Bean.getJson(baseResposeResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }
}
