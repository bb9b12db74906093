package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contract for the Zhm group list, keyword groups and topics.
 */
public interface ZhmCateContract {
    interface View extends BaseView {

        void listZhm(BaseRespose<List<ZhmGroup>> listZhm);

        void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> listGroup);

        void listTopic(BaseRespose<List<TagKeyword>> listKeyword);

    }

    public interface Model extends BaseModel {
        /**
         * Eleven positional arguments with runs of adjacent Integers and two adjacent Booleans.
         * Swapping them still compiles, so the order must be kept. loadTotal and pageNo are primitives,
         * and the rest may be null.
         */
        Observable<BaseRespose<List<ZhmGroup>>> listZhm(String sessionId, int loadTotal, Integer userId, Integer type,
                                                        Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<TagKeywordGroup>>> listKeywordByGroup();

        /**
         * withCategory and isFeatured are adjacent Booleans and must not be swapped. pageNo may be null.
         */
        Observable<BaseRespose<List<TagKeyword>>> listTopic(String sessionId, Boolean withCategory, Boolean isFeatured, Integer pageNo);

    }

    public abstract class Presenter extends BasePresenter<ZhmCateContract.View, ZhmCateContract.Model> {

        /**
         * Same order and types as Model.listZhm, so arguments can be passed straight through.
         */
        public abstract void listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount,
                                     Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize);

        public abstract void listKeywordByGroup();

        public abstract void listTopic(String sessionId, Boolean withCategory, Boolean isFeatured, Integer pageNo);

    }

}
