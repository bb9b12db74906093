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

/**
 * Contract for the goods list screens. Every Model call below yields the same
 * BaseRespose<List<Goods>> shape, so the View needs only listGoods.
 */
public interface HotSellContact {
    interface View extends BaseView {
        void listGoods(BaseRespose<List<Goods>> respose);
    }

    interface Model extends BaseModel {
        /**
         * Takes pageSize and pageSize1 as separate arguments. Keep their order when calling, since
         * both are Integer and a swap still compiles.
         */
        Observable<BaseRespose<List<Goods>>> goodsList(String cookie, Boolean isTmall, Boolean isFreeShip, Boolean isCoupon, Integer sort, Integer cid1, Integer cid2, Integer cid3, String keyword, Boolean isWx, Long storeId, Integer pageNo, Integer pageSize, Integer genre, Integer traceId, String tips,int mathType,Integer pageSize1);

        Observable<BaseRespose<List<Goods>>> goodsSpecial(String sessionId, Integer genreId, String keyword, Integer sort, Integer cid1, Integer cid2, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> getCidTwoSearch(String cookie, String keyword, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> getCidThreeSearch(String cookie, String keyword, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> getCidOneSearch(String cookie, String keyword, int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> everyoneisBuying(String cookie,int pageNum,int pageSize);

        Observable<BaseRespose<List<Goods>>> maintainCatSkus(String cookie, Integer catId,int pageNo, int pageSize);

        Observable<BaseRespose<List<Goods>>> guessLike(String cookie, int pageNo, int pageSize, Integer pageSize1, int skuId, String keyword);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Two overloads: one picks the source by SourceCodeEnum, the other by a JDJPushMSG event
         * with an explicit page number.
         */
        public abstract void listNetData(String cookie, SourceCodeEnum sourceCode, int order, int type);

        public abstract void listNetData(String cookie, JDJPushMSG event, int pageNo, int type);
    }
}
