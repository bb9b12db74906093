/*
 * Contract for the settings screen: the View receives results for logout, cache size, cache
 * clearing, version check, extra info and name or avatar changes, and the Model returns these as
 * Observables. The types differ in places: Model.checkApk yields BaseRespose<APKInfo> while
 * View.newVersion takes only a flag and a URL, and Presenter.checkApk needs a FragmentActivity.
 */
package com.jalvadex.app.mrjx.ui.setting.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface SettingContact {

    interface View extends BaseView {
        void logOut(String result);
        void getCacheSize(String cacheSize);
        void clearCache(String result);
        void newVersion(boolean isNew, String url);
        void extInfo(BaseRespose<ExtInfo> vo);

        /**
         * The avatar string is handed over alongside the User response; the Model has separate
         * name and avator calls, both returning BaseRespose<User>, while Presenter.update chooses
         * between them through an int type.
         */
        void update(BaseRespose<User> vo,String avator);
        void updateName(BaseRespose<String> repose);
    }

    interface  Model extends BaseModel {
        Observable<String> logOut(String token);
        Observable<String> getCacheSize(Context context);
        Observable<String> clearCache(Context context);
        Observable<BaseRespose<APKInfo>> checkApk();
        Observable<BaseRespose<ExtInfo>> extInfo(String token);

        Observable<BaseRespose<User>> name(String sessionId, String name);
        Observable<BaseRespose<User>> avator(String sessionId, String avator);
        Observable<BaseRespose<String>> updateName(String sessionId,String name);
    }

    abstract class Presenter extends BasePresenter<SettingContact.View, SettingContact.Model> {
       public abstract void logOut(String token);
       public abstract void getCacheSize(Context context);
       public abstract void clearCache(Context context);
       public abstract void checkApk(FragmentActivity activity);
       public abstract void extInfo(String token);

       public abstract void storeUser(String sessionId,int type);
       public abstract void updateName(String sessionId, String nickName);
       public abstract void update(String sessionId,String name,int type);
    }
}
