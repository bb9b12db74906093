/*
 * Declares the contract for the hot-sell goods lists. The Model offers several goods endpoints,
 * all yielding BaseRespose<List<Goods>>, and every result reaches the single View.listGoods
 * callback. The presenter is driven only by a SourceCodeEnum or a JDJPushMSG plus paging, so the
 * choice of endpoint for a list is made inside the presenter rather than by the caller.
 */
package com.jalvadex.app.mrjx.ui.list.contract;

import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HotSellContact {
    interface View extends BaseView {
        void listGoods(BaseRespose<List<Goods>> respose);
    }

    interface Model extends BaseModel {
        /**
         * Takes several adjacent Integer arguments. Keep their order when calling, since a swap
         * still compiles.
         */
        Observable<BaseRespose<List<Goods>>> goodsList(String sessionId, Boolean isChoiceness, Boolean isSpecial, Boolean isRemai, Integer categoryId, Integer cid1, Integer cid2, Integer cid3, String keyword, Boolean onlyWx, Long brandId, Integer orderBy, Integer userCouponId, Integer platformCouponId, Integer tagId, String owner,int pageNo,Integer pageSize);

        /**
         * pageSize is a primitive int here, so unlike goodsList a null page size cannot be passed.
         */
        Observable<BaseRespose<List<Goods>>> goodsSpecial(String sessionId, Integer categoryId, String keyword, Integer commissionRate, Integer orderBy, Integer type, int pageNo, int pageSize);

        /**
         * The category id travels as a String here, while goodsList takes cid1 to cid3 as Integer.
         */
        Observable<BaseRespose<List<Goods>>> getCidTwoSearch(String sessionId, String cid, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> getCidThreeSearch(String sessionId, String cid, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> getCidOneSearch(String sessionId, String cid, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> everyoneisBuying(String sessionId,int page,int pageSize);

        Observable<BaseRespose<List<Goods>>> maintainCatSkus(String sessionId, Integer catId,int pageNo, int pageSize);

        /**
         * pageNo, pageSize and userType are all int and sit next to the Integer hasCoupon, so
         * swapping any of them still compiles.
         */
        Observable<BaseRespose<List<Goods>>> guessLike(String sessionId, int pageNo, int pageSize, Integer hasCoupon, int userType, String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void listNetData(String sessionId, SourceCodeEnum sourceCode, int pageNo, int pageSize);

        public abstract void listNetData(String sessionId, JDJPushMSG jdjPushMSG, int pageNo, int pageSize);
    }
}
