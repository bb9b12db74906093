/*
 * Requests one page of missions for a lottery and sends a mission id with its lottery id to the
 * model's accomplished call, passing each result to the matching view method. Both subscriptions
 * are bound to the lifecycle and disposed at ON_DESTROY, and each view call is skipped when
 * getView() returns null. A failed mission list reaches the view as null rather than as a wrapped
 * error response.
 */
package com.jalvadex.app.mrjx.ui.luck.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckMoreCardContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class JoinMoreCardPresenter extends LuckMoreCardContact.Presenter {

    @Override
    public void todayMissions(String token, Long lotteryId, int pageNo, int pageSize) {
        // pageNo and pageSize pass straight to the model, so the caller tracks which page comes
        // next.
        mModel.todayMissions(token, lotteryId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Mission>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Mission>> respose) {
                        if (getView()!=null){
                            // The response goes to the view as received from the model.
                            getView().todayMissions(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView()!=null) {
                            // On failure the view gets null, so its todayMissions must accept a
                            // null argument as well as a response with a failing code.
                            getView().todayMissions(null);
                        }
                    }
                });
    }

    @Override
    public void accomplished(String token, Long missionId, Long lotteryId) {
        // missionId and lotteryId are sent together, and the returned AccomplishedMission response
        // goes to the view's accomplished method.
        mModel.accomplished(token, missionId, lotteryId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<AccomplishedMission>>() {
                    @Override
                    protected void _onNext(BaseRespose<AccomplishedMission> respose) {
                        if (getView()!=null){
                            getView().accomplished(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

}
