/*
 * Declares the model, view and presenter roles for a comment screen that lists, likes, posts and
 * deletes comments and loads comment details and replies. Each operation appears under the same
 * name in all three roles. The presenter variants mostly add an int position, and the matching
 * view callbacks receive that position back with the response. That lets a result be tied to the
 * list row that started the request.
 */
package com.jalvadex.app.mrjx.ui.comment.contact;

import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ACommentContract {
    interface Model extends BaseModel {
        /**
         * Ids are boxed Longs and paging values are boxed Integers, so callers may pass null for
         * any of them; only type is a primitive.
         */
        Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long shopSkuId, Long skuId,
                Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize);
        Observable<BaseRespose> likeComment(String sessionId, Long commentId);
        Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long shopSkuId, Long skuId,
                Long mappingCommentId, Long articleId, String content, Long commentId, Long reply);
        Observable<BaseRespose> deleteComment(String sessionId, int type, Long targetId);
        /**
         * Unlike the list, like, post and delete calls, detailComment and listReply take no
         * sessionId.
         */
        Observable<BaseRespose<ZhmComment>> detailComment(Long commentId, Integer subTotal);

        Observable<BaseRespose<List<ZhmComment>>> listReply(Long commentId, Integer pageNo, Integer pageSize);
    }

    interface View extends BaseView {

        void listComment(BaseRespose<List<ZhmComment>> comments);

        /**
         * Carries a likeUserId alongside the response, which the model's likeComment does not
         * return.
         */
        void likeComment(BaseRespose res, Long likeUserId);

        void postComment(BaseRespose<ZhmComment> comment, int position, Long likeUserId, Long replyId);

        void deleteComment(BaseRespose comment, int position, Long replyId, Long keepCommentId);

        void detailComment(BaseRespose<ZhmComment> comments, int position);

        /**
         * Receives the bare reply list rather than a BaseRespose, plus the paging direction and
         * page number that were requested.
         */
        void listReply(List<ZhmComment> comments, int position, boolean isPageUp, int pageNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId,
                Integer subTotal, Integer pageNo, Integer pageSize);

        public abstract void likeComment(String sessionId, Long commentId);

        /**
         * The reply target is named parentReplyId here and reply in Model.postComment.
         */
        public abstract void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId,
                Long articleId, String content, Long commentId, Long parentReplyId, int position);

        /**
         * Differs from Model.deleteComment, which takes a type and a single targetId instead of a
         * commentId and a replyId.
         */
        public abstract void deleteComment(String sessionId, int position, Long commentId, Long replyId);

        public abstract void detailComment(Long commentId, Integer subTotal, int position);

        public abstract void listReply(Long commentId, Integer pageNo, Integer pageSize, int position);
    }
}
