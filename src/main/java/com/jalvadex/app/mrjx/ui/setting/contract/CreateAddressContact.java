/*
 * Defines the View, Model and abstract Presenter for creating, updating and deleting one address.
 * Presenter methods take a whole Address, and Model methods take its fields as separate strings.
 * Each View callback gets the server response together with the Address it concerns.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface CreateAddressContact {

    interface View extends BaseView {

        void updateAdd(BaseRespose<String> repose,Address address);

        void createAdd(BaseRespose<Address> repose,Address address);

        void deleteAdd(BaseRespose<String> repose, Address address);
    }

    interface  Model extends BaseModel {
        Observable<BaseRespose<String>> updateAdd(String token, String addresId, String name, String phone, String addressDetail);
        /**
         * Unlike update and delete, create takes no address id, and its response carries an
         * Address rather than a String.
         */
        Observable<BaseRespose<Address>> createAdd(String token, String name, String phone, String addressDetail);
        Observable<BaseRespose<String>> deleteAdd(String token,String addresId);
    }

    abstract class Presenter extends BasePresenter<CreateAddressContact.View, CreateAddressContact.Model> {
       public abstract void updateAdd(String token, Address address);
       public abstract void createAdd(String token, Address address);
       public abstract void deleteAdd(String token,Address address);
    }
}
