/*
 * Declares the model, presenter and view roles for the topic picker. The model returns observables
 * of TagKeyword list responses, the presenter subscribes to them, and the view receives search
 * results through keywords and paged listings through listTopics.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.contract;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ChooseTopicContract {

    interface View extends BaseView {
        /**
         * response may be null when the search text was cleared or the debounced search stream
         * failed.
         */
        void keywords(String keyword, BaseRespose<List<TagKeyword>> response);
        void listTopics(BaseRespose<List<TagKeyword>> response);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<TagKeyword>>> searchTopics(String sessionId, String keyword);
        Observable<BaseRespose<List<TagKeyword>>> listTopics(String sessionId, Boolean withCategory, Boolean isFeatured, int page, Integer pageSize);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void searchTopics(String sessionId, String keyword);
        public abstract void listTopics(String sessionId, Boolean withCategory, Boolean isFeatured, int page, Integer pageSize);
    }
}
