/*
 * MVP contract for a withdrawal screen with four separate requests: tab titles, extra info, the
 * user's point statistics and a point withdrawal. Each Presenter method calls the Model method of
 * the same name. Each result goes to the View method of the same name.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface WithDrawContact {
    interface View extends BaseView {
        void extInfo(BaseRespose<ExtInfo> obj);
        void userInfo(BaseRespose<UserPointStatistic> obj);
        /**
         * Gets only the server response; the amount sent is not passed back, unlike
         * AWDrawContact.View.withdraw.
         */
        void backPointWithdraw(BaseRespose<WithDraw> obj);
        void tabs(List<String> tabs);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<ExtInfo>> extInfo(String sessionId);
        Observable<BaseRespose<UserPointStatistic>> userInfo(String sessionId);
        Observable<BaseRespose<WithDraw>> backPointWithdraw(String sessionId, double amount);
        /**
         * Takes no session id and emits a bare list of titles without a BaseRespose wrapper.
         */
        Observable<List<String>> tabs();
    }

    abstract class Presenter extends BasePresenter<WithDrawContact.View, WithDrawContact.Model> {
        public abstract void tabs();
        public abstract void extInfo(String sessionId);
        public abstract void userInfo(String sessionId);
        /**
         * The presenter names the amount point; the model calls it amount.
         */
        public abstract void backPointWithdraw(String sessionId,double point);
    }
}
