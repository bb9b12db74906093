/*
 * Contract for the goods list shown under one category. The presenter's list method takes the
 * category, rank and type values, a page number and a restart flag. The model offers JD, PDD and
 * TB goods queries as Observables of BaseRespose, and the view has a separate callback for each
 * platform's goods type.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchCateItemContact {

    interface View extends BaseView {
        /**
         * Each view callback gets the page number next to the wrapped list. Every model query
         * takes the page as a primitive int and the size as a boxed Integer.
         */
        void listJD(BaseRespose<List<Goods>> goods, int pageNo);

        void listPDD(BaseRespose<List<PDDGoods>> goods, int pageNo);

        void listTB(BaseRespose<List<TBGoods>> tbGoods, int pageNo);
    }

    interface Model extends BaseModel {
        /**
         * listCategory and listJDAppend share one signature and take the whole ListCategorys,
         * while listPDD takes a catId.
         */
        Observable<BaseRespose<List<Goods>>> listCategory(String sessionId, ListCategorys cate, int page, Integer size);

        Observable<BaseRespose<List<Goods>>> listJDAppend(String sessionId, ListCategorys cate, int page, Integer size);

        Observable<BaseRespose<List<PDDGoods>>> listPDD(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue,
                                                      String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void list(ListCategorys categorys, int rankType, Integer type, int pageNo, Boolean restart);
    }
}
