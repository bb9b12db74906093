/*
 * Declares the push-notice screen's MVP contract, tied together by BasePresenter: the Model
 * supplies paged push notices, a locally built date list and article details as Observables, and
 * the View receives the notice page and the dates.
 */
package com.jalvadex.app.mrjx.ui.notice.contract;

import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NoticePushContact {
    interface View extends BaseView {
        void loginFailed();
        void listDate(List<NoticeDate> dates);
        void listNotice(BaseRespose<List<NoticePush>> listBaseRespose);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<NoticePush>>> listNotice(String sessionId, int pageNo,Integer pageSize);
        /**
         * Takes no session or paging arguments, unlike the other Model calls.
         */
        Observable<List<NoticeDate>> listDate();
        Observable<BaseRespose<Zhm>> articleDetail(String sessionId, Long id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listNotice(String sessionId, int page,Integer pageSize);
        public abstract void listDate();
    }

}
