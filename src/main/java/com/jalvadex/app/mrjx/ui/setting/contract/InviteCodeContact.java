/*
 * Contract for binding an invite code: Model.bindInviteCode returns an Observable of a raw
 * BaseRespose, the same raw type View.bindInviteCode accepts, so no payload type is fixed here.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface InviteCodeContact {

    interface View extends BaseView {
        void bindInviteCode(BaseRespose result);
    }

    interface  Model extends BaseModel {
        Observable<BaseRespose> bindInviteCode(String token,String inviteCode);
    }

    abstract class Presenter extends BasePresenter<InviteCodeContact.View, InviteCodeContact.Model> {

        public abstract void bindInviteCode(String token,String inviteCode);
    }
}
