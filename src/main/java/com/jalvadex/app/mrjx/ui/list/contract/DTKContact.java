/*
 * Declares the contract between the ztc list screen's view, model and presenter: a presenter call
 * passes the session and paging arguments to the matching Model call, and the Observable result
 * comes back through a View callback. Model.ztcListGoods feeds View.ztcList, while ztcPreview
 * appears only on the View side.
 */
package com.jalvadex.app.mrjx.ui.list.contract;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DTKContact {
    interface View extends BaseView {
        void ztcTabs(BaseRespose<List<ZtcTab>> respose);

        void ztcDetail(BaseRespose<ZtcTab> respose);

        void ztcList(BaseRespose<List<TBGoods>> respose);

        void ztcActInfo(BaseRespose<ZtcAct> respose);

        void ztcPreview(BaseRespose<List<ZtcPreview>> respose);
    }

    interface Model extends BaseModel {

        /**
         * Unlike the other Model calls, this one yields a raw String, so the presenter has to turn
         * it into the BaseRespose<List<ZtcTab>> that View.ztcTabs receives.
         */
        Observable<String> ztcTabs(String sessionId, Integer position,Integer actId,Boolean withGoods,int pageNo, Integer pageSize);

        Observable<BaseRespose<ZtcTab>> ztcDetail(String sessionId, Integer ztcId);

        Observable<BaseRespose<List<TBGoods>>> ztcListGoods(String sessionId, Integer ztcId, int pageNo, Integer pageSize);

        Observable<BaseRespose<ZtcAct>> ztcActInfo(String sessionId, Integer actId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ztcTabs(String sessionId, Integer position,Integer actId,Boolean withGoods,int pageNo, Integer pageSize);

        public abstract void ztcDetail(String sessionId, Integer ztcId);

        public abstract void ztcListGoods(String sessionId, Integer ztcId, int pageNo, Integer pageSize);

        public abstract void ztcActInfo(String sessionId, Integer actId);
    }
}
