/*
 * Contract joining view, model and presenter for fetching an OAuth channel: the presenter takes a
 * session id and code, the model also needs a mobile number, and the view receives the response.
 */
package com.jalvadex.app.mrjx.ui.webview.contact;

import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.OAuthChannel;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

public interface JTAliBrowserContact {
    interface Model extends BaseModel {
        Observable<BaseRespGoods<OAuthChannel>> channel(String sessionId, String code,String mobile);
    }

    interface View extends BaseView {
        void channel(BaseRespGoods<OAuthChannel> resp);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void channel(String sessionId, String code);
    }
}
