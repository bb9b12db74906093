/*
 * Defines the view, presenter and model contract for a paged SKU history. The presenter's list
 * takes a session id, a lastYMD value, a page number and a page size. The model returns the
 * history as an Observable, and the view receives the wrapped response in listSKU.
 */
package com.jalvadex.app.mrjx.ui.mime.contact;

import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ClickSKUContact {
    interface View extends BaseView {
        void listSKU(BaseRespose<List<HistorySku>> respose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void list(String sessionId, String lastYMD, int pageNo, Integer pageSize);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<HistorySku>>> skuHistory(String sessionId, String lastYMD, int pageNo, Integer pageSize);
    }
}
