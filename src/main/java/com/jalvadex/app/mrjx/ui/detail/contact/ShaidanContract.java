/*
 * Declares the View, Presenter and Model for a Shaidan detail screen with related goods lists, JD
 * comments, likes and a comment thread. Presenter methods return void and feed View callbacks, and
 * every Model method returns an RxJava Observable. The Presenter's methods do not map one to one
 * onto the Model's. One shaidanDetail call sits against two Model lookups, shaidanBymId and
 * shaidanBymcId, and one listCategory against three differently shaped category lists. listComment
 * appears in the View and the Model but not in the Presenter.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ShaidanContract {

    interface View extends BaseView {
        void shaidanDetail(BaseRespose<Shaidan> data, boolean tb);
        void listCategory(BaseRespose<List<JTSKU>> data);
        void listJDComment(JDCommentInfo data);
        void commentLike(BaseRespose data);
        void postComment(BaseRespose<ZhmComment> result);
        void listComment(List<ZhmComment> result, int page);

        void initAppLayout(float overallScroll);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * View.shaidanDetail takes the same withNet flag alongside the response.
         */
        public abstract void shaidanDetail(String sessionId, Long mappingId, Long commentId, boolean withNet);
        /**
         * Takes a whole Shaidan and a listId. Of the three Model list calls, only listPddCategory
         * has a listId parameter.
         */
        public abstract void listCategory(String sessionId, Shaidan shaidan, String listId, int page, Integer pageSize);
        /**
         * Needs no session and matches Model.jtSkuComments parameter for parameter.
         */
        public abstract void listJDComment(String skuId, int page, int pageSize);
        /**
         * The Model method with the same parameter types is named shaidanLike, not commentLike.
         */
        public abstract void commentLike(String sessionId, Long mappingCommentId);
        /**
         * The nine parameter types and their order match Model.postComment. The third is named id
         * here and uid in the Model.
         */
        public abstract void postComment(String sessionId, int type, Long id, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);

    }

    interface Model extends BaseModel {
        Observable<BaseRespose<Shaidan>> shaidanBymId(String sessionId, Long mappingId);
        Observable<BaseRespose<Shaidan>> shaidanBymcId(String sessionId, Long mappingCommentId);

        /**
         * In all three list calls the page number is a primitive int and always has a value, while
         * pageSize is a nullable Integer.
         */
        Observable<BaseRespose<List<JTSKU>>> listJDCategory(String sessionId, Integer cid, int page, Integer pageSize);
        /**
         * Addresses the item by itemId and tbItemSign, the same pair TBGoodContract uses for its
         * detail and list calls.
         */
        Observable<BaseRespose<List<JTSKU>>> listTBCategory(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int page, Integer pageSize);
        Observable<BaseRespose<List<JTSKU>>> listPddCategory(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize);

        Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long uid, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize);
        Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long uid, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);
        Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize);

        /**
         * Returns a raw BaseRespose, the raw type that View.commentLike accepts.
         */
        Observable<BaseRespose> shaidanLike(String sessionId, Long mappingCommentId);

    }
}
