/*
 * Drives the exchange screen by subscribing to Observables from mModel and forwarding the results
 * to mView. Single calls use RxSubscriber: onSuccess passes the BaseRespose to the matching view
 * method, and onFailure shows the message as an error tip. initUINET instead zips user info, the
 * exchangeable list and a card page into one view call, and builds its own error text. Every
 * subscription is added to mRxManage.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspECardExchanged;
import com.jalvadex.app.mrjx.net.rsp.RspEcardExchange;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.mime.contract.JFContract;
import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.ServerException;
import com.jalvadex.commonutils.NetWorkUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class JFPresenter extends JFContract.Presenter {
    @Override
    public void ecardExchange(String token, Double amount) {
        mRxManage.add(mModel.ecardExchange(token,amount)
                .subscribe(new RxSubscriber<BaseRespose<RspECardExchanged>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<RspECardExchanged> respose) {
                        mView.ecardExchange(respose);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));

    }
    @Override
    public void ecardExchangeableList(String token) {
        mRxManage.add(mModel.ecardExchangeableList(token)
                .subscribe(new RxSubscriber<BaseRespose<List<RspEcardExchange>>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspEcardExchange>> respose) {
                        mView.ecardExchangeableList(respose);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getInfo(String token) {
        mRxManage.add(mModel.getInfo(token)
                .subscribe(new RxSubscriber<BaseRespose<UserInfo>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<UserInfo> respose) {
                        mView.getInfo(respose);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void initUINET(Integer page, String token) {
        // zip subscribes to all three requests and calls the combiner once each has produced a
        // reply, so mView.initUINET gets user info, the exchangeable list and the card page
        // together. If any one of them fails, zip reports that error and the view call is skipped.
        mRxManage.add(Observable.zip(mModel.getInfo(token),mModel.ecardExchangeableList(token),mModel.listJDecard(page, token),
                new Func3<BaseRespose<UserInfo>, BaseRespose<List<RspEcardExchange>>, BaseRespose<List<RspJCard>>, Object>(){

                    @Override
                    public Object call(BaseRespose<UserInfo> baseRespose, BaseRespose<List<RspEcardExchange>> listBaseRespose, BaseRespose<List<RspJCard>> listBaseRespose2) {
                        mView.initUINET(baseRespose,listBaseRespose,listBaseRespose2);
                        // The combined value is never used, because onNext below ignores it, so
                        // returning null is enough.
                        return null;
                    }
                }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                //未知错误
                String s = UIUtils.getString(R.string.net_error);
                // The network check comes first, so while offline the tip is no_net even when the
                // error is a ServerException. Only when connected does a ServerException's own
                // message replace the net_error default. Any other error keeps net_error.
                if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                    s = UIUtils.getString(R.string.no_net);
                } else if (e instanceof ServerException) {
                    //服务器传来的错误信息
                    s = e.getMessage();
                }
                mView.showErrorTip(s);
            }
            // Nothing is needed per item, since the view was already updated inside the zip
            // combiner.
            @Override
            public void onNext(Object object) {}
        }));    }

    @Override
    public void listJDecard(Integer page, String token) {
        // Unlike JCardPresenter, this path neither stops loading nor uses RxBaseSubscriber.
        // Failures surface as an error tip through onFailure.
        mRxManage.add(mModel.listJDecard(page, token)
                .subscribe(new RxSubscriber<BaseRespose<List<RspJCard>>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspJCard>> respose) {
                        mView.listJDecard(respose);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
    @Override
    public void pointRecord(int state, int pageIndex, String token) {
        mRxManage.add(mModel.pointRecord(state,pageIndex,token).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void onSuccess(String s) {
                showPointRecord(s);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            protected void showPointRecord(String s) {
                mView.pointRecord(s);}
        }));
    }

}
