/*
 * Declares the View, Presenter and Model for a Zhm screen that combines a goods card, coupon lists
 * and claims, JD comments, related goods lists, an article with likes and item clicks, Shaidan
 * records for the article, and a comment thread. Its members overlap GoodContract and
 * ArticleContract, with the same callback names such as receiveGiftCoupon, articleDetail,
 * likeArticle and postComment. Presenter methods return void and report through View callbacks.
 * Model methods return RxJava Observables, most wrapped in BaseRespose, but some emit
 * JDCommentInfo, LinkResult, BaseRespGoods or BaseRespCoupon instead.
 */
package com.jalvadex.app.mrjx.ui.detail.contact;

import android.app.Activity;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ZhmContract {

    interface View extends BaseView {
        /**
         * Receives the Goods alone, without the extra boolean and date string that GoodContract's
         * goodDetail callback also takes.
         */
        void goodDetail(Goods data);
        void receiveGiftCoupon(LinkResult link);
        void couponList(List<UserCoupon> data);
        void listJDComment(JDCommentInfo data);
        void listCategory(BaseRespose<List<JTSKU>> data);
        void initAppLayout(float overallScroll);

        /**
         * The first parameter is a String named pid, though Presenter.articleDetail takes a Long
         * articleId.
         */
        void articleDetail(String pid, Zhm data);
        void likeArticle(BaseRespose result, Long articleId);
        void clickItem(BaseRespose result);

        void listComment(List<ZhmComment> result, int page);

        void postComment(BaseRespose<ZhmComment> result);

        /**
         * The only callback that gets a list of Shaidan, kept inside its BaseRespose.
         */
        void listByArticleId(BaseRespose<List<Shaidan>> result);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The second argument is a Long, matching the type of Model.goodDetail's skuId, unlike
         * the String sku in GoodContract.
         */
        public abstract void goodDetail(String sessionId, Long skuId);
        /**
         * This int is named type here and page in Model.couponList. In both it is followed by a
         * Long skuId.
         */
        public abstract void couponList(String sessionId, int type, Long skuId);
        public abstract void listJDComment(String skuId, int page, int pageSize);
        /**
         * Model.receiveCoupon needs only a token and an Integer coupon id. The Activity, user,
         * goods and pUserId values have no slot there.
         */
        public abstract void receiveCoupon(Activity activity, String sessionId, Integer userCouponId, Long userId, String goodId, Long activityId, Long pUserId);
        /**
         * Apart from the Activity, the seven parameter types match Model.receiveGiftCoupon in
         * order. The third-place Long is named userId here and skuId there, and the last is
         * pUserId here and userId there.
         */
        public abstract void receiveGiftCoupon(Activity activity, String sessionId, Integer userCouponId, Long userId, String sku, Long couponId, Long lotteryId, Long pUserId);
        /**
         * Takes a whole Zhm and a String couponId. The Model has three related goods lists with
         * different parameters: listJDCategory, listTBCategory and listPddCategory.
         */
        public abstract void listCategory(String sessionId, Zhm zhm, String couponId, int page, Integer pageSize);

        public abstract void articleDetail(String sessionId, Long articleId);
        /**
         * Parameters match Model.listByArticleId one for one. page is a primitive int and pageSize
         * a nullable Integer.
         */
        public abstract void listByArticleId(String sessionId, Long articleId, int page, Integer pageSize);
        public abstract void likeArticle(String sessionId, Long articleId);
        public abstract void clickArticleItem(String sessionId, String itemId);

        /**
         * Names, types and order match Model.postComment exactly.
         */
        public abstract void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);

        /**
         * Types match Model.listComment position by position. The fourth is named itemId here and
         * skuId there, and the last two are pageSize and page here but pageNo and pageSize in the
         * Model.
         */
        public abstract void listComment(String sessionId, int type,
                                         Long shopSkuId, Long itemId,
                                         Long mappingCommentId, Long articleId, Integer subTotal, Integer pageSize, Integer page);

    }

    interface Model extends BaseModel {
        /**
         * There is only a Long skuId version here, while GoodContract's Model also has a String
         * sku overload.
         */
        Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long skuId);

        Observable<BaseRespose<List<UserCoupon>>> couponList(String token, int page, Long skuId);

        /**
         * Takes no session, and skuId is a String here although most other calls carry skuId as a
         * Long.
         */
        Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize);

        Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer couponId);
        Observable<LinkResult> receiveGiftCoupon(String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long userId);

        /**
         * A single Integer category id selects the list. page is a primitive int and pageSize a
         * nullable Integer.
         */
        Observable<BaseRespose<List<JTSKU>>> listJDCategory(String sessionId, Integer jtCid, int page, Integer pageSize);
        /**
         * Positions three to six are all String, so swapping any two of them still compiles.
         */
        Observable<BaseRespose<List<JTSKU>>> listTBCategory(String token, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int page, Integer pageSize);
        /**
         * Has the same parameter types, in the same order, as PddGoodContract.pddList, including
         * goodsSign and listId.
         */
        Observable<BaseRespose<List<JTSKU>>> listPddCategory(String token, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int page, Integer pageSize);

        Observable<BaseRespose<Zhm>> articleDetail(String sessionId, Long articleId);
        Observable<BaseRespose<List<Shaidan>>> listByArticleId(String sessionId, Long articleId, int page, Integer pageSize);
        /**
         * Returns a raw BaseRespose, the raw type that View.likeArticle takes together with the
         * articleId.
         */
        Observable<BaseRespose> likeArticle(String sessionId, Long articleId);
        /**
         * sessionId is first here but second in Presenter.clickArticleItem, and there is no
         * articleId, so arguments cannot be passed straight through in order.
         */
        Observable<BaseRespose> clickArticleItem(String sessionId, String itemId);

        Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId);

        Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize);
    }
}
