/*
 * Requests the message list, registers a device and fetches unread card messages, forwarding each
 * successful response to the matching view method followed by stopLoading. listMsg and
 * unReadECardMsg subscribe with RxBaseSubscriber and override only onSuccess, leaving failure to
 * that base class. regDevice uses RxSubscriber so it can supply its own empty onFailure. Each
 * subscription is added to mRxManage.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.ui.main.contract.MainContentContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxSubscriber;

import java.util.List;

public class MainContentPresenter extends MainContentContract.Presenter {
    @Override
    public void listMsg(Integer pager, String type) {
        mRxManage.add(mModel.listMsg(pager, type).subscribe(new RxBaseSubscriber<BaseRespose<List<RspMessage>>>(mContext, false) {

            @Override
            protected void onSuccess(BaseRespose<List<RspMessage>> respose) {
                mView.listMsg(respose);
                mView.stopLoading();
            }

        }));
    }

    @Override
    public void regDevice(Integer pager, String type, String name) {
        // The three arguments go to the model in the order they arrive. On failure the view is
        // neither told nor taken out of loading.
        mRxManage.add(mModel.regDevice(pager, type, name).subscribe(new RxSubscriber<BaseRespose<String>>(mContext,false) {

            @Override
            protected void onSuccess(BaseRespose<String> respose) {
                mView.regDevice(respose);
                mView.stopLoading();
            }
            @Override
            protected void onFailure(String resultCode) {
                // registration failures are silently ignored
            }
        }));
    }

    @Override
    public void unReadECardMsg(String cardNo) {
        mRxManage.add(mModel.unReadECardMsg(cardNo).subscribe(new RxBaseSubscriber<BaseRespose<List<RspJCard>>>(mContext,false) {

            @Override
            protected void onSuccess(BaseRespose<List<RspJCard>> respose) {
                mView.unReadECardMsg(respose);
                mView.stopLoading();
            }
        }));
    }


}
