/*
 * Declares the home screen's contract as three parts: a View that receives menus, a coupon flag,
 * app bar alpha and color, and a config response; a Model whose methods each return an RxJava
 * Observable; and an abstract Presenter typed over both through BasePresenter. Presenter methods
 * return void and take the widget they concern, such as HBlockView or AppBarLayout.
 * Model.commonConfig emits the same BaseRespose<CommonConfig> type that View.commonConfig accepts.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.SafeUser;
import com.jalvadex.app.mrjx.view.damu.base.DMBaseParentView;
import com.jalvadex.app.mrjx.view.home.CategoryTxtScrollView;
import com.jalvadex.app.mrjx.view.home.HActBannerView;
import com.jalvadex.app.mrjx.view.menu.HBlockView;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView {

        void menuUI(List<ListMenu> listMenu);

        /**
         * Takes only a boolean, so the LJCouponDetail that Model.couponDetail emits does not fit
         * this signature as it stands.
         */
        void couponDetail(boolean data);

        /**
         * The view gets only a float alpha and an int color, while Presenter.initAppLayout is
         * handed the AppBarLayout itself.
         */
        void initAppLayout(float alpha, int color);

        void commonConfig(BaseRespose<CommonConfig> response);

    }

    public interface Model extends BaseModel {

        /**
         * This and the next six methods, up to menusV2, emit bare lists with no BaseRespose
         * wrapper, unlike listBanner and the methods after it.
         */
        Observable<List<String>> channels();

        /**
         * filterEmpty is a boxed Boolean, so null is a legal third state that implementations must
         * handle.
         */
        Observable<List<HTab>> tags(String sessionId, Boolean filterEmpty);

        Observable<List<HTab>> categroies(String sessionId, Boolean isRecommend);

        /**
         * Same parameters as categroies, but emits ListCategorys items instead of HTab.
         */
        Observable<List<ListCategorys>> category(String sessionId, Boolean isRecommend);

        Observable<List<HTab>> menus();

        Observable<List<HTab>> fixeds();

        Observable<List<ListMenu>> menusV2();

        /**
         * pos and platform are primitives, so both must always be supplied, unlike the boxed
         * Integers of MainContract.Model.listBanner.
         */
        Observable<BaseRespose<List<Banner>>> listBanner(int pos, int platform);

        Observable<BaseRespose<List<SafeUser>>> safeFlow(String sessionId);

        Observable<BaseRespose<LJCouponDetail>> couponDetail(String sessionId, int couponId);

        Observable<BaseRespose<CommonConfig>> commonConfig();

    }

    /**
     * No method here takes a session id, unlike Model methods such as safeFlow and couponDetail.
     */
    public abstract class Presenter extends BasePresenter<HomeContract.View, HomeContract.Model> {

        public abstract void menusV2(HBlockView blockView);

        public abstract void bannerAct(HActBannerView bannerView, int position, int platform);

        public abstract void safeFlow(DMBaseParentView dmBaseParentView);

        public abstract void category(final CategoryTxtScrollView verticalTextviewTxtImg);

        public abstract void initAppLayout(AppBarLayout appBarLayout);

        public abstract void commonConfig();

    }


}
