/*
 * Declares the three roles of an MVP screen for the activity-id and link requests: the Model
 * returns Observables of wrapped responses, the Presenter exposes the matching triggers, and the
 * View receives each finished response.
 */
package com.jalvadex.app.mrjx.ui.wm.contract;

import com.jalvadex.app.mrjx.bean.svo.WMCommId;
import com.jalvadex.app.mrjx.bean.svo.WMLink;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface WMContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void wmActId();

        public abstract void wmLink(String sessionId, String actId, int type);
    }

    interface View extends BaseView {
        /**
         * Gets the full response wrapper rather than its data alone, leaving code and error
         * handling to the View.
         */
        void wmActId(BaseRespose<WMCommId> bean);

        void wmLink(BaseRespose<WMLink> bean);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<WMCommId>> wmActId();

        Observable<BaseRespose<WMLink>> wmLink(String sessionId, String actId, int linkType);
    }
}
