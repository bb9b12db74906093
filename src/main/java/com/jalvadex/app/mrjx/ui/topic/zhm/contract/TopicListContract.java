/*
 * Defines the three roles of the topic list screen. The Model returns Observables of server
 * responses, for the topic groups and for a page of topics in one group. The Presenter exposes the
 * matching requests, and the View receives each finished BaseRespose through the callback of the
 * same name.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.contract;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TopicListContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<TagKeyword>>> listTopicByGroupId(Integer groupId, int page, Integer pageSize);

        Observable<BaseRespose<List<TagKeywordGroup>>> listTopicGroup(Boolean showAll);
    }

    interface View extends BaseView {
        void listTopicByGroupId(BaseRespose<List<TagKeyword>> resp);

        void listTopicGroup(BaseRespose<List<TagKeywordGroup>> resp);
    }

    abstract class Presenter extends BasePresenter<TopicListContract.View, TopicListContract.Model> {
        public abstract void listTopicByGroupId(Integer id, int page, Integer pageSize);

        public abstract void listTopicGroup(Boolean showAll);
    }
}
