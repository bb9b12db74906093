/*
 * Declares the contract for a user profile screen. The Model returns Mime entries from more as a
 * bare list, and wraps orders, extra info, user data, avator and name updates, coupons and the
 * last point change in BaseRespose. The abstract Presenter takes a session id for each request,
 * plus a FragmentActivity for startAct. The View receives each response, a login failure signal,
 * an app bar alpha and goods lists flagged as first or not.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.bean.vo.Mime;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MimeContact {
    interface View extends BaseView {

        void extInfo(BaseRespose<ExtInfo> bean);

        void nomalList();

        void loginFailed();

        void userInfo(BaseRespose<User> bean);

        void couponList(BaseRespose<List<UserCoupon>> listCoupons);

        /**
         * Takes the User response with a String, the same String that Presenter.update receives as
         * s. Model.avator and Model.name both emit BaseRespose<User>, so either result fits here.
         */
        void update(BaseRespose<User> bean, String s);

        void listOrder(BaseRespose<List<OrderInfo>> listOrder);

        void viewLastPointChange(BaseRespose<LastPointChange> bean);

        /**
         * No Model method in this contract emits a Goods list.
         */
        void listGoods(boolean isFirst, BaseRespose<List<Goods>> bean);

        /**
         * Takes alpha only, while the HomeContract and LuckContact views also get an int color.
         */
        void initAppLayout(float alpha);

    }

    public interface Model extends BaseModel {

        Observable<List<Mime>> more(boolean isHide);

        /**
         * All four arguments are boxed, so each may be null; MimeOrderContact.Model.listOrder has
         * the same signature.
         */
        Observable<BaseRespose<List<OrderInfo>>> listOrder(String sessionId, Integer orderType, Integer pageNo, Integer pageSize);

        Observable<BaseRespose<ExtInfo>> extInfo(String sessionId);

        Observable<BaseRespose<User>> userInfo(String sessionId);

        Observable<BaseRespose<User>> avator(String sessionId, String url);

        Observable<BaseRespose<User>> name(String sessionId, String name);

        /**
         * couponType and skuId are required here. Presenter.couponList takes only sessionId, so the
         * presenter supplies them.
         */
        Observable<BaseRespose<List<UserCoupon>>> couponList(String sessionId, int couponType, Long skuId);

        Observable<BaseRespose<LastPointChange>> viewLastPointChange(String sessionId);

    }

    public abstract class Presenter extends BasePresenter<MimeContact.View, MimeContact.Model> {

        /**
         * unionId and isShowRed are passed along with the activity, and no Model method here takes
         * a unionId.
         */
        public abstract void startAct(FragmentActivity mActivity, String unionId, boolean isShowRed);

        public abstract void extInfo(String sessionId);

        public abstract void userInfo(String sessionId);

        public abstract void update(String sessionId, String s, int type);

        public abstract void couponList(String sessionId);

        public abstract void listOrder(String sessionId, Integer type, Integer page, Integer size);

        public abstract void viewLastPointChange(String sessionId);

    }


}
