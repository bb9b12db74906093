package com.jalvadex.app.mrjx.ui.main.contract;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contract for the PDDGoods search list.
 */
public interface PDDContract {
    interface View extends BaseView {

        /**
         * type is returned with the data so the view can tell which list the result belongs to.
         */
        void list(BaseRespose<List<PDDGoods>> bean, int type);

    }

    public interface Model extends BaseModel {

        /**
         * sort is a String here but an Integer in Presenter.listPDD, so the presenter converts the
         * argument set.
         */
        Observable<BaseRespose<List<PDDGoods>>> listPDD(String sessionId, Integer catId, Integer channelType, Integer activityTag,
                                                        String goodsSign, String listId, int pageNo, Integer pageSize);

    }

    public abstract class Presenter extends BasePresenter<PDDContract.View, PDDContract.Model> {

        /**
         * The arguments differ from Model.listPDD (for example, categoryId, isZhm and isTmall do
         * not appear there), so this method maps them.
         */
        abstract public void listPDD(Activity act, String content, Integer page, Integer sort, Integer categoryId,
                String isZhm, String isTmall, int postion, Integer hasCoupon);

    }


}
