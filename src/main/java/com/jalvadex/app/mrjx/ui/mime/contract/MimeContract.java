/*
 * Declares the model, view and presenter roles for a profile screen. It fetches a card page, the
 * user's info and a paged listInvitatory of UserInfo. Each fetch is an Observable of a wrapped
 * response, and the view has a callback of the same shape for each one.
 */
package com.jalvadex.app.mrjx.ui.mime.contract;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface MimeContract {

    interface Model extends BaseModel {
        Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer pageNo, String sessionId);

        Observable<BaseRespose<UserInfo>> getInfo(String sessionId);

        Observable<BaseRespose<List<UserInfo>>> listInvitatory(Integer pageNo, String sessionId);
    }

    interface View extends BaseView {
        void listJDecard(BaseRespose<List<RspJCard>> jCards);

        void getInfo(BaseRespose<UserInfo> info);

        void listInvitatory(BaseRespose<List<UserInfo>> respose);

        void getMimeInfo(BaseRespose<UserInfo> info, BaseRespose<List<UserInfo>> listBaseRespose);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listJDecard(Integer pageNo, String sessionId);

        public abstract void getInfo(String sessionId);

        public abstract void listInvitatory(Integer pageNo, String sessionId);

        /**
         * getMimeInfo takes the paging and session arguments of listInvitatory. The view's
         * getMimeInfo receives two responses together: the user-info response and the
         * listInvitatory response.
         */
        public abstract void getMimeInfo(Integer pageNo, String sessionId);
    }

}
