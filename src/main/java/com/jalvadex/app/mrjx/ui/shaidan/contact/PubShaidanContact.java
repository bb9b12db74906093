/*
 * Defines the contract for publishing a Shaidan entry. The Model yields Observables for posting
 * the comment and for uploading a file, the Presenter subscribes to them, and the View receives
 * each result, failures included, as a response object.
 */
package com.jalvadex.app.mrjx.ui.shaidan.contact;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PubShaidanContact {
    interface Model extends BaseModel {
        Observable<BaseRespose<Object>> orderComment(String sessionId, Long mappingId, String content, String picUrls, String title, List<Integer> tagIds);
        Observable<BaseUpLoadRespose<String>> uploadFile(String fileName, String fileUrl);
    }

    interface View extends BaseView {

        void orderComment(BaseRespose<Object> respose);
        void uploadFile(BaseUpLoadRespose<String> respose);
        /**
         * Called while the app bar scrolls, with a progress capped at 1 and an ARGB colour blended
         * from that progress.
         */
        void initAppLayout(float progress,int colorintValue);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void orderComment(String sessionId, Long mappingId, String content, String picUrls, String title, List<Integer> tagIds);
        public abstract void uploadFile(String fileName, String fileUrl);
    }
}
