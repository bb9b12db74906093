/*
 * Declares the View, Presenter and Model for a topic screen showing a topic's details, its items
 * and a paged list of ZhmGroup entries. Presenter methods return void and report through View
 * callbacks, and Model methods return RxJava Observables.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TopicContract {

    interface View extends BaseView {
        void listZhm(BaseRespose<List<ZhmGroup>> data);
        void initAppLayout(float overallScroll);

        void topicDetail(BaseRespose<TagKeyword> data);

        /**
         * Gets a bare list, like Model.listTopicItem, while topicDetail and listZhm keep the
         * BaseRespose wrapper.
         */
        void listTopicItem(List<TopicItemDesc> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter and Model listZhm have the same eleven parameters, including a second page
         * pair (page, pageSize). Keep both lists in step.
         */
        public abstract void listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int page, Integer pageSize);
        /**
         * topicDetail and listTopicItem take only an Integer id with no session, as their Model
         * calls do.
         */
        public abstract void topicDetail(Integer id);
        public abstract void listTopicItem(Integer id);
    }

    interface Model extends BaseModel {
        /**
         * loadTotal and pageNo are primitive ints. Every other id, count, name and flag is an
         * object and may be null.
         */
        Observable<BaseRespose<List<ZhmGroup>>> listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize);
        Observable<BaseRespose<TagKeyword>> topicDetail(Integer id);
        Observable<List<TopicItemDesc>> listTopicItem(Integer id);
    }
}
