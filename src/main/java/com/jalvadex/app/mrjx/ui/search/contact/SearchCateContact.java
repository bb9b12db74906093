/*
 * Contract for loading a category list. The presenter's only method, cate, takes an int type. The
 * model offers one Observable per platform: pddcate, jdcate and tbcate. The view receives a list
 * through cates.
 */
package com.jalvadex.app.mrjx.ui.search.contact;

import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchCateContact {

    interface View extends BaseView {
        void cates(List<ListCategorys> categorys);
    }

    interface Model extends BaseModel {
        Observable<List<ListCategorys>> pddcate();

        Observable<List<ListCategorys>> jdcate(String sessionId, Boolean isRecommend);

        Observable<List<ListCategorys>> tbcate();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void cate(int type);
    }
}
