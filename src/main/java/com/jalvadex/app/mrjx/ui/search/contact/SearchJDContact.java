/*
 * Contract for JD goods search and a guess list. The presenter's search takes filter, price range,
 * sort and paging values. The model offers searchV3, searchV3Append (which adds cid2 and cid3) and
 * listJDGuess. The view receives search results through list and guess results through
 * listJDGuess.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchJDContact {

    interface View extends BaseView {
        /**
         * Both callbacks take the same BaseRespose of Goods, so the callback that is called is
         * what tells a search result from a guess result.
         */
        void list(BaseRespose<List<Goods>> goods);

        void listJDGuess(BaseRespose<List<Goods>> goods);
    }

    interface Model extends BaseModel {
        /**
         * searchV3 takes isFilterCoupon as Boolean, searchV3Append as Integer; the presenter only has
         * the Integer form, so the implementation converts for searchV3.
         */
        Observable<BaseRespose<List<Goods>>> searchV3(String sessionId, String keyword, String owner, Integer cid1, Boolean isFilterCoupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<Goods>>> searchV3Append(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3, Boolean isFilterCoupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize);

        /**
         * listJDGuess needs userType, a userId string and a pageNo. The presenter's listGuess
         * takes an Activity, a type and a page size but no user id or page number, so its
         * implementation has to provide those.
         */
        Observable<BaseRespose<List<Goods>>> listJDGuess(String sessionId, int userType, String userId, int pageNo, Integer pageSize);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * Parameters cover both model searches plus isApp, which neither model call takes.
         */
        public abstract void search(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3,
                                    Boolean isFilterCoupon, Integer type, String sortRole, Double priceFrom, Double priceTo, boolean isApp,
                                    int pageNo, Integer pageSize);

        public abstract void listGuess(Activity act, String sessionId, int type, Integer pageSize);
    }
}
