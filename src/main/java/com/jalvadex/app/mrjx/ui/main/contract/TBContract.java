/*
 * Declares a contract for paging TBGoods lists. Model.listTB takes ten arguments, including item
 * ids, device type, value and encrypt strings, a boxed type and withLijin, a required int page and
 * a boxed size. The Presenter takes only an Activity, a session id, an Integer named keyword,
 * withLijin and paging. The View receives the response with an int type.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TBContract {
    interface View extends BaseView {

        void list(BaseRespose<List<TBGoods>> bean, int type);

    }

    public interface Model extends BaseModel {

        /**
         * Six String parameters sit side by side, so a swapped pair still compiles and the order
         * must be kept.
         */
        Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId, String itemId, String tbItemSign, String deviceType,
                                                      String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin,
                                                      int pageNo, Integer pageSize);

    }

    public abstract class Presenter extends BasePresenter<TBContract.View, TBContract.Model> {

        /**
         * Takes far fewer arguments than Model.listTB, so the presenter derives the rest from act
         * and keyword.
         */
        abstract public void listTB(Activity act, String sessionId, Integer keyword, Boolean withLijin,
                int pageNo, Integer pageSize);

    }


}
