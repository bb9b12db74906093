/*
 * Contract for a product's comment list. The presenter's only method, listComment, takes the same
 * sku, page and page size arguments as Model.jtSkuComments. The view's only callback receives a
 * JDCommentInfo. The model also declares three link calls that have no presenter or view
 * counterpart here.
 */
package com.jalvadex.app.mrjx.ui.comment.contact;

import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public interface CommentContract {

    interface Model extends BaseModel {
        Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize);
        /**
         * Wrapped in a Retrofit Response, so callers also see the HTTP status and headers, unlike
         * jtSkuComments, which emits the body directly.
         */
        Observable<Response<LinkResult>> getLink(String url,Long tbKeplerPid,Long jxActivityId,Long tbPlatformPid, Long jdUnionId,String site);
        /**
         * tbKeplerPid is a String here but a Long in getLink and receiveGiftCoupon.
         */
        Observable<Response<LinkResult>> getLinkBySKU(String skuId, String url, String tbKeplerPid, Long tbPlatformPid,
                                                      Long jdUnionId);
        Observable<Response<LinkResult>> receiveGiftCoupon(String skuId, Integer productType, Long tbPlatformPid,
                                                           Long jdUnionId, Long jxActivityId, Long tbKeplerPid);
    }

    interface View extends BaseView {

        void listComment(JDCommentInfo ret);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listComment(String skuId, int page, int pageSize);
    }
}
