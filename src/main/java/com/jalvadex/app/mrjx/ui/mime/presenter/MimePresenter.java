/*
 * Loads the profile screen: user info, the invitee list and a card page each go from mModel to a
 * matching mView method, with stopLoading called after a successful delivery. getMimeInfo combines
 * user info and the invitee list with zip, so the view receives both in one call. The
 * single-request methods use RxBaseSubscriber and override only onSuccess. The zipped path uses a
 * plain Subscriber whose onError shows the throwable's message. Every subscription is handed to
 * mRxManage.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.mime.contract.MimeContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class MimePresenter extends MimeContract.Presenter {

    @Override
    public void getInfo(String token) {
        mRxManage.add(mModel.getInfo(token)
                .subscribe(new RxBaseSubscriber<BaseRespose<UserInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<UserInfo> respose) {
                        mView.getInfo(respose);
                        // stopLoading runs after the view has the data, so the loading state ends
                        // only once the results are shown.
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void getMimeInfo(Integer inviteeState, String token) {
        // zip waits for both the user info and the invitee list, then calls getMimeInfo once with
        // both. An error in either source shows its tip and ends loading instead.
        mRxManage.add(Observable.zip(mModel.getInfo(token),mModel.listInvitatory(inviteeState, token),
                new Func2<BaseRespose<UserInfo>, BaseRespose<List<UserInfo>>, Object>() {
                    @Override
                    public Object call(BaseRespose<UserInfo> userInfo, BaseRespose<List<UserInfo>> listInvitatory) {
                        mView.getMimeInfo(userInfo,listInvitatory);
                        // The returned value is discarded by the empty onNext. The view update
                        // itself happens in this combiner.
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw throwable message is shown here, unlike JFPresenter.initUINET,
                        // which maps errors to string resources.
                        mView.showErrorTip(e.getMessage());
                        mView.stopLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }
    @Override
    public void listJDecard(Integer page, String token) {
        // The page number and token select which records are fetched, and the result goes to
        // mView.listJDecard.
        mRxManage.add(mModel.listJDecard(page, token)
                .subscribe(new RxBaseSubscriber<BaseRespose<List<RspJCard>>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspJCard>> respose) {
                        mView.listJDecard(respose);
                        mView.stopLoading();
                    }
                }));
    }
    @Override
    public void listInvitatory(Integer inviteeState, String token) {
        // The same inviteeState filter is passed through as in getMimeInfo, but here only the list
        // is fetched and delivered.
        mRxManage.add(mModel.listInvitatory(inviteeState, token)
                .subscribe(new RxBaseSubscriber<BaseRespose<List<UserInfo>>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<UserInfo>> respose) {
                        mView.listInvitatory(respose);
                        mView.stopLoading();
                    }
                }));
    }
}
