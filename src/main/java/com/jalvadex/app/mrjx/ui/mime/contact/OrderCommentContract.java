/*
 * Defines the contract for the current user's shaidan comment list, paged by page number and size.
 * MimeShaidanFragment implements the View and receives each page in listMyComment. The presenter's
 * page size is an Integer, while the model takes an int.
 */
package com.jalvadex.app.mrjx.ui.mime.contact;

import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderCommentContract {
    interface View extends BaseView {
        void listMyComment(BaseRespose<List<Shaidan>> respose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listMyComment(String sessionId, int pageNo, Integer pageSize);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Shaidan>>> listMyComment(String sessionId, int pageNo, int pageSize);
    }
}
