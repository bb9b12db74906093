/*
 * Loads a goods page either as two combined lists or as the regular list alone, and passes the
 * results to the view. getAllList zips the special and regular goods requests so the view receives
 * both in one callback, and it maps any failure to a single error tip. goodList issues only the
 * regular request, through RxSubscriber. Every subscription is added to mRxManage.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.main.contract.DialyNewPContract;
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

public class DialyNewPPresenter extends DialyNewPContract.Presenter {
    @Override
    public void getAllList(String text, Integer page, Boolean cache) {
        // zip waits for one response from each source before calling the function. If either
        // request errors, neither list reaches the view and onError runs instead. The special list
        // is requested with true and the regular list with null as the third argument.
        mRxManage.add(Observable.zip(
                mModel.goodSpecialList(text, page, true),
                mModel.goodList(text, page, null), new Func2<BaseRespose<List<RspGoods>>, BaseRespose<List<RspGoods>>, Object>() {
                    @Override
                    public Object call(BaseRespose<List<RspGoods>> listBaseRespose, BaseRespose<List<RspGoods>> listBaseRespose2) {
                        // The view is updated inside the combine function, which sits upstream of
                        // compose, subscribeOn and observeOn. Those operators govern only the
                        // empty onNext and onError below. The null return is discarded by onNext,
                        // and stopLoading is not called on this path.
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
                        // Connectivity is checked before the exception type, so when offline the
                        // no_net text wins even for a ServerException. When online, a
                        // ServerException shows its own message and anything else shows net_error.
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
    public void goodList(String text, Integer page, Boolean cache) {
        // On failure, only the error tip is passed to the view.
        mRxManage.add(mModel.goodList(text, page, null).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspGoods>> respose) {
                mView.goodList(respose);
                mView.stopLoading();
            }

            @Override
            protected void onFailure(String resultCode) {
                mView.showErrorTip(resultCode);
            }
        }));
    }
}
