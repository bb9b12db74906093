/*
 * Declares a contract for marking notices read and reading the unread count. Model.setReadBy emits
 * a raw BaseRespose and Model.unReadCount a bare UnReadCount, matching the two View callbacks,
 * while the Presenter exposes setReadBy only.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface NoticeContact {
    interface View extends BaseView {

        void unReadCount(UnReadCount bean);

        void setReadBy(BaseRespose response);

    }

    public interface Model extends BaseModel {
        /**
         * msgId and pType are boxed, so either may be null.
         */
        Observable<BaseRespose> setReadBy(String token, String readBy, Long msgId, Integer pType);

        Observable<UnReadCount> unReadCount(String token);
    }

    public abstract class Presenter extends BasePresenter<NoticeContact.View, NoticeContact.Model> {

        public abstract void setReadBy(String token, String readBy, Long id, Integer type);

    }


}
