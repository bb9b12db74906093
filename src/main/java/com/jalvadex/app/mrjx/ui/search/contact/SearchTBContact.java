/*
 * Contract for TB goods search and a guess list. The model searches by keyword through searchTitle
 * or by a content string through searchLink, and loads guesses through listTBGuess, all as
 * BaseRespose of TBGoods. The view takes results through list and guesses through listTBGuess,
 * which also carries an int total.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchTBContact {

    interface View extends BaseView {
        void list(BaseRespose<List<TBGoods>> goods);

        void listTBGuess(BaseRespose<List<TBGoods>> base, int total);
    }

    interface Model extends BaseModel {
        /**
         * Adds deviceType and deviceValue to the presenter's parameter list; the presenter never receives them.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue, Boolean isTmall,
                Boolean hasCoupon, Boolean needFreeShipment, Integer sortType, String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize);

        /**
         * None of the presenter's methods takes a content string for this call.
         */
        Observable<BaseRespose<List<TBGoods>>> searchLink(String sessionId, String content, int page, Integer pageSize);

        /**
         * Same signature as SearchAllContact.Model.listTBGuess.
         */
        Observable<BaseRespose<List<TBGoods>>> listTBGuess(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue,
                String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void search(String sessionId, String keyword, Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType,
                String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize);

        /**
         * This searchTitle takes no sessionId and adds isFree, upHot and cat, which the model's
         * searchTitle lacks. By contrast, search carries the rest of the model's searchTitle
         * parameters in the same order.
         */
        public abstract void searchTitle(String keyword, String sort, Boolean isFree, Boolean isTmall, Boolean hasCoupon, Integer upHot,
                String cat, Double startPrice, Double endPrice, int pageNo, Integer pageSize);

        /**
         * It takes an Activity and no item or device fields, so the implementation supplies those
         * for the model's listTBGuess.
         */
        public abstract void listTBGuess(Activity activity, String sessionId, Integer type, Boolean withLijin, int pageNo, Integer pageSize);
    }
}
