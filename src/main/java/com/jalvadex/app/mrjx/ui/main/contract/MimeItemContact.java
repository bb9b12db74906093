/*
 * Declares a contract whose Model lists collected goods and order goods by unionId as Goods, while
 * View.list receives JXGoods, so the element type differs between model and view. The abstract
 * Presenter takes unionId, type, page and postion.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeItemContact {
    interface View extends BaseView {

        void list(BaseRespose<List<JXGoods>> bean);

    }

    public interface Model extends BaseModel {

        Observable<BaseRespose<List<Goods>>> listCollect(String unionId, Integer type, Integer postion);

        Observable<BaseRespose<List<Goods>>> listJDOrder(String unionId, Integer status, Integer page);


    }

    public abstract class Presenter extends BasePresenter<MimeItemContact.View, MimeItemContact.Model> {

        /**
         * type and postion are primitives here but boxed Integers in Model.listCollect.
         */
        public abstract void list(String unionId, int type, Integer page, int postion);

    }


}
