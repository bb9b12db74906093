package com.jalvadex.app.mrjx.ui.mime.contact;

import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeBuyContact {
    interface View extends BaseView {
        void listOrders(BaseRespose<List<OrderGoods>> respose);
    }

    /**
     * The presenter call takes type and page only. The model's startTime, endTime, orderStatus
     * and pageSize are not supplied through this signature.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 我的订单
         */
        public abstract void list(String sessionId, int page, Integer paging, int type);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<OrderGoods>>> listJDOrders(String sessionId, String startTime, String endTime, Integer orderStatus, Integer type, int page, Integer pageSize);
    }
}
