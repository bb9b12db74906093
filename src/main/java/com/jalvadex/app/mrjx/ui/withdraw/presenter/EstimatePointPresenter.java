/*
 * Drives three independent paged requests: income totals, monthly statistics and withdrawal
 * records. Each is bound to ON_DESTROY with AutoDispose. Each reports to the view method of the
 * same name on success and on error alike, though the shape of the error result differs per
 * request.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;
import com.jalvadex.app.mrjx.bean.vo.TotalPoint;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EstimatePointContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class EstimatePointPresenter extends EstimatePointContact.Presenter {


    @Override
    public void myIncomeInfo(String sessionId, Integer page, Integer pageSize) {
        // This model call emits a plain List<TotalPoint> with no BaseRespose wrapper, so there is
        // no code field to carry an error.
        mModel.myIncomeInfo(sessionId, page, pageSize)
                .to(AutoDispose.<List<TotalPoint>>autoDisposable(
                        AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<TotalPoint>>() {
                    @Override
                    protected void _onNext(List<TotalPoint> tBaseRespose) {
                        getView().myIncomeInfo(tBaseRespose);
                    }


                }, new RxThrowable() {

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Errors therefore reach the view as a null list, and the view's
                            // myIncomeInfo must accept null.
                            getView().myIncomeInfo(null);
                        }
                    }
                });
    }

    @Override
    public void monthStatistics(String sessionId, int pageNo, Integer pageSize) {
        mModel.monthStatistics(sessionId, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<MonthStatistics>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe((new RxSubscriber<BaseRespose<List<MonthStatistics>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<MonthStatistics>> tBaseRespose) {
                        // This success path skips the view call when no view is attached.
                        if (getView() != null) {
                            getView().monthStatistics(tBaseRespose);
                        }
                    }


                }), new RxThrowable() {

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Errors here use code "-10000" instead of the "-9999" used by the
                            // other presenters, and the raw BaseRespose carries no data type.
                            getView().monthStatistics(new BaseRespose("-10000", msg));
                        }
                    }
                });
    }

    @Override
    public void withdrawList(String sessionId, Integer pageNo, Integer pageSize) {
        mModel.withdrawList(sessionId, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<WXWithDraw>>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe((new RxSubscriber<BaseRespose<List<WXWithDraw>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<WXWithDraw>> tBaseRespose) {
                        // The response goes to the view as it came; any check of its code is left
                        // to the view.
                        getView().withdrawList(tBaseRespose);
                    }

                }), new RxThrowable() {

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Withdrawal errors also use code "-10000", built through the
                            // two-argument constructor.
                            getView().withdrawList(new BaseRespose<List<WXWithDraw>>("-10000", msg));
                        }
                    }
                });
    }
}
