/*
 * Declares the model-view-presenter contract for loading one order's details and claiming a rebate
 * on it. Both Model calls identify the order by a mapping id and return an Observable of a wrapped
 * OrderInfo; the View receives each response through its own callback.
 */
package com.jalvadex.app.mrjx.ui.order.contact;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface OrderDetailContract {

    interface View extends BaseView {
        void orderDetail(BaseRespose<OrderInfo> base);
        /**
         * Besides the response, the view gets back the rebate type, the OrderInfo and the list
         * position, so it can match the result to the item it came from.
         */
        void receiveRebate(BaseRespose<OrderInfo> base,int type,OrderInfo info,int pos);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<OrderInfo>> orderDetail(String sessionId,Long mappingId);
        Observable<BaseRespose<OrderInfo>> receiveRebate(String sessionId,Long mappingId,int rebateType);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void orderDetail(String id,Long mappingId);
        /**
         * Unlike Model.receiveRebate, which needs a mapping id and rebate type, this takes the
         * whole OrderInfo plus a position.
         */
        public abstract void receiveRebate(String token,int type,OrderInfo info,int pos);
    }

}
