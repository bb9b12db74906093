/*
 * Declares the settings roles. The model offers logout, nickname change, user info and feedback
 * submission as RxJava observables keyed by the app session. The presenter methods mirror these
 * requests, and the view callbacks receive their results. Logout and nickname results are plain
 * strings, while user info and feedback come in wrapped responses.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import rx.Observable;

public interface SettingContract {

    interface Model extends BaseModel {
        Observable<String> logOut(String appSession);

        Observable<String> setNickname(String name, String appSession);

        Observable<BaseRespose<UserInfo>> getInfo(String appSession);

        Observable<BaseRespose<String>> saveFeedback(String feedback, String appSession);
    }

    interface View extends BaseView {
        void logOut(String respose);

        void setNickname(String respose);

        void getInfo(BaseRespose<UserInfo> respose);

        void saveFeedback(BaseRespose<String> respose);
    }


    /**
     * The generics bind the presenter to this contract's View and Model, which activities connect
     * through setVM.
     */
    abstract class Presenter extends BasePresenter<SettingContract.View, SettingContract.Model> {
        public abstract void logOut(String appSession);

        public abstract void setNickname(String name, String appSession);

        public abstract void getInfo(String appSession);

        public abstract void saveFeedback(String feedback, String appSession);
    }

}
