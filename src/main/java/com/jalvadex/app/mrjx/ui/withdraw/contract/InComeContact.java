/*
 * MVP contract for a paged list of MonthInfo entries. The Presenter passes the session id, pageNo
 * and pageSize to the Model, and the BaseRespose emitted by its Observable is handed to
 * View.incomeList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/***
 * 收入表
 */
public interface InComeContact {
    interface View extends BaseView {
        void incomeList(BaseRespose<List<MonthInfo>> obj);
    }

    interface Model extends BaseModel {
        /**
         * Takes a page number and a page size.
         */
        Observable<BaseRespose<List<MonthInfo>>> incomeList(String sessionId,int pageNo,int pageSize);
    }

    abstract class Presenter extends BasePresenter<InComeContact.View, InComeContact.Model> {
        /**
         * Mirrors Model.incomeList argument for argument, in the same order.
         */
        public abstract void incomeList(String sessionId,int pageNo,int pageSize);
    }
}
