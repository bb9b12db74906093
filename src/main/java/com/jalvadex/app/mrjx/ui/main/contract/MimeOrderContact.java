/*
 * Declares the contract for an order list with a rebate action. Model.listOrder pages OrderInfo
 * items with a boxed type, page and size, and Model.receiveRebate emits a single OrderInfo. The
 * View gets the list, or a rebate response together with an int type, the OrderInfo and an int
 * position, which are the same values Presenter.receiveRebate takes.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeOrderContact {
    interface View extends BaseView {

        void listOrder(BaseRespose<List<OrderInfo>> listOrder);

        void receiveRebate(BaseRespose<OrderInfo> bean, int type, OrderInfo item, int postion);

    }

    public interface Model extends BaseModel {

        Observable<BaseRespose<List<OrderInfo>>> listOrder(String sessionId, Integer orderType, Integer pageNo, Integer pageSize);

        /**
         * Takes only the mappingId. The presenter reads it from the OrderInfo item it is given.
         */
        Observable<BaseRespose<OrderInfo>> receiveRebate(String sessionId, Long mappingId, int bizType);

    }

    public abstract class Presenter extends BasePresenter<MimeOrderContact.View, MimeOrderContact.Model> {

        public abstract void listOrder(String sessionId, Integer orderType, Integer page, Integer size);

        /**
         * Model.receiveRebate does not take position, which appears again only in
         * View.receiveRebate.
         */
        public abstract void receiveRebate(String sessionId, int type, OrderInfo order, int position);

    }


}
