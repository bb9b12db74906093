/*
 * MVP contract with three separate requests for one screen: income info, paged monthly statistics
 * and a paged withdrawal list. Each Presenter method mirrors the Model method of the same name and
 * arguments. Its result goes to the View method of the same name.
 */
package com.jalvadex.app.mrjx.ui.withdraw.contract;

import com.jalvadex.app.mrjx.bean.svo.MonthStatistics;
import com.jalvadex.app.mrjx.bean.vo.TotalPoint;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface EstimatePointContact {
    interface View extends BaseView {
        void myIncomeInfo(List<TotalPoint> obj);
        void monthStatistics(BaseRespose<List<MonthStatistics>> obj);
        void withdrawList(BaseRespose<List<WXWithDraw>> obj);
    }

    interface Model extends BaseModel {
        /**
         * Unlike the other two requests, this Observable emits the list directly instead of
         * wrapping it in BaseRespose, and its page arguments are boxed Integers.
         */
        Observable<List<TotalPoint>> myIncomeInfo(String sessionId,Integer page, Integer pageSize);
        Observable<BaseRespose<List<MonthStatistics>>> monthStatistics(String sessionId,int pageNo,Integer pageSize);

        Observable<BaseRespose<List<WXWithDraw>>> withdrawList(String sessionId, Integer pageNo, Integer pageSize);
    }

    abstract class Presenter extends BasePresenter<EstimatePointContact.View, EstimatePointContact.Model> {
        public abstract void myIncomeInfo(String sessionId,Integer page, Integer pageSize);
        public abstract void monthStatistics(String sessionId,int pageNo, Integer pageSize);
        public abstract void withdrawList(String sessionId, Integer pageNo, Integer pageSize);
    }
}
