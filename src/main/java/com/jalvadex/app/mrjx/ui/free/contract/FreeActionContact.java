/*
 * Declares the MVP contract for free-order actions. The Model returns RxJava Observables of server
 * responses, and the Presenter, typed by BasePresenter over this View and Model, exposes the
 * matching requests. The View receives each result as a callback. Presenter methods take a token
 * String where Model methods take a sid or sessionId.
 */
package com.jalvadex.app.mrjx.ui.free.contract;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface FreeActionContact {
    interface View extends BaseView {
        void listGoods(BaseRespose<List<Goods>> rsp);
        /**
         * Takes a LinkResult as well as the response; no Presenter method of the same name is
         * declared here.
         */
        void getFreeInfo(BaseRespose<FreeInfo> rsp, LinkResult sku);
        void checkFreeInfo(BaseRespose<FreeInfo> rsp);
        void getFreeLink(LinkResult sku);
        void getShareLink(BaseRespose<ShareLinkResult> rsp);
        void virtualUsers(BaseRespose<List<VirtualUser>> rsp);
    }

    interface Model extends BaseModel {
        /**
         * pageNo and pageSize page the list; the Presenter counterpart names the page argument
         * page.
         */
        Observable<BaseRespose<List<Goods>>> freeShipping99(String token, Long catId, int pageNo, int pageSize);
        Observable<BaseRespose<FreeInfo>> getFreeInfo(String sessionId, Long freeId);
        /**
         * Looks up by skuId, unlike getFreeInfo, which takes a freeId.
         */
        Observable<BaseRespose<FreeInfo>> checkFreeInfo(String sid, Long skuId);
        /**
         * Returns a bare LinkResult, not wrapped in BaseRespose; freeId and lotteryId are Long.
         */
        Observable<LinkResult> getFreeLink(String sid, Long skuId, Long couponId, Long freeId, Long lotteryId);
        /**
         * fromId is a String here, while other calls take Long.
         */
        Observable<BaseRespose<ShareLinkResult>> getShareLink(String sid, Long skuId, String fromId);
        /**
         * The only Model call here that takes no session or token.
         */
        Observable<BaseRespose<List<VirtualUser>>> virtualUsers();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void freeShipping99(String token, Long catId, int page, int pageSize);
        public abstract void checkFreeInfo(String token, Long skuId);
        public abstract void getFreeLink(String token, Long skuId, Long couponId, Long freeId, Long lotteryId);
        public abstract void getShareLink(String token, Long skuId, String fromId);
        public abstract void virtualUsers();
        /**
         * Has no Model method of the same name; lotteryId is a Long.
         */
        public abstract void shareAndGetFreeLink(String userId, Long skuId, Long freeId, Long lotteryId);
    }
}
