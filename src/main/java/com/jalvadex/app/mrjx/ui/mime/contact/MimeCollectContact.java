/*
 * Defines the contract for a list of collected goods. The view receives the wrapped Goods list in
 * listCollect. The presenter's list takes a session id, an int type and a page size, while the
 * model's listCollect takes a session id, a page and a page size.
 */
package com.jalvadex.app.mrjx.ui.mime.contact;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeCollectContact {
    interface View extends BaseView {
        void listCollect(BaseRespose<List<Goods>> respose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void list(String sessionId, int type, Integer pageSize);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Goods>>> listCollect(String sessionId, Integer page, Integer pageSize);
    }
}
