/*
 * Declares the three parts of an article detail screen: a View that gets results, an abstract
 * Presenter bound to this View and Model through the BasePresenter type parameters, and a Model
 * whose calls return RxJava Observables. Presenter methods return void, so results come back
 * through View callbacks rather than return values. Presenter and Model methods share names,
 * except that the View callback for clickArticleItem is clickItem.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ArticleContract {

    interface View extends BaseView {
        void articleDetail(String articleId, Zhm data);
        void likeArticle(BaseRespose result, Long articleId);
        void clickItem(BaseRespose result);
        void initAppLayout(float overallScroll);

        /**
         * Unlike likeArticle and clickItem, this callback gets the bare list rather than a
         * BaseRespose, along with the page number.
         */
        void listComment(List<ZhmComment> result, int page);

        void postComment(BaseRespose<ZhmComment> result);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void articleDetail(String sessionId, Long articleId);

        public abstract void likeArticle(String sessionId, Long articleId);

        public abstract void clickArticleItem(String sessionId, String itemId);

        /**
         * These nine parameters match Model.listComment type for type and in the same order. There
         * the last two are pageNo and pageSize.
         */
        public abstract void listComment(String sessionId, int objType,
                                         Long shopSkuId, Long skuId,
                                         Long commentId, Long articleId, Integer subTotal, Integer pageNo, Integer page);

        /**
         * Types and order match Model.postComment exactly. The int is named type here and
         * toObjType there.
         */
        public abstract void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);

    }

    interface Model extends BaseModel {
        /**
         * Model calls take a token in the first position, where the Presenter methods take a
         * sessionId.
         */
        Observable<BaseRespose<Zhm>> articleDetail(String token, Long articleId);

        Observable<BaseRespose> likeArticle(String token, Long articleId);

        Observable<BaseRespose> clickArticleItem(String token, String itemId);

        Observable<BaseRespose<List<ZhmComment>>> listComment(String token, int objType, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize);

        Observable<BaseRespose<ZhmComment>> postComment(String token, int toObjType, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);
    }
}
