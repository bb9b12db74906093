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

/**
 * Contract for the main screen: clipboard parsing, banners, unread counts, update checks and
 * config.
 */
public interface MainContract {
    interface View extends BaseView {
        void firstClipBoard();

        void couponDetail(Banner banner);

        void unReadCount(UnReadCount bean);

        void showLoadingDialog();

        /**
         * The boolean from Presenter.commonConfig is passed back here unchanged, with the
         * response.
         */
        void commonConfig(BaseRespose<CommonConfig> response, boolean b);

        /**
         * Parameters are positional and several share a type, such as the two booleans and the two
         * strings. Callers must keep this exact order.
         */
        void clipGoods(ClipBoardEnum type, boolean isON, boolean isCount, String url, Goods goods, SearchTBGoods tbGoods, String msg);

    }

    public interface Model extends BaseModel {
        Observable<BaseRespose<SearchTBGoods>> parseTBLink(String url);

        Observable<BaseRespose<SpiritGoods>> parseJDLink(String url);

        Observable<BaseRespose<List<Banner>>> listBanner(Integer page, Integer size, Integer type, Integer position);

        Observable<BaseRespose<LJCouponDetail>> couponDetail(String goodsId, int platform);


        /**
         * Uses a raw BaseRespose, so the response carries no typed payload.
         */
        Observable<BaseRespose> setDeviceAuth(String unionId, Boolean isAuth);

        /**
         * Emits a bare UnReadCount, not wrapped in BaseRespose, so there is no response status to
         * check.
         */
        Observable<UnReadCount> unReadCount(String unionId);

        Observable<BaseRespose<APKInfo>> checkApk();

        Observable<BaseRespose<CommonConfig>> commonConfig();

        Observable<BaseRespose<Goods>> unionSearch(String content);

        Observable<BaseRespose<List<TBSuspected>>> tbSuspected(String source);

        Observable<BaseRespose<TklParseTitle>> tklParseTitle(String source, String password);

        /**
         * b, b1 and b2 are adjacent Booleans, and minPrice and maxPrice are adjacent Doubles, so
         * swapping them still compiles. The order must match the implementation. Only pageNo is
         * primitive, and every boxed argument may be null.
         */
        Observable<BaseRespose<List<TBGoods>>> searchTitle(String userId, String keyword, String sort, String platform, Boolean b,
                                                           Boolean b1, Boolean b2, Integer categoryId, String source,
                                                           Double minPrice, Double maxPrice, int pageNo, Integer pageSize);

        /**
         * pageNo must be supplied. pageSize may be null.
         */
        Observable<BaseRespose<List<TBGoods>>> searchLink(String userId, String url, int pageNo, Integer pageSize);

    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void initClipBoard(AppCompatActivity act);

        public abstract void setDeviceAuth();

        /**
         * The type string and Banner are handled by the presenter. The View's couponDetail gets
         * only the Banner back.
         */
        public abstract void couponDetail(String type, Banner item);

        public abstract void unReadCount(String unionId);

        public abstract void checkApk(AppCompatActivity act);

        public abstract void commonConfig(boolean b);

    }
}
