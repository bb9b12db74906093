/*
 * Creates, updates and deletes addresses. Each method unpacks the Address fields into the model
 * call, subscribes with AutoDispose so the request is dropped at ON_DESTROY, and reports back
 * through one view callback per operation. Success and failure share that callback. On failure the
 * presenter builds a BaseRespose with code "-9999" and the error text. The final Address parameter
 * is captured so the view can receive the response together with the address it concerns.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.contract.CreateAddressContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class CreateAddressPresenter extends CreateAddressContact.Presenter {
    /**
     * Only name, phone and address go to the model; addressId is not sent. The same Address object
     * is handed back to the view on both the success and the error path.
     */
    @Override
    public void createAdd(String token, final Address address) {
        mModel.createAdd(token, address.name, address.phone, address.address)
                .to(AutoDispose.<BaseRespose<Address>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Address>>() {
                               @Override
                               protected void _onNext(BaseRespose<Address> respose) {
                                   if (getView() != null) {
                                       getView().createAdd(respose, address);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       getView().createAdd(new BaseRespose<Address>("-9999", errmsg), address);
                                   }
                               }
                           }
                );
    }

    /**
     * addressId is converted with String.valueOf before it is sent, so an id of 42 goes out as
     * "42". The other three fields are passed as they are.
     */
    @Override
    public void updateAdd(String token, final Address address) {
        mModel.updateAdd(token, String.valueOf(address.addressId), address.name, address.phone, address.address)
                .to(AutoDispose.<BaseRespose<String>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                               @Override
                               protected void _onNext(BaseRespose<String> respose) {
                                   if (getView() != null) {
                                       getView().updateAdd(respose, address);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       // On error the view receives null instead of the address,
                                       // unlike createAdd and deleteAdd, which pass the original.
                                       // View code for updateAdd must therefore handle a null
                                       // address.
                                       getView().updateAdd(new BaseRespose<String>("-9999", errmsg), null);
                                   }
                               }
                           }
                );
    }

    /**
     * Sends only the token and the stringified addressId. The full Address is kept for the view
     * callback so the view knows which entry the response is about.
     */
    @Override
    public void deleteAdd(String token, final Address address) {
        mModel.deleteAdd(token, String.valueOf(address.addressId))
                .to(AutoDispose.<BaseRespose<String>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                               @Override
                               protected void _onNext(BaseRespose<String> respose) {
                                   if (getView() != null) {
                                       getView().deleteAdd(respose, address);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       getView().deleteAdd(new BaseRespose<String>("-9999", errmsg), address);
                                   }
                               }
                           }
                );
    }
}
