/*
 * Declares the MVP contract for joining a lottery. The Model returns RxJava Observables for
 * joining and for fetching lottery details, and the Presenter exposes matching calls keyed by a
 * token and a lotteryId. The View receives the wrapped results in joinLuck and luckDetail.
 */
package com.jalvadex.app.mrjx.ui.luck.contact;

import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface JoinLuckContact {
    interface View extends BaseView {

        void joinLuck(BaseRespose<LuckJoin> respose);
        void luckDetail(BaseRespose<LotteryActive> respose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<LuckJoin>> joinLottery(String token, Long lotteryId);

        Observable<BaseRespose<LotteryActive> >lotteryInfo(String token, Long lotteryId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void joinLottery(String token, Long lotteryId);

        public abstract void lotteryInfo(String token, Long lotteryId);
    }
}
