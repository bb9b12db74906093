/*
 * Declares the address-list contract: a View that receives results, a Model that produces them as
 * RxJava Observables, and an abstract Presenter typed on both. Model.listAdd yields the same
 * BaseRespose<List<Address>> type that View.listAdd accepts.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AddressContact {

    interface View extends BaseView {
        void useAdd(Address address, int position);

        void listAdd(BaseRespose<List<Address>> result);
    }

    interface  Model extends BaseModel {
        Observable<Address> useAdd(String token,Address address);

        Observable<BaseRespose<List<Address>>> listAdd(String sessiondId,boolean mainAdd);
    }

    abstract class Presenter extends BasePresenter<AddressContact.View, AddressContact.Model> {
        public abstract void listAdd(String session,boolean mainAdd);
    }
}
