/*
 * Compresses one local video and either returns the compressed path or uploads it, reporting a
 * single string to a listener. upload checks the input, shows the loading dialog and calls
 * checkVideo. Local files go to PhoenixVideoCompress; its success either ends the run or starts
 * uploadVideo, whose reply upLoadResult turns into success or failure. Every outcome passes
 * through sucess, failed or fileNotExist, which dismiss the dialog and call onDestory to clear the
 * listener and drop the shared instance. The upload is bound to the activity's ON_DESTROY through
 * AutoDispose.
 */
package com.jalvadex.app.mrjx.ui.album.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.guoxiaoxing.phoenix.core.listener.OnProcessorListener;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.UpLoadFileType;
import com.jalvadex.app.mrjx.ui.album.task.PhoenixVideoCompress;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.basebean.BaseUpLoadRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 *视频处理
 *1.压缩后上传视频
 *2.只压缩不上传
 */
public class VideoUpLoadHelper {

    /**
     * Cleared at the end of every run, so it must be set again before each upload.
     */
    private OnUploadedLister lister;
    private UpLoadFileType fileType = null;
    private WeakReference<Activity> mActivity;
    /**
     * Set to 1 for the single video and lowered when the upload errors.
     */
    private int count=0;

    /**
     * Reset to null by onDestory, so getInstance after a run returns a new instance without a
     * listener.
     */
    private static VideoUpLoadHelper instance=null;
    public interface OnUploadedLister{
        void onSuccess(String url);
        void onFailed(String msg);
    }

    private VideoUpLoadHelper() {

    }
    public static VideoUpLoadHelper getInstance() {
        if (instance == null) {
            synchronized (VideoUpLoadHelper.class) {
                if (instance == null) {
                    instance = new VideoUpLoadHelper();
                }
            }
        }
        return instance;
    }

    public void setOnUploadedLister(OnUploadedLister lister){
        this.lister=lister;
    }

    /**
     * @param notUpload     true：只压缩不上传      false:压缩后上传
     */
    public void upload(ComponentActivity activity, boolean notUpload, String mp4Path){
        // A null activity is treated like a missing file; the failure is reported before the
        // dialog is shown, and fileNotExist still dismisses it.
        if (TextUtils.isEmpty(mp4Path)||activity==null){
            fileNotExist();
            return;
        }
        fileType = UpLoadFileType.VIDEO;
        mActivity = new WeakReference<>(activity);
        LoadingUtils.getInstance().show(mActivity.get());
        count=1;
        checkVideo(activity,notUpload,mp4Path);
    }

    /**
     * 网络视频直接返回，本地视频先压缩
     */
    private void checkVideo(ComponentActivity activity, boolean notUpload, String mp4Path) {
        // Only reached from upload, which has already rejected empty paths.
        if (TextUtils.isEmpty(mp4Path)){
            return;
        }
        // An http(s) URL is returned unchanged, even in upload mode, with no compression.
        if (mp4Path.startsWith("http://")||mp4Path.startsWith("https://")){
            sucess(mp4Path);
        }else{
            compressVideo(activity,notUpload,mp4Path);
        }
    }

