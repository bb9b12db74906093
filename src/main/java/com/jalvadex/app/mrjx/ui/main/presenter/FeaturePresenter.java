/*
 * Drives a screen that shows banners, goods categories, feature goods and hot-sale goods.
 * goodAllData zips all four requests so the view gets them together in one callback, with one
 * shared error path. The other methods fetch each part separately, routing success to the matching
 * view method and failure to showErrorTip. Every path except the zipped one calls stopLoading on
 * both success and failure. Each subscription is added to mRxManage.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.main.contract.FeatureContract;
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
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class FeaturePresenter extends FeatureContract.Presenter {
    @Override
    public void bannerList(int type) {
        // The type is passed straight to the model, while the zipped load below always asks for
        // type 1.
        mRxManage.add(mModel.bannerList(type).subscribe(new RxSubscriber<BaseRespose<List<RspBanner>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspBanner>> respose) {
                mView.bannerList(respose);
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void goodAllData(Boolean isGetCategory,  Integer page, Boolean type, Boolean type2, String text) {
        // zip emits only once all four sources have produced a response. A failure in any one of
        // them skips the view callback entirely, so no partial screen is shown. The hot-sale
        // request gets type2 and the feature request gets type, and both get the same page and
        // text.
        mRxManage.add(Observable.zip(mModel.bannerList(1),
                mModel.goodCategorys(isGetCategory),
                mModel.goodHotSaleList(page, type2, text),
                mModel.goodFeatureList(page,type,text), new Func4<BaseRespose<List<RspBanner>>, List<RspClassification>, BaseRespose<List<RspGoods>>, BaseRespose<List<RspGoods>>, Object>() {
                    @Override
                    public Object call(BaseRespose<List<RspBanner>> responseBaseRespose, List<RspClassification> listBaseRespose, BaseRespose<List<RspGoods>> listBaseRespose2, BaseRespose<List<RspGoods>> listBaseRespose3) {
                        // This runs upstream of the scheduler operators, which apply to the no-op
                        // onNext and onError, not to this view call. stopLoading is not called on
                        // this path.
                        mView.goodAllData(responseBaseRespose,listBaseRespose,listBaseRespose2,listBaseRespose3);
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
                        // Being offline takes priority: with no connection the no_net text is
                        // shown whatever the exception. When online, a ServerException supplies
                        // its own message and any other error falls back to net_error.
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
    public void goodCategorys(Boolean isGetCategery) {
        // The subscriber is typed to the bare category list, so onSuccess receives the list
        // itself.
        mRxManage.add(mModel.goodCategorys(isGetCategery).subscribe(new RxSubscriber<List<RspClassification>>(mContext,false) {
            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
                mView.stopLoading();
            }

            @Override
            protected void onSuccess(List<RspClassification> respose) {
                mView.goodCategorys(respose);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void goodFeatureList(Integer page, Boolean type, String text) {
        mRxManage.add(mModel.goodFeatureList(page,type ,text).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspGoods>> respose) {
                mView.goodFeatureList(respose);
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void goodHotSaleList(Integer page, Boolean type, String text) {
        mRxManage.add(mModel.goodHotSaleList(page,type, text).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspGoods>> respose) {
                mView.goodHotSaleList(respose);
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
                mView.stopLoading();
            }
        }));
    }

}
