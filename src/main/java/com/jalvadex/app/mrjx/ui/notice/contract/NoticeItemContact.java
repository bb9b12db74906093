/*
 * Declares the notice-item screen's MVP contract, tied together by BasePresenter: the Presenter
 * calls Model methods that return RxJava Observables of BaseRespose results and passes those
 * results to the matching View callbacks. Listing notices, posting a comment and marking a notice
 * read each appear once on all three layers.
 */
package com.jalvadex.app.mrjx.ui.notice.contract;

import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NoticeItemContact {
    interface View extends BaseView {
        void loginFailed();
        void listNotice(BaseRespose<List<Notice>> listBaseRespose);
        /**
         * Along with the response the View gets a list position and two ids, so it can relate the
         * new comment to an item in its list.
         */
        void postComment(BaseRespose<ZhmComment> listBaseRespose,int pos,Long refId,Long parentId);
        void setReadBy(BaseRespose listBaseRespose, Notice noticePush,int itemType);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<Notice>>> listNotice(String sessionId, int pType,Integer pageNo,Integer pageSize);
        Observable<BaseRespose<ZhmComment>> postComment(String sessionId,int refType,Long shopSkuId,Long skuId,Long mappingCommentId,Long toArticleId,String content,Long commentId,Long replyId);
        Observable<BaseRespose> setReadBy(String sessionId,String readBy,Long msgId,Integer pType);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listNotice(String sessionId, int pType,Integer pageNo,Integer pageSize);
        /**
         * position is not passed to the Model's postComment; only the View callback carries a list
         * position back.
         */
        public abstract void postComment(String sessionId,int type,Long shopSkuId,Long skuId,Long mappingCommentId,Long toArticleId,String content,Long commentId,Long parentReplyId,int position);
        public abstract void setReadBy(String sessionId, Notice notice,int position,Integer pType);
    }

}
