/*
 * Fetches banners and a page of stores through the model and hands each response to the view. Each
 * request's subscription is added to mRxManage. On success the view's data callback runs first,
 * then stopLoading. Failures are left to RxBaseSubscriber, since onSuccess is the only override.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.app.mrjx.ui.main.contract.BannerContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;

import java.util.List;

public class BannerPresenter extends BannerContract.Presenter {

    @Override
    public void bannerList(int type) {
        // The int type is forwarded unchanged to the model's bannerList.
        mRxManage.add(mModel.bannerList(type).subscribe(new RxBaseSubscriber<BaseRespose<List<RspBanner>>>(mContext, false){
            @Override
            protected void onSuccess(BaseRespose<List<RspBanner>> respose) {
                mView.bannerList(respose);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void goodStore(Integer page) {
        mRxManage.add(mModel.goodStore(page).subscribe(new RxBaseSubscriber<BaseRespose<List<RspStore>>>(mContext,false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspStore>> respose) {
                mView.goodStore(respose);
                mView.stopLoading();
            }
        }));
    }
}
