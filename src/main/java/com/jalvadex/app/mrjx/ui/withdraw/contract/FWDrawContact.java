/*
 * MVP contract for a withdrawal list paged by page number alone. The Presenter hands the session
 * id and pageNo to the Model and passes the BaseRespose of WXWithDraw records to
 * View.withdrawList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contract for the withdraw list, paged by page number.
 */
public interface FWDrawContact {
    interface View extends BaseView {
        void withdrawList(BaseRespose<List<WXWithDraw>> obj);
    }

    interface Model extends BaseModel {
        /**
         * No page size, unlike EstimatePointContact.withdrawList.
         */
        Observable<BaseRespose<List<WXWithDraw>>> withdrawList(String sessionId, int pageNo);
    }

    abstract class Presenter extends BasePresenter<FWDrawContact.View, FWDrawContact.Model> {
        /**
         * Takes no page size, so the number of records per page is not set from this side.
         */
        public abstract void withdrawList(String sessionId,int pageNo);
    }
}
