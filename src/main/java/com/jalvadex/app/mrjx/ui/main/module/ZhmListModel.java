/*
 * Backs the article list screen with four calls: banners, articles, the caller's article counts
 * and article deletion. Articles, counts and deletion parse the raw body with Gson after
 * RspJson2Bean.getJson. Banners instead arrive as a typed Retrofit Response and are repacked into
 * a BaseRespose that holds a JXGoods. Every result goes through RxBaseRespose.checkNull and then
 * RxSchedulers.io_main(), and articles also pass through RxGood.article() between those two steps.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ZhmListModel implements ZhmListContract.Model {
    @Override
    public Observable<BaseRespose<JXGoods>> listBanner(Integer pos, Integer platform) {
        // The banner request always passes null and 3 as its last two arguments. Only pos and
        // platform come from the caller.
        return Api.getDefault(1)
                .listBanner(pos, platform,null,3)
                .map(new RxFunc<Response<BaseRespose<List<Banner>>>, BaseRespose<JXGoods>>() {
                    @Override
                    public BaseRespose<JXGoods> action(Response<BaseRespose<List<Banner>>> response) {
                        // getJson unwraps the typed Response body, and that body is null-checked
                        // below before its list is moved into a wrapper with a different data
                        // type.
                        BaseRespose<List<Banner>> tempModel = RspJson2Bean.getJson(response);
                        // The wrapper is created unconditionally, so checkNull always receives a
                        // non-null object. With no body, it carries only default field values and
                        // null data.
                        BaseRespose<JXGoods> respose = new BaseRespose<>();
                        if (tempModel!=null){
                            respose.code = tempModel.code;
                            respose.errmsg = tempModel.errmsg;
                            respose.hasMore = tempModel.hasMore;
                            respose.total = tempModel.total;
                            // data is assigned only when the banner list has entries, so an empty
                            // or missing list leaves data null while code, errmsg, hasMore and
                            // total are still copied. For three banners, data becomes a JXGoods
                            // whose banners field refers to that same three-element list.
                            if (tempModel.data!=null&&tempModel.data.size()>0){
                                respose.data = new JXGoods();
                                respose.data.banners = tempModel.data;
                                if (respose.data.banners.size()>0){
                                    for (Banner banner : respose.data.banners) {
                                        // Banners without a sku are skipped, and each remaining
                                        // sku goes to RxGood.initSKU before the wrapper is
                                        // checked.
                                        if (banner.sku!=null) {
                                            RxGood.initSKU(banner.sku);
                                        }
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Zhm>>> listArticle(String token, Long userId, Integer type,Integer tagId,String tagName, int pageNo,Integer pageSize) {
        // Between type and tagId the request always receives true, null and 3. The token, userId,
        // type, tag filters and paging values come from the caller.
        return Api.getDefault(1)
                .listArticle(token,userId, type, true,null,3,tagId,tagName,pageNo,pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Zhm>>>() {
                    @Override
                    public BaseRespose<List<Zhm>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // A blank body yields null for checkNull. Otherwise the TypeToken keeps
                        // List<Zhm>, so each entry is a Zhm by the time RxGood.article() runs.
                        BaseRespose<List<Zhm>> respose=!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose<List<Zhm>>>(){}.getType()):null;

                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.article())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<MimeZhmCount>> articleState(String token) {
        // The count request needs only the token, and its parsed result gets no further transform.
        return Api.getDefault(1)
                .articleState(token)
                .map(new RxFunc<ResponseBody, BaseRespose<MimeZhmCount>>() {
                    @Override
                    public BaseRespose<MimeZhmCount> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        BaseRespose<MimeZhmCount> respose=!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose<MimeZhmCount>>(){}.getType()):null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> delZhm(String token, Long zhmId) {
        return Api.getDefault(1)
                .delArticle(token,zhmId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // The raw BaseRespose TypeToken gives Gson no element type, so any data in
                        // the delete reply is not bound to a model class. Callers rely only on the
                        // wrapper's own fields.
                        BaseRespose respose=!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose>(){}.getType()):null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
