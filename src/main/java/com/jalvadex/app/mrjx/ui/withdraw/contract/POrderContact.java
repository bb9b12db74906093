/*
 * MVP contract for a paged order list. The Presenter forwards the session id, pageNo and pageSize
 * to the Model, whose Observable emits a BaseRespose of MonthInfo that is delivered to
 * View.orderList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface POrderContact {
    interface View extends BaseView {
        /**
         * Uses the same MonthInfo element type as the income list in InComeContact.
         */
        void orderList(BaseRespose<List<MonthInfo>> obj);
    }

    interface Model extends BaseModel {
        /**
         * Takes a page number and a page size.
         */
        Observable<BaseRespose<List<MonthInfo>>> orderList(String sessionId,int pageNo,int pageSize);
    }

    abstract class Presenter extends BasePresenter<POrderContact.View, POrderContact.Model> {
        public abstract void orderList(String sessionId,int pageNo,int pageSize);
    }
}
