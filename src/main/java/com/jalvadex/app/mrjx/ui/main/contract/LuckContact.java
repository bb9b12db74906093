/*
 * Declares the contract for a lottery and goods screen. The Model emits LotteryActive lists for
 * active and forecast lotteries, Goods lists for guessLike and maintainCatSkus, and a LuckJoin
 * when joining one lottery. The abstract Presenter takes session ids, page numbers, a HomeType, an
 * index or an AppBarLayout. The View receives lottery lists, goods lists, app bar alpha and color,
 * and join results.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LuckContact {
    interface View extends BaseView {

        void listLuck(BaseRespose<List<LotteryActive>> listLottery);

        void listGoods(BaseRespose<List<Goods>> bean);

        void initAppLayout(float alpha, int color);

        /**
         * Besides the response, the view gets an item, an int and a boolean, the same shape as the
         * luck, index and current arguments of Presenter.joinLottery.
         */
        void joinLuck(BaseRespose<LuckJoin> bean, LotteryActive item, int type, boolean isUser);

    }

    public interface Model extends BaseModel {

        Observable<BaseRespose<List<LotteryActive>>> activeLottery(String token);

        /**
         * day is required here. activeLottery takes no such argument.
         */
        Observable<BaseRespose<List<LotteryActive>>> forecastLottery(String token, int day);

        /**
         * Only hasCoupon is boxed, so pageNo, pageSize and userType are primitives and must always
         * be supplied.
         */
        Observable<BaseRespose<List<Goods>>> guessLike(String token, int pageNo, int pageSize, Integer hasCoupon, int userType, String userId);

        /**
         * cid is a boxed Integer here, while the presenter receives a HomeType enum, so the
         * presenter does the conversion.
         */
        Observable<BaseRespose<List<Goods>>> maintainCatSkus(String token, Integer cid, int pageNum, int pageSize);

        /**
         * lotteryId is a boxed Long, while Presenter.joinLottery is handed the whole
         * LotteryActive.
         */
        Observable<BaseRespose<LuckJoin>> joinLottery(String token, Long lotteryId);

    }

    public abstract class Presenter extends BasePresenter<LuckContact.View, LuckContact.Model> {

        public abstract void listNetData(String sessionId, int pageNo, HomeType homeType);

        public abstract void forecastLottery(String sessionId);

        public abstract void processingLottery(String sessionId, int index);

        public abstract void initAppLayout(AppBarLayout appBarLayout);

        public abstract void joinLottery(String sessionId, LotteryActive luck, int index, boolean current);

    }
}
