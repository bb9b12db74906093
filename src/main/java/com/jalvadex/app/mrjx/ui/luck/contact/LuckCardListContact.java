/*
 * Declares the MVP contract for paging through the LuckJoin codes of one lottery. The Presenter
 * takes a token, a lotteryId, a page and a page size, and the Model returns the page as an
 * Observable list. The View receives the wrapped list in myLotteryCode.
 */
package com.jalvadex.app.mrjx.ui.luck.contact;

import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LuckCardListContact {
    interface View extends BaseView {
        void myLotteryCode(BaseRespose<List<LuckJoin>> respose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<LuckJoin>>> myLotteryCode(String userToken, Long lotteryId, int pager, int size);
    }

    abstract class Presenter extends BasePresenter<LuckCardListContact.View, LuckCardListContact.Model> {

        public abstract void myLotteryCode(String userToken, Long lotteryId, int pager, int pageSize);


    }

}
