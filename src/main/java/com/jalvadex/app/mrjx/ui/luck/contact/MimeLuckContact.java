/*
 * Declares the MVP contract for a paged list of lotteries. The Presenter's listLuck takes a token
 * and paging values, the Model offers three paged Observable queries, and the View receives the
 * result as a list of LotteryActive.
 */
package com.jalvadex.app.mrjx.ui.luck.contact;

import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.Luck;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeLuckContact  {
    interface View extends BaseView {

        void listLuck(BaseRespose<List<LotteryActive>> respose);
    }

    interface Model extends BaseModel {
        /**
         * Of the three queries, only this one returns LotteryActive items, the type that
         * View.listLuck takes.
         */
        Observable<BaseRespose<List<LotteryActive>>> myJoinLottery(String token,int pager,int pageSize);

        /**
         * Takes a Long lotteryId, while Presenter.listLuck takes an int type. This call and
         * lotteryhistory return Luck lists, but View.listLuck expects LotteryActive.
         */
        Observable<BaseRespose<List<Luck>>> mimeLottery(String token,Long lotteryId,int page,int pageSize);

        Observable<BaseRespose<List<Luck>>> lotteryhistory(String token,int pager,int pageSize);
    }

    abstract   class Presenter extends BasePresenter<MimeLuckContact.View,MimeLuckContact.Model>{

        public abstract void listLuck(String token,int pager,int pageSize);
    }

}
