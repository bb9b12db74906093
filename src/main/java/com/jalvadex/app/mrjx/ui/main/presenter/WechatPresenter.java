/*
 * Loads a banner-and-goods screen for the Wechat section. getAllList zips the type 2 banner
 * request with a page of goods, so the view receives both in one call and any failure becomes one
 * error tip. goodWechatList refreshes only the goods through RxSubscriber, reporting success
 * through the view's goodWechatList and then stopLoading. Subscriptions are added to mRxManage.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.main.contract.WechatContract;
import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.ServerException;
import com.jalvadex.commonutils.NetWorkUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class WechatPresenter extends WechatContract.Presenter {
    @Override
    public void getAllList(Integer pager, Boolean type, String text, Boolean cache) {
            // Only pager, text and cache reach the model. text goes in the model's second slot,
            // the same slot goodWechatList fills with its type parameter. zip waits for both
            // responses, and an error in either one means onError runs and the view gets neither.
            mRxManage.add(Observable.zip(
                    mModel.bannerList(2),
                    mModel.goodWechatList(pager,text, cache), new Func2<BaseRespose<List<RspBanner>>, BaseRespose<List<RspGoods>>, Object>() {
                        @Override
                        public Object call(BaseRespose<List<RspBanner>> listBaseRespose, BaseRespose<List<RspGoods>> listBaseRespose2) {
                            // Called upstream of compose, subscribeOn and observeOn, so those
                            // operators affect only the empty onNext and onError. stopLoading is
                            // not called here.
                            mView.getAllList(listBaseRespose, listBaseRespose2);
                            return null;
                        }
                    }).compose(RxSchedulers.<Object>io_main()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With no network the no_net text is shown even if e is a
                            // ServerException. With network, a ServerException's own message is
                            // shown, and any other error shows net_error.
                            String disPlayMessage = UIUtils.getString(R.string.net_error);
                            if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext()))
                                disPlayMessage = UIUtils.getString(R.string.no_net);
                            else if (e instanceof ServerException)
                                disPlayMessage = e.getMessage();
                            mView.showErrorTip(disPlayMessage);
                        }

                        @Override
                        public void onNext(Object obj) {
                        }
                    }));
    }

    @Override
    public void goodWechatList(Integer pager, String type, Boolean cache) {
        // On failure only the error tip reaches the view, with no stopLoading call.
        mRxManage.add(mModel.goodWechatList(pager, type, cache).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspGoods>> respose) {
                mView.goodWechatList(respose);
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
            }
        }));
    }
}
