/*
 * Declares the MVP contract behind a lottery detail screen. The Model wraps each backend call in
 * an RxJava Observable of BaseRespose, the Presenter takes input such as a token, a lottery and an
 * address, and the View has one callback per kind of result. The Presenter's signatures differ
 * from the Model's in places, so an implementation must translate between them; for example,
 * joinLottery receives a whole LotteryActive, while Model.joinLottery needs only its id.
 */
package com.jalvadex.app.mrjx.ui.luck.contact;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LotteryDraw;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.Luck;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LuckDetailContact {
    interface View extends BaseView {
        void luckDetail(BaseRespose<LotteryActive> respose);

        /**
         * The lotteryId and the flag arrive together with the response, so a single callback can
         * handle results for different lotteries and both kinds of join request.
         */
        void joinLuck(BaseRespose<LuckJoin> respose, Long lotteryId, boolean isJoining);

        void drawLottery(BaseRespose<LotteryDraw> respose);

        /**
         * This callback receives a derived alpha and a state value rather than the AppBarLayout
         * itself; the Presenter's initAppLayout is the side that gets the AppBarLayout.
         */
        void initAppLayout(float alpha,int state);

        void forecastLottery(BaseRespose<List<LotteryActive>> respose);

        /**
         * It has no parameters, so the View learns only that the address step finished, not the
         * BaseRespose<String> the Model returns.
         */
        void setAddress();

        void listGoods(BaseRespose<List<Goods>> respose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<LotteryActive>> lotteryDetail(String userToken, Long lotteryId);

        Observable<BaseRespose<Luck>> lotteryInfo(String userToken, Long lotteryId);

        Observable<BaseRespose<LuckJoin>> joinLottery(String userToken, Long lotteryId);

        Observable<BaseRespose<LotteryDraw>> drawLottery(String userToken, Long lotteryId);

        /**
         * It takes a day count rather than a lotteryId, and the Presenter's forecastLottery takes
         * only a token, so the implementation chooses the day value.
         */
        Observable<BaseRespose<List<LotteryActive>>> forecastLottery(String token, int day);

        Observable<BaseRespose<String>> setAddress(String token, String lotteryCode, String address);

        /**
         * 推荐商品
         */
        Observable<BaseRespose<List<Goods>>> maintainCatSkus(String userToken, Integer catId, int pager, int pageSize);

        /**
         * hasCoupon is a boxed Integer and can be null, unlike the primitive userType.
         */
        Observable<BaseRespose<List<Goods>>> guessLike(String token, int page, int pageSize, Integer hasCoupon, int userType, String userId);

        Observable<BaseRespose<ExtInfo>> extInfo(String userToken);
    }

    abstract class Presenter extends BasePresenter<LuckDetailContact.View, LuckDetailContact.Model> {

        /**
         * HomeType selects which goods list to load; its results fit View.listGoods, the only
         * goods callback.
         */
        public abstract void listNetData(String userToken, int pager, HomeType type);

        public abstract void lotteryInfo(String userToken, Long lotteryId);

        public abstract void joinLottery(String userToken, LotteryActive luck, boolean isCurrent);

        public abstract void drawLottery(String token, Long lotteryId);

        public abstract void initAppLayout(AppBarLayout appbar);

        public abstract void forecastLottery(String token);

        /**
         * This takes a lotteryId, which Model.setAddress has no parameter for.
         */
        public abstract void setAddress(String userToken, Long lotteryId, String lotteryCode, String addressDetail);

        public abstract void extInfo(String userToken);
    }
}
