/*
 * MVP contract for the MonthGoods of one month, picked by year and month and paged, with the
 * result handed to View.incomeList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InComeListContact {
    interface View extends BaseView {
        void incomeList(BaseRespose<List<MonthGoods>> obj);
    }

    interface Model extends BaseModel {
        /**
         * Paged by page and pageSize; year and month pick the month.
         */
        Observable<BaseRespose<List<MonthGoods>>> incomeList(String sessionId,int year,int month, int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<InComeListContact.View, InComeListContact.Model> {
        /**
         * The Presenter names the paging argument pageNo where the Model names it page; all five
         * arguments keep the same order.
         */
        public abstract void incomeList(String sessionId,int year,int month, int pageNo, int pageSize);
    }
}
