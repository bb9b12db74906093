/*
 * MVP contract for the goods of one month, picked by year and month and paged by pageNo and
 * pageSize. The Presenter passes these to the Model and delivers the resulting list of MonthGoods
 * to View.monthList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface EarningListContact {
    interface View extends BaseView {
        void monthList(BaseRespose<List<MonthGoods>> obj);
    }

    interface Model extends BaseModel {
        /**
         * Takes a page number and a page size.
         */
        Observable<BaseRespose<List<MonthGoods>>> monthList(String sessionId,int year,int month, int pageNo, int pageSize);
    }

    abstract class Presenter extends BasePresenter<EarningListContact.View, EarningListContact.Model> {
        /**
         * Takes the same five arguments, in the same order, as Model.monthList.
         */
        public abstract void monthList(String sessionId,int year,int month, int pageNo, int pageSize);
    }
}
