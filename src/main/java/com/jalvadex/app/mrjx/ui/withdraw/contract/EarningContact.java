/*
 * MVP contract for a paged earnings list. The Presenter forwards the session id, page and page
 * size to the Model, whose Observable emits a BaseRespose wrapping a list of Earning. That
 * response is then given to View.earningsList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface EarningContact {
    interface View extends BaseView {
        void earningsList(BaseRespose<List<Earning>> obj);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Earning>>> earningsList(String sessionId, int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<EarningContact.View, EarningContact.Model> {
        public abstract void earningsList(String sessionId, int page, int pageSize);
    }
}
