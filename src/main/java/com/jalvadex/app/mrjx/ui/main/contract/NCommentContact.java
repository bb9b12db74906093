/*
 * Declares the contract for a user's own comment list and for posting a comment.
 * Model.listMyComment pages MimeComment items with a boxed page and size, and Model.postComment
 * emits a ZhmComment. Presenter.postComment takes the same values as the Model's method plus a
 * trailing int position, with some of them under different names.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface NCommentContact {
    interface View extends BaseView {

        void listMyComment(BaseRespose<List<MimeComment>> bean);

        void postComment(BaseRespose<ZhmComment> bean, int position, Long page, Long size);

    }

    public interface Model extends BaseModel {

        Observable<BaseRespose<List<MimeComment>>> listMyComment(String token, Integer pageNo, Integer pageSize);

        /**
         * Nine positional arguments with adjacent Longs (shopSkuId, skuId, mappingCommentId, articleId). Swapping any
         * of them still compiles, so the order must be kept exactly.
         */
        Observable<BaseRespose<ZhmComment>> postComment(String token, int type, Long shopSkuId, Long skuId,
                                                        Long mappingCommentId, Long articleId, String content, Long selectedCommentId, Long parentReplyId);

    }

    public abstract class Presenter extends BasePresenter<NCommentContact.View, NCommentContact.Model> {

        /**
         * page and size are boxed and may be null, as in Model.listMyComment.
         */
        public abstract void listMyComment(String token, Integer page, Integer size);

        /**
         * Position by position, id lines up with shopSkuId, commentId with selectedCommentId and
         * replyId with parentReplyId in Model.postComment, and position has no Model counterpart.
         */
        public abstract void postComment(String token, int sourceType, Long id, Long skuId, Long mappingCommentId,
                                         Long articleId, String content, Long commentId, Long replyId, int position);

    }


}
