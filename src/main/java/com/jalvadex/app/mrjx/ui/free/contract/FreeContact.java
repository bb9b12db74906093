/*
 * Declares the MVP contract for the free-shopping main screen: user point statistics, withdrawal
 * and the list of FreeType tabs. Each is fetched by the Model as an Observable and delivered to
 * the View as a callback.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FreeContact {
    interface View extends BaseView {
        void userInfo(BaseRespose<UserPointStatistic> rsp);
        void freeWithdraw(BaseRespose<WithDraw> rsp);
        void freeTabs(List<FreeType> types);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<UserPointStatistic>> userInfo(String sessionId);
        /**
         * amount is a double amount for the given appId.
         */
        Observable<BaseRespose<WithDraw>> freeWithdraw(String sessionId, String appId, double amount);

        /**
         * Emits a plain list with no BaseRespose wrapper, unlike the other two calls.
         */
        Observable<List<FreeType>> freeTabs();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userInfo(String token);
        /**
         * Takes a nickName and balance, while the Model call takes appId and amount.
         */
        public abstract void freeWithdraw(String token, String nickName, double balance);

        public abstract void freeTabs();
    }
}
