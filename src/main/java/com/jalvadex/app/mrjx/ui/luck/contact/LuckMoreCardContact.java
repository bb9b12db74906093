/*
 * Declares the MVP contract for a lottery's missions for the day. The Presenter pages through
 * today's missions for a lottery and reports a finished mission, and the Model returns each
 * request as an RxJava Observable. The View receives the mission list in todayMissions and the
 * completion result in accomplished.
 */
package com.jalvadex.app.mrjx.ui.luck.contact;

import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LuckMoreCardContact {
    interface View extends BaseView {

        void todayMissions(BaseRespose<List<Mission>> respose);

        //已完成任务
        void accomplished(BaseRespose<AccomplishedMission> respose);

    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Mission>>> todayMissions(String token, Long lotteryId, int page, int size);

        /**
         * Both ids are boxed Longs, so the type allows null for either of them.
         */
        Observable<BaseRespose<AccomplishedMission>> accomplished(String token, Long missionId, Long lotteryId);
    }

    abstract class Presenter extends BasePresenter<LuckMoreCardContact.View, LuckMoreCardContact.Model> {

        public abstract void todayMissions(String userToken, Long lotteryId, int pager, int pageSize);

        public abstract void accomplished(String userToken, Long missionId, Long lotteryId);

    }

}
