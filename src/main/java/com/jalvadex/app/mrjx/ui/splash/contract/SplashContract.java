/*
 * Defines the view, model and presenter roles for device registration. The model's regDevice
 * returns an Observable of a BaseRespose with string data, the presenter's regDevice takes the
 * same five arguments to drive that call, and results come back to the screen through the view's
 * callbacks.
 */
package com.jalvadex.app.mrjx.ui.splash.contract;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {

        void regDevice(BaseRespose<String> regDevice);

        void regDeviceError(String code);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel {

        Observable<BaseRespose<String>> regDevice(Integer clientType, String sessionId, String channel, String deviceCode, String deviceUid);

    }

    //Presenter定义操作
    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void regDevice(Integer clientType, String sessionId, String channel, String deviceCode, String deviceUid);

    }


}
