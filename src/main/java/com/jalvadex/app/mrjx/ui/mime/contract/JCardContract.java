/*
 * Declares the model, view and presenter roles for a paged card list. The model returns one page,
 * chosen by page number and session, as an Observable of a wrapped list. The view and presenter
 * each declare a method of the same name that takes that wrapped list or those arguments.
 */
package com.jalvadex.app.mrjx.ui.mime.contract;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface JCardContract {

    interface Model extends BaseModel {
        Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer pageNo, String sessionId);
    }

    interface View extends BaseView {
        void listJDecard(BaseRespose<List<RspJCard>> jCards);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listJDecard(Integer pageNo, String sessionId);
    }

}