    /**
     * 压缩视频
     */
    private void compressVideo(ComponentActivity activity, boolean notUpload, String mp4Path) {
        // The compressor takes the activity from the weak reference, so upload must have set it
        // first.
        PhoenixVideoCompress.compressVideo(mActivity.get(), mp4Path, new OnProcessorListener() {
            @Override
            public void onStart(MediaEntity media) {
                // A static flag on PhoenixVideoCompress marks a compression in progress; success
                // and failure both reset it to false.
                PhoenixVideoCompress.isLoading=true;
            }
            @Override
            public void onSuccess(MediaEntity media) {
                PhoenixVideoCompress.isLoading=false;
                // In compress-only mode the compressed local path is the result; otherwise that
                // path is uploaded.
                if (notUpload) {
                    sucess(media.getCompressPath());
                }else{
                    uploadVideo(activity, media.getCompressPath());
                }
            }
            @Override
            public void onFailed(String message) {
                PhoenixVideoCompress.isLoading=false;
                failed(message);
            }
            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private void sucess(String videoUrl){
        if (lister != null) {
            lister.onSuccess(videoUrl);
        }
        LoadingUtils.getInstance().dis();
        onDestory();
    }

    private void failed(String msg){
        if (lister != null) {
            lister.onFailed(msg);
        }
        LoadingUtils.getInstance().dis();
        onDestory();
    }

    private void uploadVideo(ComponentActivity activity, String outfile) {
        uploadFile(UpLoadFileType.VIDEO,outfile)
                .doOnDispose(() -> {
                    // On dispose, such as when the activity reaches ON_DESTROY, the dialog is
                    // dismissed and the shared instance released without calling the listener.
                    LoadingUtils.getInstance().dis();
                    onDestory();
                })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseUpLoadRespose<String>>() {
                    @Override
                    protected void _onNext(BaseUpLoadRespose<String> baseUpLoadRespose) {
                        upLoadResult(baseUpLoadRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Errors reach the listener with the error text.
                        count--;
                        failed(msg);
                    }
                });
    }

    /**
     * 转发视频返回结果
     */
    private void upLoadResult(BaseUpLoadRespose<String> baseUpLoadRespose){
        // A null reply is reported as empty content; code "0" returns the server URL, and any
        // other code returns the server message.
        if (baseUpLoadRespose == null) {
            fileNotExist();
        } else{
            if (TextUtils.equals(baseUpLoadRespose.code, "0")) {
                sucess(baseUpLoadRespose.url);
            } else{
                failed(baseUpLoadRespose.errmsg);
            }
        }
    }

    /**
     * 上传文件
     */
    private Observable<BaseUpLoadRespose<String>> uploadFile(UpLoadFileType fileType, String uploadFile) {
        // The extension after the last dot sets the media type, so "clip.mp4" is sent as
        // "video/mp4".
        String[] fileStrArr = uploadFile.split("/");
        String keyName = "", fileName = "", fileExtension = "";
        // A path without a slash leaves the key and extension empty, so the form field name is
        // empty and the media type is just "video/".
        if (!TextUtils.isEmpty(uploadFile) && fileStrArr.length >= 2) {
            fileName = fileStrArr[fileStrArr.length - 1];
            keyName = fileName.split("\\.")[0];
            int dotIndex = fileName.lastIndexOf('.');
            fileExtension = dotIndex >= 0 ? fileName.substring(dotIndex + 1) : "";
        }
        MultipartBody multipartBody = null;
        // uploadVideo always passes VIDEO, so the branch taken depends on that value's string form
        // matching "video".
        if (TextUtils.equals("picture", fileType.toString())) {
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sessionId", UserConstant.getSessionIdNull())
                    .addFormDataPart("type", UpLoadFileType.PICTURE.toString())
                    .addFormDataPart(keyName, uploadFile)
                    .addFormDataPart(keyName + "_w", "500")
                    .addFormDataPart(keyName + "_h", "500")
                    .addFormDataPart("file", keyName, RequestBody.create(MediaType.parse("image/jpeg"), new File(uploadFile)))
                    .build();
        }else if (TextUtils.equals("video",fileType.toString())){
            // The local path is also sent as a field named after the file's key, next to the
            // session id and the type.
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sessionId", UserConstant.getSessionIdNull())
                    .addFormDataPart("type", UpLoadFileType.VIDEO.toString())
                    .addFormDataPart(keyName,uploadFile)
                    .addFormDataPart("file", keyName, RequestBody.create(MediaType.parse("video/"+fileExtension), new File(uploadFile)))
                    .build();
        }else if (TextUtils.equals("audio",fileType.toString())){ //判断音频文件
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sessionId", UserConstant.getSessionIdNull())
                    .addFormDataPart("type", UpLoadFileType.AUDIO.toString())
                    .addFormDataPart(keyName,uploadFile)
                    .addFormDataPart("file", keyName, RequestBody.create(MediaType.parse("audio/"+fileExtension), new File(uploadFile)))
                    .build();
        }
        return Api.getDefault(1)
                .uploadFile(multipartBody)
                .map(new RxFunc<Response<BaseUpLoadRespose<String>>, BaseUpLoadRespose<String>>() {
                    @Override
                    public BaseUpLoadRespose<String> action(Response<BaseUpLoadRespose<String>> tResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(tResponse));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * 文件不存在时候回调抛出无文件异常
     */
    private void fileNotExist(){
        // Reports the fixed empty-content message and ends the run.
        if (lister != null) {
            lister.onFailed("上传内容不能为空");
        }
        LoadingUtils.getInstance().dis();
        onDestory();
    }

    /**
     * 回收
     */
    public void onRelease(){
        // Clearing the listener means a late callback on this instance reaches no one.
        if (lister!=null){
            lister=null;
        }
        if (fileType!=null){
            fileType=null;
        }
        if (mActivity!=null){
            mActivity.clear();
        }
        mActivity=null;
    }

    /**
     * 生命周期绑定的清除工作
     */
    public static void onDestory(){
        // Static, so it releases whichever instance is current; it is called from every terminal
        // path and from the upload's dispose hook.
        if (instance!=null){
            instance.onRelease();
            instance=null;
        }
    }
}
