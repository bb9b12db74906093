/*
 * Contract for sending feedback text: Model.feedback returns an Observable of a
 * BaseRespose<String>, the type View.feedback receives, and the abstract Presenter is bound to
 * both interfaces.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface FeedbackContact {

    interface View extends BaseView {
        void feedback(BaseRespose<String> result);
    }

    interface  Model extends BaseModel {
        Observable<BaseRespose<String>> feedback(String sessionId,String content);
    }

    abstract class Presenter extends BasePresenter<FeedbackContact.View, FeedbackContact.Model> {
        public abstract void feedback(String token,String content);
    }
}
