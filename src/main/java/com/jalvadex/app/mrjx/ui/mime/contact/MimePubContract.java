/*
 * Defines the contract behind a tabbed screen. The view's listTab receives plain title strings
 * with no response wrapper. The presenter offers a no-argument listTab and an overload with
 * session, user, type and paging arguments. The model returns Zhm articles from listArticle and
 * Shaidan comments from listMyComment, both as Observables of wrapped lists.
 */
package com.jalvadex.app.mrjx.ui.mime.contact;

import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimePubContract {
    interface View extends BaseView {
        void listTab(List<String> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listTab();

        public abstract void listTab(String sessionId, Long userId, Integer type, int pageNo, int pageSize);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Zhm>>> listArticle(String sessionId, Long userId, Integer type,
                                                       int pageNo, int pageSize);

        Observable<BaseRespose<List<Shaidan>>> listMyComment(String sessionId, int pageNo, int pageSize);
    }
}
