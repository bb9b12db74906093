package com.jalvadex.app.mrjx.ui.search.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchAllContact {

    interface View extends BaseView {
        void list(BaseRespose<List<WholeSearch>> tbGoods);

        void listTBGuess(BaseRespose<List<TBGoods>> base, int pN);
    }

    interface Model extends BaseModel {
        /**
         * Boxed parameters such as sortType and couponOnly may be passed as null; pageNo is a
         * primitive int and always carries a value.
         */
        Observable<BaseRespose<List<WholeSearch>>> wholeSearch(String sessionId, String keyword, Integer sortType, String sort, Boolean couponOnly, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<TBGoods>>> listTBGuess(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue,
                                                           String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void search(String sessionId, String keyword, Integer sortType, String sort,
                Boolean couponOnly, int pageNo, Integer pageSize);

        /**
         * Takes an Activity and a session id where the model takes seven string and paging fields,
         * so the implementation must supply the rest.
         */
        public abstract void listTBGuess(Activity context, String sessionId, Integer type,
                Boolean withLijin, int pageNo, Integer pageSize);
    }
}
