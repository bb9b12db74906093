/*
 * Supplies the settings screens with Observables for profile edits, update checks, extra account
 * info, logout, and local media cache size and clearing. Each network method takes a call from
 * Api.getDefault(1), maps the Retrofit result to a bean through RspJson2Bean.getJson and
 * RxBaseRespose.checkNull, then composes RxSchedulers.io_main(). Nothing runs until a caller
 * subscribes. The two cache methods wrap local file work in Observable.create. getMediaCacheSize
 * sums four cache locations, one for each step of clearCache, which empties them in turn.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.taobao.taobaoavsdk.cache.library.StorageUtils;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.gson.ApkDeserializer;
import com.jalvadex.app.mrjx.ui.setting.contract.SettingContact;
import com.jalvadex.app.mrjx.util.GlideCacheUtil;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.FileUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.FileKit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SettingModel implements SettingContact.Model {
    /**
     * Sends the new avatar value with the token. getJson pulls the BaseRespose<User> out of the
     * Retrofit Response, and the result passes through RxBaseRespose.checkNull before it reaches
     * subscribers.
     */
    @Override
    public Observable<BaseRespose<User>> avator(String token, String avator) {
        Observable<BaseRespose<User>> observable = Api.getDefault(1).setAvatar(token, avator)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> response) {
                        BaseRespose<User> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * Same pipeline as avator but against setNickName, keeping the User payload; updateName calls
     * the same endpoint but drops that payload.
     */
    @Override
    public Observable<BaseRespose<User>> name(String token, String nickName) {
        Observable<BaseRespose<User>> observable = Api.getDefault(1).setNickName(token, nickName)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<User>>() {
                    @Override
                    public BaseRespose<User> action(Response<BaseRespose<User>> response) {
                        BaseRespose<User> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<User>>io_main());
    }

    /**
     * Unlike the other calls, this one receives a raw ResponseBody, so it parses the JSON itself.
     */
    @Override
    public Observable<BaseRespose<APKInfo>> checkApk() {
        Observable<BaseRespose<APKInfo>> observable = Api.getDefault(1).checNewkApk()
                .map(new RxFunc<ResponseBody, BaseRespose<APKInfo>>() {
                    @Override
                    public BaseRespose<APKInfo> action(ResponseBody responseBody) {
                        // Stays null when the body text is empty, so that case goes to checkNull
                        // without ever reaching Gson.
                        BaseRespose<APKInfo> respose = null;
                        String json = RspJson2Bean.getJson(responseBody);
                        if(!TextUtils.isEmpty(json)){
                            // A new Gson is built for each response with ApkDeserializer
                            // registered for APKInfo, so the data field is parsed by that
                            // deserializer while the BaseRespose wrapper is filled by default
                            // reflection.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(new TypeToken<APKInfo>(){}.getType(),new ApkDeserializer())
                                    .create();

                            // The TypeToken keeps the generic parameter, so Gson knows the payload
                            // is APKInfo and routes it to the registered adapter; a plain
                            // BaseRespose.class would lose that type.
                            Type listType = new TypeToken<BaseRespose<APKInfo>>(){}.getType();
                            respose = gson.fromJson(json, listType);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<APKInfo>>io_main());
    }

    /**
     * Fetches the ExtInfo bean for the token through the same getJson and checkNull pipeline.
     */
    @Override
    public Observable<BaseRespose<ExtInfo>> extInfo(String token) {
        Observable<BaseRespose<ExtInfo>> observable = Api.getDefault(1).extInfo(token)
                .map(new RxFunc<Response<BaseRespose<ExtInfo>>, BaseRespose<ExtInfo>>() {
                    @Override
                    public BaseRespose<ExtInfo> action(Response<BaseRespose<ExtInfo>> response) {
                        BaseRespose<ExtInfo> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<ExtInfo>>io_main());
    }

    /**
     * Calls the same setNickName endpoint as name but emits only the status. The User payload is
     * dropped, and a new BaseRespose<String> carries just code and errmsg.
     */
    @Override
    public Observable<BaseRespose<String>> updateName(String token, String name) {
        Observable<BaseRespose<String>> observable = Api.getDefault(1).setNickName(token, name)
                .map(new RxFunc<Response<BaseRespose<User>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<User>> response) {
                        // checkNull runs before code and errmsg are read from the result.
                        BaseRespose<User> respose = RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                        return new BaseRespose<String>(respose.code, respose.errmsg);
                    }
                });
        return observable.compose(RxSchedulers.<BaseRespose<String>>io_main());
    }

    /**
     * Runs getMediaCacheSize when subscribed and emits its formatted total once; every new
     * subscription measures the directories again.
     */
    @Override
    public Observable<String> getCacheSize(final Context context) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Throwable {
                e.onNext(getMediaCacheSize(context));
            }
        }).compose(RxSchedulers.<String>io_main());
    }

    /**
     * Empties four caches in order, then emits getFormatSize(0.0D) instead of measuring the
     * directories again.
     */
    @Override
    public Observable<String> clearCache(final Context context) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Throwable {
                //Glide 图片
                GlideCacheUtil.getInstance().clearImageAllCache(context);
                //图片压缩产生缓存
                Tiny.getInstance().clearCompressDirectory();
                //（文件系统保存）图片，视屏缓存
                FileKit.clearDirectory(new File(FileUtils.getDir("icon")));
                //（TaoBaoVideo）视屏缓存
                FileKit.clearDirectory(StorageUtils.getIndividualCacheDirectory(context));
                e.onNext(GlideCacheUtil.getInstance().getFormatSize(0.0D));
            }
        }).compose(RxSchedulers.<String>io_main());
    }

    /**
     * Sums the byte sizes of four cache locations and formats the total. Each location sits in its
     * own try block, so one that throws counts as 0 and the others are still added. For example,
     * with 3 MB in the Glide folder and a failing Tiny lookup, the result is 3 MB plus whatever
     * the last two folders hold.
     */
    private String getMediaCacheSize(final Context context){
        long fileSize_0 = 0;
        long fileSize_1 = 0;
        long fileSize_2 = 0;
        long fileSize_3 = 0;
        try {
            //Glide 图片
            File fileGlide = new File(context.getCacheDir() + "/image_manager_disk_cache");
            fileSize_0 = GlideCacheUtil.getInstance().getFolderSize(fileGlide);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //（Tiny压缩缓存）图片压缩产生缓存
            File file1 = FileKit.getDefaultFileCompressDirectory();
            fileSize_1 = GlideCacheUtil.getInstance().getFolderSize(file1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //（文件系统保存）图片，视屏缓存
            File file2 = new File(FileUtils.getDir("icon"));
            fileSize_2 = GlideCacheUtil.getInstance().getFolderSize(file2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //（TaoBaoVideo）视屏缓存
            File file3 = StorageUtils.getIndividualCacheDirectory(context);
            fileSize_3 = GlideCacheUtil.getInstance().getFolderSize(file3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long totalSize = fileSize_0 + fileSize_1 + fileSize_2 + fileSize_3;
        String strSize = GlideCacheUtil.getInstance().getFormatSize(totalSize);
        // A null from getFormatSize becomes an empty string, so subscribers receive a non-null
        // value.
        return strSize != null ? strSize : "";
    }

    /**
     * Logout returns a plain String body rather than a BaseRespose. getJson extracts it, and it
     * passes through checkNull before it is emitted.
     */
    @Override
    public Observable<String> logOut(String token) {
        Observable<String> observable = Api.getDefault(1).logOut(token)
                .map(new RxFunc<Response<String>, String>() {
                    @Override
                    public String action(Response<String> response) {
                        String respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                });
        return observable.compose(RxSchedulers.<String>io_main());
    }

}
