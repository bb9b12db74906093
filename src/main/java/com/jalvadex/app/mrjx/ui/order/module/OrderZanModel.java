/*
 * Fetches the users who liked an order and converts the reply into a standard BaseRespose. The
 * body is parsed into BaseResposeLiker, whose list sits in the liker field; its code, errmsg and
 * liker are copied into a new BaseRespose so callers see the usual shape. The result goes through
 * RxBaseRespose.checkNull and the io_main transformer from RxSchedulers.
 */
package com.jalvadex.app.mrjx.ui.order.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.base.BaseResposeLiker;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.order.contact.OrderZanContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class OrderZanModel implements OrderZanContract.Model {

    @Override
    public Observable<BaseRespose<List<User>>> likeOrder(String sessionId, Long mappingId) {
        return Api.getDefault(1).likeOrder(sessionId,mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<User>>>() {
                    @Override
                    public BaseRespose<List<User>> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        // Parsed as BaseResposeLiker because the user list arrives under liker,
                        // not data.
                        BaseResposeLiker<List<User>> base = null;
                        if (!TextUtils.isEmpty(json)) {
                            base = new Gson().fromJson(json, new TypeToken<BaseResposeLiker<List<User>>>() {
                            }.getType());
                        }
                        // Always a new object, so checkNull never gets null from this method.
                        BaseRespose<List<User>> data = new BaseRespose<>();
                        if (base != null) {
                            data.code = base.code;
                            data.errmsg = base.errmsg;
                            data.data = base.liker;
                        }else {
                            // When the body is empty or parses to null, a fixed code and a fixed
                            // message are set and data stays null.
                            data.code = "-9999";
                            data.errmsg = "\u670d\u52a1\u5668\u5f02\u5e38";
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<User>>>io_main());
    }
}
