/*
 * Supplies the category screen with three lists: keyword groups, topics and article groups. Every
 * method reads the raw body from Api.getDefault(1) as JSON text and parses it with Gson into a
 * typed BaseRespose. Each result then goes through RxBaseRespose.checkNull and ends with
 * RxSchedulers.io_main(). Topics and article groups also pass through an RxGood transform,
 * zhmHeaderTopic or zhmGroup, between the null check and the scheduler step.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmCateContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ZhmCateModel implements ZhmCateContract.Model {
    @Override
    public Observable<BaseRespose<List<TagKeywordGroup>>> listKeywordByGroup() {
        // The request takes no arguments, and its result is parsed and null-checked without any
        // RxGood transform.
        return Api.getDefault(1)
                .listKeywordByGroup()
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    public BaseRespose<List<TagKeywordGroup>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // Null or empty text skips Gson and gives checkNull a null. The TypeToken
                        // keeps the nested List<TagKeywordGroup> type, so entries are not left as
                        // generic maps.
                        BaseRespose<List<TagKeywordGroup>> respose=!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose<List<TagKeywordGroup>>>(){}.getType()):null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<TagKeyword>>> listTopic(String sessionId, Boolean withCategory, Boolean isFeatured, Integer pageNo) {
        // The fifth request argument is always null. Only the session, the category flag, the
        // featured flag and the page number come from the caller, and the checked result is then
        // reshaped by RxGood.zhmHeaderTopic().
        return Api.getDefault(1)
                .listTopic(sessionId,withCategory,isFeatured,pageNo,null)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        BaseRespose<List<TagKeyword>> respose=!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose<List<TagKeyword>>>(){}.getType()):null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.zhmHeaderTopic())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmGroup>>> listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount, Integer tagId, String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize) {
        // All eleven caller arguments are forwarded in the same order. loadTotal and pageNo are
        // primitive ints and so can never be null, unlike the boxed filters beside them.
        return Api.getDefault(1)
                .listArticle(sessionId,loadTotal, userId,type,commentCount,tagId,tagName,appendShareOrder,appendTopic,pageNo,pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmGroup>>>() {
                    @Override
                    public BaseRespose<List<ZhmGroup>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // A blank body becomes null here, and RxGood.zhmGroup() then runs on
                        // whatever checkNull returns.
                        BaseRespose<List<ZhmGroup>> respose =!TextUtils.isEmpty(jsonData)?
                                new Gson().fromJson(jsonData,new TypeToken<BaseRespose<List<ZhmGroup>>>(){}.getType()):null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.zhmGroup())
                .compose(RxSchedulers.io_main());
    }

}
