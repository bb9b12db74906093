/*
 * Presenter for the goods classification screen. Each method starts a request on mModel, registers
 * its subscription with mRxManage, and forwards results or errors to mView. goodCategorys,
 * goodList and goodSpecialList each wrap a single request in an RxSubscriber. goodFullList instead
 * zips the special and normal goods requests, so the view receives both responses in one call.
 * mModel, mView, mRxManage and mContext come from ClassificationContract.Presenter and must be set
 * before any of these methods is called.
 */
package com.jalvadex.app.mrjx.ui.classification.presenter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspClassGoods;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.classification.contract.ClassificationContract;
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

public class ClassificationPresenter extends ClassificationContract.Presenter {
    @Override
    public void goodCategorys() {
        // On success the category list goes to the view and loading is stopped; on failure only
        // showErrorTip is called, not stopLoading.
        mRxManage.add(mModel.goodCategorys().subscribe(new RxSubscriber<List<RspClassification>>(mContext, false) {
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            protected void _onNext(List<RspClassification> rspClassifications) {
                mView.goodCategorys(rspClassifications);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void goodFullList(Integer categoryId, Boolean sortDes, Boolean reload, Integer page,
                             String sortKey, String sortOrder) {
         // zip waits for one response from each request and pairs them, so mView.goodFullList sees
         // both lists together. If either request fails, the pair is never built and onError runs
         // instead. The normal list is requested with sortDes fixed to false and without the
         // reload flag, while the special list gets the caller's values.
         mRxManage.add(Observable.zip(
                mModel.goodSpecialList(categoryId, sortDes, reload, page, sortKey, sortOrder),
                mModel.goodList(categoryId, false, page, sortKey, sortOrder),
                new Func2<BaseRespose<List<RspGoods>>, BaseRespose<List<RspGoods>>, RspClassGoods>() {
                    @Override
                    public RspClassGoods call(BaseRespose<List<RspGoods>> special, BaseRespose<List<RspGoods>> normal) {
                        // The view is fed here inside the combiner. The returned null is the value
                        // that reaches onNext, which is why onNext is empty.
                        mView.goodFullList(special,normal);
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .compose(RxSchedulers.io_main())
                                 .subscribe(new Subscriber<RspClassGoods>() {
                                     @Override
                                     public void onCompleted() {

                                     }

                                     @Override
                                     public void onError(Throwable e) {
                                         // Message choice: with no network the no_net text is
                                         // shown, and a ServerException shows its own message. Any
                                         // other error while online, for example an IOException,
                                         // falls back to net_error.
                                         String defaultError = UIUtils.getString(R.string.net_error);
                                         String message = defaultError;
                                         if(!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())){
                                             message = UIUtils.getString(R.string.no_net);
                                         }else if (e instanceof ServerException) {
                                             message = e.getMessage();
                                         }
                                         mView.showErrorTip(message);
                                     }

                                     @Override
                                     public void onNext(RspClassGoods rspClassGoods) {

                                     }

                                 }));
    }

    @Override
    public void goodList(Integer categoryId, Boolean sortDes, Integer page, String sortKey, String sortOrder) {
        // Passes the whole BaseRespose wrapper, not just its list, to the view, then stops
        // loading.
        mRxManage.add(mModel.goodList(categoryId, sortDes, page, sortKey, sortOrder).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<RspGoods>> listBaseRespose) {
                mView.goodList(listBaseRespose);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void goodSpecialList(Integer categoryId, Boolean sortDes, Boolean reload, Integer page, String sortKey, String sortOrder) {
        // Unlike the other single requests, a failure here shows no error tip.
        mRxManage.add(mModel.goodSpecialList(categoryId, sortDes, reload, page, sortKey, sortOrder).subscribe(new RxSubscriber<BaseRespose<List<RspGoods>>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<RspGoods>> listBaseRespose) {
                mView.goodSpecialList(listBaseRespose);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure the view gets goodSpecialList(null) and loading is stopped, so the
                // view must treat null as the failed case.
                mView.goodSpecialList(null);
                mView.stopLoading();
            }
        }));
    }


}
