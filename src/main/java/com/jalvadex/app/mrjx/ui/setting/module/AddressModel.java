/*
 * Supplies address data to the address screen as RxJava Observables. useAdd wraps an Address the
 * caller already holds without any request. listAdd fetches the list for the session id, converts
 * the Retrofit response via RspJson2Bean and RxBaseRespose.checkNull, optionally flags entries as
 * default, and applies RxSchedulers.io_main to the result.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.contract.AddressContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import retrofit2.Response;

public class AddressModel implements AddressContact.Model{

    @Override
    public Observable<Address> useAdd(final String token,final Address address) {
        // Emits the given Address as its one item; no request is made.
        return Observable.create(new ObservableOnSubscribe<Address>() {
            @Override
            public void subscribe(ObservableEmitter<Address> e) throws Throwable {
                e.onNext(address);
            }
        }).compose(RxSchedulers.<Address>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Address>>> listAdd(String sessiondId,final boolean mainAdd) {
        return Api.getDefault(1)
                .listAddress(sessiondId)
                .map(new RxFunc<retrofit2.Response<BaseRespose<List<Address>>>,BaseRespose<List<Address>>>() {
                    @Override
                    public BaseRespose<List<Address>> action(Response<BaseRespose<List<Address>>> listResponse) {
                        BaseRespose<List<Address>> json = RspJson2Bean.getJson(listResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .map(new RxFunc<BaseRespose<List<Address>>,BaseRespose<List<Address>>>(){

                    @Override
                    public BaseRespose<List<Address>> action(BaseRespose<List<Address>> listBaseRespose) {
                        // When mainAdd is true, every non-null entry gets isDefault = true; e.g. a
                        // list [A, null, B] leaves A and B flagged and skips the null. With
                        // mainAdd false, or a null or empty list, the response passes through
                        // unchanged.
                        if (mainAdd && listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0){
                            for (int i = 0; i < listBaseRespose.data.size(); i++) {
                                Address address = listBaseRespose.data.get(i);
                                if (address != null) {
                                    address.isDefault = true;
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<Address>>>io_main());
    }
}
