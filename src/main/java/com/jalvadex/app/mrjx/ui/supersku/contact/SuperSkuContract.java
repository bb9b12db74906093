/*
 * Declares the contract for a super-SKU album screen: the model returns observables for an album's
 * detail and for one page of its goods, the view receives each result wrapped in BaseRespose, and
 * the presenter takes the same request arguments and connects the two through the BasePresenter
 * view and model references.
 */
package com.jalvadex.app.mrjx.ui.supersku.contact;

import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.SuperSku;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SuperSkuContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<SuperSku>> superSkuDetail(long albumId);

        Observable<BaseRespose<List<GoodsList>>> superSkuList(long albumId, int pageNo, Integer pageSize);
    }

    interface View extends BaseView {
        void superSkuDetail(BaseRespose<SuperSku> respose);

        void superSkuList(BaseRespose<List<GoodsList>> respose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void superSkuDetail(long albumId);

        public abstract void superSkuList(long albumId, int pageNo, Integer pageSize);
    }
}
