/*
 * Implements the mobile presenter. Each method subscribes to the Model Observable of the same name
 * and adds the Subscription to mRxManage. On success it passes the value to the View method of the
 * same name and then calls stopLoading.
 */
package com.jalvadex.app.mrjx.ui.login.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspUser;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.contract.MobileContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;

public class MobilePresenter extends MobileContract.Presenter {

  @Override
  public void bindMobile(String openid, String code, String name) {
    // All three subscribers pass false to RxBaseSubscriber. The view callback runs before
    // stopLoading, and only onSuccess is overridden, so failures are left to RxBaseSubscriber's
    // own handling.
    mRxManage.add(mModel.bindMobile(openid, code, name).subscribe(new RxBaseSubscriber<BaseRespose<String>>(mContext, false) {
      @Override
      protected void onSuccess(BaseRespose<String> stringBaseRespose) {
        mView.bindMobile(stringBaseRespose);
        mView.stopLoading();
      }
    }));
  }

  @Override
  public void loginByMobile(String mobile, String captcha) {
    mRxManage.add(mModel.loginByMobile(mobile, captcha).subscribe(new RxBaseSubscriber<RspUser<UserInfo>>(mContext, false) {
      @Override
      protected void onSuccess(RspUser<UserInfo> rspUser) {
        mView.loginByMobile(rspUser);
        mView.stopLoading();
      }
    }));
  }

  @Override
  public void sendCaptcha(String mobile) {
    mRxManage.add(mModel.sendCaptcha(mobile).subscribe(new RxBaseSubscriber<String>(mContext, false) {
      @Override
      protected void onSuccess(String result) {
        mView.sendCaptcha(result);
        mView.stopLoading();
      }
    }));
  }


}
