/*
 * Supplies account data for the profile screen and a fixed menu list. Each network method calls
 * Api.getDefault(1) and maps the reply in an RxFunc. The mapping either reads the ResponseBody to
 * a string and parses it with Gson and a TypeToken, or lets RspJson2Bean.getJson unpack a Retrofit
 * Response. The result then goes through RxBaseRespose.checkNull and RxSchedulers.io_main(). The
 * menu method makes no request and builds its list from string and drawable resources.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.bean.vo.Mime;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.main.contract.MimeContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MimeModel implements MimeContact.Model {

    /*************获取用户信息*************/
    @Override
    public Observable<BaseRespose<User>> userInfo(String sessionId) {
        return Api.getDefault(1).userInfo(sessionId).map(new RxFunc<ResponseBody, BaseRespose<User>>() {
            @Override
            public BaseRespose<User> action(ResponseBody rsp) {
                String json = RspJson2Bean.getJson(rsp);
                BaseRespose<User> baseRespose = null;
                // A null or empty body string skips Gson, so checkNull receives null. Otherwise
                // the TypeToken keeps User as the type of data.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseRespose<User>>() {
                    }.getType();
                    baseRespose = gson.fromJson(json, type);
                }
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * 扩展信息
     */
    @Override
    public Observable<BaseRespose<ExtInfo>> extInfo(String sessionId) {
        return Api.getDefault(1).extInfo(sessionId)
                .map(new RxFunc<Response<BaseRespose<ExtInfo>>, BaseRespose<ExtInfo>>() {
                    @Override
                    public BaseRespose<ExtInfo> action(Response<BaseRespose<ExtInfo>> basestring) {
                        // No Gson is created here; RspJson2Bean.getJson returns the typed bean
                        // from the Response.
                        BaseRespose<ExtInfo> respose = RspJson2Bean.getJson(basestring);
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.<BaseRespose<ExtInfo>>io_main());
    }


    /******************* 优惠卷 *********************/
    @Override
    public Observable<BaseRespose<List<UserCoupon>>> couponList(String sessionId, int couponType, Long skuId) {
        // skuId is forwarded as given, including null.
        return Api.getDefault(1).couponList(sessionId, couponType, skuId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<UserCoupon>>>() {
                    @Override
                    public BaseRespose<List<UserCoupon>> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<List<UserCoupon>> baseRespose = null;
                        // Parsing as a list makes each coupon entry a UserCoupon. couponType and
                        // sessionId are sent unchanged.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<UserCoupon>>>() {
                            }.getType();
                            baseRespose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<UserCoupon>>>io_main());
    }

    /**
     * 查看上次积分变动
     */
    @Override
    public Observable<BaseRespose<LastPointChange>> viewLastPointChange(String sessionId) {
        return Api.getDefault(1).viewLastPointChange(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<LastPointChange>>() {
                    @Override
                    public BaseRespose<LastPointChange> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<LastPointChange> baseRespose = null;
                        // This is the same empty-check-then-parse path as userInfo, with
                        // LastPointChange as the data type.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<LastPointChange>>() {
                            }.getType();
                            baseRespose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<LastPointChange>>io_main());
    }

    /**
     * 头像
     */
    @Override
    public Observable<BaseRespose<User>> avator(String sessionId, String url) {
        return Api.getDefault(1).setAvatar(sessionId, url)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> baseRespose) {
                        // The reply's data is a User, the same shape that name() returns.
                        BaseRespose<User> user = RspJson2Bean.getJson(baseRespose);
                        return RxBaseRespose.checkNull(user);
                    }
                }).compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * 修改昵称
     */
    @Override
    public Observable<BaseRespose<User>> name(String sessionId, String name) {
        return Api.getDefault(1).setNickName(sessionId, name)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> baseRespose) {
                        // This is the same Response path as avator, but it sends the new nickname
                        // through setNickName.
                        BaseRespose<User> user = RspJson2Bean.getJson(baseRespose);
                        return RxBaseRespose.checkNull(user);
                    }
                }).compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * 获取更多
     */
    @Override
    public Observable<List<Mime>> more(boolean load) {
        // The load flag is not read. Each subscription builds a new list of seven Mime entries,
        // each made from a resource string and a drawable, then emits the list once and completes.
        return Observable.create(new ObservableOnSubscribe<List<Mime>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Mime>> e) throws Throwable {
                List<Mime> list = new ArrayList<>();
                Mime m = new Mime(UIUtils.getString(R.string.mime_tab_luck), R.drawable.v_lucky_record);
                Mime c = new Mime(UIUtils.getString(R.string.mime_tab_comment), R.drawable.comm_me);
                Mime v = new Mime(UIUtils.getString(R.string.mime_tab_visit), R.drawable.his_me);
                Mime p = new Mime(UIUtils.getString(R.string.mime_tab_pub), R.drawable.up_me);
                Mime s = new Mime(UIUtils.getString(R.string.mime_tab_cs), R.drawable.service_me);
                Mime st = new Mime(UIUtils.getString(R.string.mime_tab_sett), R.drawable.setting_me);
                Mime active = new Mime(UIUtils.getString(R.string.mime_luck_active), R.drawable.lucky_me_red);
                // The order of these add calls is the order of the emitted list.
                list.add(m);
                list.add(c);
                list.add(v);
                list.add(p);
                list.add(s);
                list.add(st);
                list.add(active);
                e.onNext(list);
                e.onComplete();
            }
        }).compose(RxSchedulers.<List<Mime>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<OrderInfo>>> listOrder(String sessionId, Integer orderType, Integer pageNo,
                                                              Integer pageSize) {
        // The third argument is always the literal 2, whatever the caller passes. Unlike
        // MimeOrderModel.listOrder, this version parses with a plain Gson, so OrderDeserializer is
        // not used and orderCreateTime is not shortened.
        return Api.getDefault(1).listOrder(sessionId, orderType, 2, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<OrderInfo>>>() {
                    @Override
                    public BaseRespose<List<OrderInfo>> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<List<OrderInfo>> amountResult = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<OrderInfo>>>() {
                            }.getType();
                            amountResult = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(amountResult);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<OrderInfo>>>io_main());
    }
}
