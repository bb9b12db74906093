/*
 * Contract for changing a user's name or avatar: the Model has one call for each, both returning
 * an Observable of BaseRespose<User>, while the Presenter has a single update taking an int type
 * and the View one update callback that also gets the icon URL.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface UserInfoContact {

    interface View extends BaseView {
        void update(BaseRespose<User> result,String iconUrl);
    }

    interface  Model extends BaseModel {
        Observable<BaseRespose<User>> name(String sessionId,String name);
        Observable<BaseRespose<User>> avator(String sessionId,String avator);
    }

    abstract class Presenter extends BasePresenter<UserInfoContact.View, UserInfoContact.Model> {
       public abstract void update(String sessionId,String iconUrl,int type);
    }
}
