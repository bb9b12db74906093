/*
 * Declares the model, view and presenter roles for a screen that combines cards, user info, point
 * records and e-card exchange. Each model call returns an Observable, and the view has one
 * callback per call that takes the same response type. The presenter's abstract methods take the
 * same arguments as the model's. initUINET differs: the presenter takes only a page number and
 * session, while the view receives three responses at once: user info, the exchangeable list and
 * the card list.
 */
package com.jalvadex.app.mrjx.ui.mime.contract;

import com.jalvadex.app.mrjx.net.rsp.RspECardExchanged;
import com.jalvadex.app.mrjx.net.rsp.RspEcardExchange;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface JFContract {

    interface Model extends BaseModel {
        Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer pageNo, String sessionId);

        Observable<BaseRespose<UserInfo>> getInfo(String sessionId);

        /**
         * Unlike the other calls, point records come back as a plain String rather than a
         * BaseRespose, and the view's pointRecord takes that String as it is.
         */
        Observable<String> pointRecord(int pageNo, int pageSize, String session);

        Observable<BaseRespose<List<RspEcardExchange>>> ecardExchangeableList(String session);

        Observable<BaseRespose<RspECardExchanged>> ecardExchange(String ecardId, Double face);

    }

    interface View extends BaseView {
        void listJDecard(BaseRespose<List<RspJCard>> jCards);

        void getInfo(BaseRespose<UserInfo> info);

        void pointRecord(String string);

        void ecardExchangeableList(BaseRespose<List<RspEcardExchange>> respose);

        void ecardExchange(BaseRespose<RspECardExchanged> respose);

        void initUINET(BaseRespose<UserInfo> info, BaseRespose<List<RspEcardExchange>> respose, BaseRespose<List<RspJCard>> jCards);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listJDecard(Integer pageNo, String sessionId);

        public abstract void getInfo(String sessionId);

        public abstract void pointRecord(int pageNo, int pageSize, String session);

        public abstract void ecardExchangeableList(String session);

        public abstract void ecardExchange(String ecardId, Double face);

        public abstract void initUINET(Integer pageNo, String sessionId);
    }

}
