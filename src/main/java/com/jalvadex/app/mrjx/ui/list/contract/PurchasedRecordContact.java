package com.jalvadex.app.mrjx.ui.list.contract;

import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PurchasedRecordContact {
    interface View extends BaseView {
        void listOrders(BaseRespose<List<OrderGoods>> respose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<OrderGoods>>> listJDOrders(String sessionId,String startTime, String endTime, Integer status,Integer type, int page, Integer pageSize);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes only paging and orderType. The Model call also needs startTime, endTime and status,
         * which the presenter has to supply itself.
         */
        public abstract void list(String sessionId, int pageNo, Integer orderScene, int orderType);
    }
}
