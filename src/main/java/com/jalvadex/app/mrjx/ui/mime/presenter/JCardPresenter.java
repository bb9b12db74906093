/*
 * Requests one page of card records through the model. On success it hands the BaseRespose to the
 * view and then ends the loading state, and the subscription is registered with mRxManage.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.ui.mime.contract.JCardContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;

import java.util.List;

public class JCardPresenter extends JCardContract.Presenter {
    @Override
    public void listJDecard(Integer page, String token) {
        mRxManage.add(mModel.listJDecard(page, token)
                .subscribe(new RxBaseSubscriber<BaseRespose<List<RspJCard>>>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RspJCard>> respose) {
                        mView.listJDecard(respose);
                        mView.stopLoading();
                    }
                }));
    }
}
