/*
 * Declares the contract for the main screen. Its Model takes raw content strings for parseTBLink,
 * parseJDLink, unionSearch and tklParseTitle, and also lists banners, reads unread counts, checks
 * for an APK, loads common config and runs title and link searches. The View gets clipboard
 * results through clipGoods, which packs a ClipBoardEnum, two flags, a url, a Goods, a
 * SearchTBGoods and a message into one call. The abstract Presenter takes an AppCompatActivity for
 * initClipBoard and checkApk, and a boolean for commonConfig.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.bean.enums.ClipBoardEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.SpiritGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MainContract {
    interface View extends BaseView {
        void firstClipBoard();

        void couponDetail(Banner banner);

        void unReadCount(UnReadCount bean);

        void showLoadingDialog();

        /**
         * Unlike HomeContract.View.commonConfig, this one takes an extra boolean, matching the
         * single boolean that Presenter.commonConfig receives.
         */
        void commonConfig(BaseRespose<CommonConfig> response, boolean b);

        /**
         * Goods and SearchTBGoods have separate slots, matching the payload types of
         * Model.unionSearch and Model.parseTBLink.
         */
        void clipGoods(ClipBoardEnum type, boolean isON, boolean isCount, String url, Goods goods, SearchTBGoods tbGoods, String msg);

    }

    public interface Model extends BaseModel {
        Observable<BaseRespose<SearchTBGoods>> parseTBLink(String content);

        Observable<BaseRespose<SpiritGoods>> parseJDLink(String content);

        /**
         * All four arguments are boxed Integers, so each may be passed as null, unlike the
         * primitive pos and platform of HomeContract.Model.listBanner.
         */
        Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform, Integer status, Integer version);

        Observable<BaseRespose<LJCouponDetail>> couponDetail(String sessionId, int couponId);


        /**
         * Emits a raw BaseRespose with no type argument, so callers get no typed payload.
         */
        Observable<BaseRespose> setDeviceAuth(String sessionId, Boolean deviceAuth);

        /**
         * UnReadCount is emitted bare, not inside a BaseRespose, and View.unReadCount receives
         * that same bare type.
         */
        Observable<UnReadCount> unReadCount(String sessionId);

        Observable<BaseRespose<APKInfo>> checkApk();

        Observable<BaseRespose<CommonConfig>> commonConfig();

        Observable<BaseRespose<Goods>> unionSearch(String keyword);

        Observable<BaseRespose<List<TBSuspected>>> tbSuspected(String sessionId);

        Observable<BaseRespose<TklParseTitle>> tklParseTitle(String sessionId, String content);

        /**
         * isTmall, hasCoupon and needFreeShipment are adjacent Booleans, and startPrice and endPrice
         * are adjacent Doubles, so swapping them still compiles. The order must match the implementation. Only page is
         * primitive, and every boxed argument may be null.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue, Boolean isTmall,
                                                           Boolean hasCoupon, Boolean needFreeShipment, Integer sortType, String sort,
                                                           Double startPrice, Double endPrice, int page, Integer pageSize);

        /**
         * page must be supplied. pageSize may be null.
         */
        Observable<BaseRespose<List<TBGoods>>> searchLink(String sessionId, String content, int page, Integer pageSize);

    }

    /**
     * Declared without public, but a class nested in an interface is implicitly public and static,
     * so it is still visible outside the package.
     */
    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void initClipBoard(AppCompatActivity act);

        public abstract void setDeviceAuth();

        public abstract void couponDetail(String type, Banner item);

        /**
         * Takes a unionId, while Model.unReadCount takes a sessionId.
         */
        public abstract void unReadCount(String unionId);

        public abstract void checkApk(AppCompatActivity act);

        public abstract void commonConfig(boolean showDialog);

    }
}
