/*
 * Contract for a verified logout in two calls: sendCaptcha for a phone number, then logout with
 * token, user id, mobile and captcha. Each Model method returns an Observable whose response type
 * matches the View callback of the same name.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface LogoutVerifyContact {

    interface View extends BaseView {
        void sendCaptcha(BaseRespose<String> baseRespose);

        void logout(BaseRespose baseRespose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<String>> sendCaptcha(String phone);

        Observable<BaseRespose> logout(String token, Long userId, String mobile, String captcha);
    }

    abstract class Presenter extends BasePresenter<LogoutVerifyContact.View, LogoutVerifyContact.Model> {
        public abstract void sendCaptcha(String phone);

        public abstract void logout(String sessionId, Long userId, String mobile, String captcha);
    }
}
