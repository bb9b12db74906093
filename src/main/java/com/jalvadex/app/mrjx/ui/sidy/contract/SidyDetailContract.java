/*
 * Groups the MVP contract for the subsidy detail screen. View callbacks receive server replies
 * wrapped in BaseRespose, and each Model method returns an RxJava Observable of the same wrapped
 * type. The abstract Presenter, bound to both through BasePresenter's generics, declares the
 * actions that connect them. Calls tied to a user take a sessionId string, while the category and
 * time-frame listings take none.
 */
package com.jalvadex.app.mrjx.ui.sidy.contract;

import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SidyDetailContract {

    interface View extends BaseView {

        void signin(BaseRespose<SigninInfo> baseRespose);

        void signinInfo(BaseRespose<SigninInfo> baseRespose);

        void receive(BaseRespose<ReceiveSubsidy> baseRespose);

        void listTbkMaterialId(BaseRespose<List<ListCategorys>> baseRespose);

        void listTimeFrame(BaseRespose<TimeFrameConfig> baseRespose);

        /**
         * Shares the TimeFrameConfig payload with listTimeFrame, though the Model declares only
         * listTimeFrame.
         */
        void checkTimeFrame(BaseRespose<TimeFrameConfig> baseRespose);

        void frameInfo(BaseRespose<FrameInfo> baseRespose);

        /**
         * Unlike the other callbacks, this one gets a plain count rather than a server reply.
         */
        void remainTimes(int timesLeft);

        /**
         * Receives a dimension already converted to pixels, as a float.
         */
        void initAppLayout(float dimenPixel);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<SigninInfo>> signin(String sessionId);

        Observable<BaseRespose<SigninInfo>> signinInfo(String sessionId);

        Observable<BaseRespose<ReceiveSubsidy>> receive(String sessionId);

        /**
         * Takes no session id, so the category list does not depend on the signed-in user.
         */
        Observable<BaseRespose<List<ListCategorys>>> listTbkMaterialId();

        Observable<BaseRespose<TimeFrameConfig>> listTimeFrame();

        Observable<BaseRespose<FrameInfo>> frameInfo(String sessionId);

    }

    /**
     * Declares more actions than the Model has methods, so an implementation must build sign and
     * checkTimeFrame from the Model calls or other sources.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * sign, checkTimeFrame and frameInfo have no one-to-one Model counterpart beyond what is
         * shown.
         */
        public abstract void signin(String sessionId);

        public abstract void signinInfo(String sessionId);

        public abstract void listTbkMaterialId();

        public abstract void sign(String sessionId);

        public abstract void receive(String sessionId);

        public abstract void listTimeFrame();

        public abstract void checkTimeFrame(String sessionId);

        public abstract void frameInfo(String sessionId);
    }
}
