/*
 * MVP contract for a withdrawal request. The Presenter takes a session id and an amount and asks
 * the Model for an Observable of the server response. The View receives the amount together with
 * that response.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

public interface AWDrawContact {
    interface View extends BaseView {
        void withdraw(double amount, CommBaseRespose<WithDraw> obj);
    }

    interface Model extends BaseModel {
        Observable<CommBaseRespose<WithDraw>> withdraw(String sessionId, Double amount);

        /**
         * Returns the same response type as withdraw, but the Presenter declares only withdraw.
         */
        Observable<CommBaseRespose<WithDraw>> backPointWithdraw(String sessionId, double amount);
    }

    abstract class Presenter extends BasePresenter<AWDrawContact.View, AWDrawContact.Model> {
        public abstract void withdraw(String sessionId, double amount);
    }
}
