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

/**
 * Contract for the Shaidan detail screen: the detail itself, related goods, JD comments, likes and
 * comments.
 */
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
         * View.shaidanDetail takes the same tb flag alongside the response. page is a Long here,
         * yet neither shaidanBymId nor shaidanBymcId takes a page.
         */
        public abstract void shaidanDetail(String shaidanId, Long userId, Long page, boolean tb);
        /**
         * The model offers JD, TB and Pdd listings with different argument sets. All three return
         * List<JTSKU>, so View.listCategory gets one type whatever the source.
         */
        public abstract void listCategory(String keyword, Shaidan shaidan, String couponId, int page, Integer sort);
        public abstract void listJDComment(String skuId, int page, int pageSize);
        public abstract void commentLike(String commentId, Long want);
        public abstract void postComment(String targetType, int targetValue, Long want, Long mine, Long parentId, Long replyId, String content, Long replyUserId, Long replyCommentId);

    }

    interface Model extends BaseModel {
        Observable<BaseRespose<Shaidan>> shaidanBymId(String shaidanId, Long userId);
        Observable<BaseRespose<Shaidan>> shaidanBymcId(String shaidanId, Long userId);

        Observable<BaseRespose<List<JTSKU>>> listJDCategory(String keyword, Integer size, int page, Integer sort);
        /**
         * pageSize comes before page here, and page is Integer. In listJDCategory page is an int
         * placed before sort.
         */
        Observable<BaseRespose<List<JTSKU>>> listTBCategory(String keyword, String couponId, String categoryId, String keyword3, String keyword99, String shopType, Integer before, Boolean shipping, int pageSize, Integer page);
        /**
         * page is a String here but an int in listJDCategory.
         */
        Observable<BaseRespose<List<JTSKU>>> listPddCategory(String keyword, Integer size, Integer categoryId, Integer sort, String page, String couponId, int pageSize, Integer status);

        Observable<BaseRespose<List<ZhmComment>>> listComment(String targetType, int targetValue, Long want, Long mine, Long parentId, Long replyId, Integer sort, Integer pageSize, Integer page);
        Observable<BaseRespose<ZhmComment>> postComment(String targetType, int targetValue, Long want, Long mine, Long parentId, Long replyId, String content, Long replyUserId, Long replyCommentId);
        Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize);

        Observable<BaseRespose> shaidanLike(String targetType, Long own);

    }
}
