/*
 * Declares the model-view-presenter contract for fetching the users who liked an order, identified
 * by a mapping id. The Model returns an Observable of a wrapped User list, and the View receives
 * it together with a paging flag.
 */
package com.jalvadex.app.mrjx.ui.order.contact;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderZanContract {

    interface View extends BaseView {
        void likeOrder(boolean nexPage, BaseRespose<List<User>> base);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<User>>> likeOrder(String sessionId, Long mappingId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The presenter takes a login flag and a token, while the Model call takes only a session
         * id and the mapping id.
         */
        public abstract void likeOrder(boolean isLogin, String token, Long mappingId);
    }

}
