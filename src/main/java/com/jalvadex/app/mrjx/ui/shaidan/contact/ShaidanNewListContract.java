/*
 * Defines the contract for loading the Shaidan entries of one article page by page. The Presenter
 * calls Model.listByArticleId, which yields an Observable, and hands the response, or an error
 * turned into one, to View.listByArticleId.
 */
package com.jalvadex.app.mrjx.ui.shaidan.contact;

import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ShaidanNewListContract {
    interface Model  extends BaseModel {
        Observable<BaseRespose<List<Shaidan>>> listByArticleId(String sessionId, Long articleId, int page, Integer pageSize);
    }

    interface View extends BaseView {
        void listByArticleId(BaseRespose<List<Shaidan>> respose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listByArticleId(String sessionId, Long articleId, int page, Integer pageSize);
   }
}
