/*
 * Contract for the coupon page. Two paged queries share the same filters, a library id and a
 * discount range. One returns NewGiftCoupon rows and the other returns Goods.
 */
package com.jalvadex.app.mrjx.ui.guide.contact;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NewGiftQuanContact {

    interface Model extends BaseModel {

        /**
         * discountStart and discountEnd are boxed, so either end of the range may be passed as
         * null. pageNo is the only primitive parameter.
         */
        Observable<BaseRespose<List<NewGiftCoupon>>> listCoupons(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<Goods>>> listGoods(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int pageNo, Integer pageSize);

    }

    interface View extends BaseView {

        /**
         * listSKU takes the response type of the model's listCoupons, even though the names
         * differ; listGoods matches its model query by name.
         */
        void listSKU(BaseRespose<List<NewGiftCoupon>> r);

        void listGoods(BaseRespose<List<Goods>> r);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void listCoupons(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int page, Integer pageSize);

        public abstract void listGoods(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int page, Integer pageSize);

    }

}
