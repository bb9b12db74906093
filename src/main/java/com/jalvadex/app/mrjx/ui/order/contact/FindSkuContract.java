/*
 * Declares the model-view-presenter contract for looking up TBGoods by order number: the Model
 * returns an Observable of the wrapped list, the Presenter takes the same session id and order
 * number, and the View receives the finished response.
 */
package com.jalvadex.app.mrjx.ui.order.contact;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FindSkuContract {

    interface View extends BaseView {
        void findTBSku(BaseRespose<List<TBGoods>> base);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<TBGoods>>> findTBSku(String sessionId,String orderNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void findTBSku(String sessionId,String orderNo);
    }

}
