/*
 * Turns a set of image paths into one comma-separated string for a listener, with the work tied to
 * an activity's lifecycle. upload counts the non-empty paths. checkPicture writes http(s) URLs
 * straight into the shared buffer and sends local files to Tiny compression. In compress-only mode
 * the compressed local paths are returned; otherwise each compressed file is uploaded as a
 * multipart form, and upLoadResult gathers the returned URLs by position. count, sb, resultPaths
 * and paths are run state changed from the compression and network callbacks, and every run ends
 * in sucess, failed or fileNotExist, which dismiss the loading dialog and call onDestory.
 */
package com.jalvadex.app.mrjx.ui.album.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.UpLoadFileType;
import com.jalvadex.app.mrjx.bean.svo.IndexImg;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.basebean.BaseUpLoadRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxObserver;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.zxy.tiny.callback.FileBatchCallback;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 依附于Activity的生命周期来上传照片
 * 不能用于service中上传图片需求
 */
public class ImgUpLoadHelper {

    /**
     * Receives the final result; onRelease clears it at the end of every run, so it must be set
     * again before each upload.
     */
    private OnUploadedLister lister;
    /**
     * In the current flow only its nullness matters: upload sets an empty list, onRelease nulls
     * it, and the callbacks treat null as a run already released.
     */
    private List<String> paths = null;
    private WeakReference<Activity> mActivity;
    /**
     * Uploaded URLs tagged with their position in the compressed array; created or cleared when
     * compression succeeds in upload mode.
     */
    private volatile List<IndexImg> resultPaths = null;
    private UpLoadFileType fileType = null;
    /**
     * Accumulates the comma-separated result; remote URLs written by checkPicture stay in front of
     * the uploaded ones.
     */
    private StringBuffer sb = null;
    /**
     * Outstanding item count: set to the non-empty path count, lowered once per remote URL and
     * once per upload response or error; reaching 0 completes the run.
     */
    private int count = 0;

    /**
     * Reset to null by onDestory after each run, so the next getInstance builds a fresh instance
     * with no listener.
     */
    private static ImgUpLoadHelper instance = null;

    /**
     * onSuccess receives comma-separated URLs or paths, which is an empty string when every passed
     * path was empty; onFailed receives the error text.
     */
    public interface OnUploadedLister {
        void onSuccess(String url);

        void onFailed(String msg);

    }

    private ImgUpLoadHelper() {
    }

    public static ImgUpLoadHelper getInstance() {
        if (instance == null) {
            synchronized (ImgUpLoadHelper.class) {
                if (instance == null) {
                    instance = new ImgUpLoadHelper();
                }
            }
        }
        return instance;
    }

    public void setOnUploadedLister(OnUploadedLister lister) {
        this.lister = lister;
    }

    /**
     * @param notUpload true：只压缩不上传，直接返回压缩后的本地路径
     */
    public void upload(ComponentActivity activity, boolean notUpload, String... paths) {
        // Null or zero-length input fails at once with the empty-content message, before the
        // loading dialog is shown.
        if (paths == null || paths.length == 0) {
            fileNotExist();
            return;
        }
        // A fresh list and buffer mark this run as live for the null guards in the callbacks.
        this.paths=new ArrayList<>();
        sb=new StringBuffer();
        fileType = UpLoadFileType.PICTURE;
        mActivity = new WeakReference<>(activity);
        LoadingUtils.getInstance().show(mActivity.get());
        // Starts at the number of non-empty paths passed in, remote ones included.
        count = 0;
        for (String p : paths) {
            if (!TextUtils.isEmpty(p)) {
                count++;
            }
        }
        checkPicture(activity,notUpload, paths);
    }

    /**
     * 判断传入图片是否是网络图片
     * 1.网络图片不再重新上传
     * 2.如果传入图片都是网络图片，则直接返回图片url以string逗号隔开
     */
    private void checkPicture(ComponentActivity activity,boolean notUpload, String... paths) {
        // Empties the buffer so it holds only the URLs from this pass.
        if (sb!=null){
            sb.delete(0,sb.length());
        }
        if (paths!=null) {
            List<String> tempfileList = new ArrayList<>();
            for (String p:paths) {
                if (!TextUtils.isEmpty(p)) {
                    //判断是否是网络图片
                    if (p.startsWith("http://")||p.startsWith("https://")) {
                        //网络图片count减一并直接将url存入sb中
                        count--;
                        sb.append(TextUtils.isEmpty(p)?"":p);
                        // A comma follows only while other items remain, so a remote URL that is
                        // the last item ends without one.
                        if (count>0){
                            sb.append(",");
                        }
                    }else{
                        tempfileList.add(p);
                    }
                }
            }
            //全部是网络图片时直接返回，否则压缩本地图片
            if (count == 0) {
                // Also reached when every path was empty, which reports an empty string.
                sucess(sb.toString());
            } else {
                // Only local paths are compressed, and count now equals their number.
                compressPicture(activity,notUpload,tempfileList.toArray(new String[tempfileList.size()]));
            }
        }
    }

    /**
     * 压缩图片：notUpload为true时直接返回压缩后的本地路径，否则逐个上传
     */
    private void compressPicture(ComponentActivity activity,boolean notUpload, String... paths) {
        TinyCompressFiles.upLoadbatchFile(paths, new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                // In compress-only mode the buffer is emptied first, so remote URLs collected by
                // checkPicture are not in the result, which lists only the compressed local paths
                // joined by commas.
                if (notUpload&&isSuccess && null != outfile && outfile.length > 0) {
                    if (sb!=null){
                        sb.delete(0,sb.length());
                        for (int i=0;i<outfile.length;i++){
                            if (i>0){
                                sb.append(",");
                            }
                            sb.append(TextUtils.isEmpty(outfile[i])?"":outfile[i]);
                        }
                        sucess(sb.toString());
                    }
                    LoadingUtils.getInstance().dis();
                    onDestory();
                } else {
                    if (isSuccess&&null != outfile && outfile.length > 0) {
                        if (resultPaths==null){
                            resultPaths=new ArrayList<>();
                        }else{
                            resultPaths.clear();
                        }
                        for (int i = 0; i < outfile.length; i++) {
                            // Each compressed file is uploaded on its own with its array position,
                            // which upLoadResult uses to restore the order whatever order the
                            // responses arrive in.
                            uploadImg(activity,i,outfile[i]);
                        }
                    }else{
                        // A failed compression or an empty output array ends the run as a failure
                        // without starting any upload.
                        failed("上传失败");
                    }
                }
            }
        });
    }

    private void uploadImg(ComponentActivity activity, final int index, String outfile) {
        // The request is disposed when the activity reaches ON_DESTROY. After that no result or
        // error arrives and no listener callback fires; a run still in progress is released.
        uploadFile(UpLoadFileType.PICTURE, outfile)
                .doOnDispose(() -> {
                    // The paths check skips the release when this instance's state has already
                    // been released.
                    if (paths != null) {
                        LoadingUtils.getInstance().dis();
                        onDestory();
                    }
                })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseUpLoadRespose<String>>() {
                    @Override
                    protected void _onNext(BaseUpLoadRespose<String> baseUpLoadRespose) {
                        upLoadResult(index,baseUpLoadRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // An error counts as one finished file, and the failure is reported only
                        // when it is the last outstanding one; otherwise the run goes on and can
                        // still end in upLoadResult.
                        count--;
                        if (count==0){
                            failed(msg);
                        }
                    }
                });
    }

    /**
     * 将网络图片上传结果于本地图片一致
     */
    private void notUploadResult(String urlConnect) {
        // Appends one URL per call and completes when count reaches 0, joining items in call
        // order.
        count--;
        sb.append(urlConnect);
        if (count > 0) {
            sb.append(",");
        } else {
            if (lister != null) {
                lister.onSuccess(sb.toString());
            }
            LoadingUtils.getInstance().dis();
            onDestory();
        }
    }

    /**
     * Synchronized on the instance, so responses update count and resultPaths one at a time.
     */
    private synchronized void upLoadResult(int index,BaseUpLoadRespose<String> baseUpLoadRespose) {
        // A run that has already been released ignores late responses instead of dereferencing
        // null state. A null response ends the run as a failure.
        if (fileType == null || paths == null||sb==null) {
            return;
        }
        if (baseUpLoadRespose == null) {
            fileNotExist();
            return;
        }
        // Code "0" counts the file as done; an empty URL is still counted but adds no entry.
        if (TextUtils.equals(baseUpLoadRespose.code, "0")) {
            if (!TextUtils.isEmpty(baseUpLoadRespose.url)){
                IndexImg indexImg=new IndexImg();
                indexImg.index=index;
                indexImg.path=baseUpLoadRespose.url;
                resultPaths.add(indexImg);
            }

            count = count - 1;
            if (count == 0) {
                //按照添加的位置进行升序排列
                Collections.sort(resultPaths);
                for (int i=0;i<resultPaths.size();i++){
                    if (!TextUtils.isEmpty(resultPaths.get(i).path)) {
                        sb.append(resultPaths.get(i).path).append(",");
                    }
                }
                // The length check keeps deleteCharAt from throwing when no URL was collected at
                // all.
                if (sb.length()>0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sucess(sb.toString());
            }
        } else {
            // Any other code fails the whole run at once with the server message.
            failed(baseUpLoadRespose.errmsg);
        }
    }

    /**
     * 过滤掉不存在的图片后合并上传
     */
    @Deprecated
    private void checkPicture(String... paths) {
        // Keeps only non-empty paths that exist as files, merges their uploads and sets count to
        // how many were kept; onUpLoadResult joins the results in arrival order. It adds to
        // this.paths, so upload must have created that list first.
        List<Observable<BaseUpLoadRespose<String>>> tempList = new ArrayList<>(paths.length);
        //过滤掉不存在的图片
        for (int i = 0; i < paths.length; i++) {
            if (!TextUtils.isEmpty(paths[i])) {
                if (new File(paths[i]).exists()) {
                    //集合输入
                    this.paths.add(paths[i]);
                    tempList.add(uploadFile(UpLoadFileType.PICTURE, paths[i]));
                }
            }
        }
        //记录需要上传的条数
        count = this.paths.size();
        Observable.
                merge(tempList).
                subscribe(new RxObserver<BaseUpLoadRespose<String>>(null) {
                    @Override
                    protected void _onNext(BaseUpLoadRespose<String> baseUpLoadRespose) {
                        onUpLoadResult(baseUpLoadRespose);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Any single error ends the run through fileNotExist, whatever its real
                        // cause.
                        count--;
                        fileNotExist();
                    }
                });
    }

    /**
     * 处理上传结果：逐个返回结果，数量紧跟count
     */
    @Deprecated
    private void onUpLoadResult(BaseUpLoadRespose<String> baseUpLoadRespose) {
        // Unlike upLoadResult, a released state is reported here as a failure.
        if (baseUpLoadRespose == null || fileType == null || paths == null||sb==null) {
            fileNotExist();
            return;
        }
        // A non-zero code neither lowers count nor reports anything.
        if (fileType == UpLoadFileType.PICTURE && TextUtils.equals(baseUpLoadRespose.code, "0")) {
            sb.append(TextUtils.isEmpty(baseUpLoadRespose.url)?"":baseUpLoadRespose.url);
            count = count - 1;
            if (count > 0) {
                sb.append(",");
            } else if (count == 0) {
                if (lister != null) {
                    lister.onSuccess(sb.toString());
                }
                LoadingUtils.getInstance().dis();
                onDestory();
            }
        }
    }

    /**
     * 上传文件
     */
    private Observable<BaseUpLoadRespose<String>> uploadFile(UpLoadFileType fileType, String uploadFile) {
        // The key name is the last path segment up to its first dot, and the extension is the text
        // after its last dot. "/data/x/photo.jpg" gives "photo" and "jpg".
        String[] fileStrArr = uploadFile.split("/");
        String keyName = "", fileName = "", fileExtension = "";
        // An empty path, or one without a slash, leaves keyName and fileExtension empty.
        if (!TextUtils.isEmpty(uploadFile) && fileStrArr.length >= 2) {
            fileName = fileStrArr[fileStrArr.length - 1];
            keyName = fileName.split("\\.")[0];
            int dotIndex = fileName.lastIndexOf('.');
            fileExtension = dotIndex >= 0 ? fileName.substring(dotIndex + 1) : "";
        }
        MultipartBody multipartBody = null;
        // The branch is chosen by the string form of fileType; a value matching none of the three
        // leaves the body null. Pictures also send 500 width and height fields keyed by keyName,
        // and always declare image/jpeg whatever the extension.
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
        } else if (TextUtils.equals("video", fileType.toString())) {
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sessionId", UserConstant.getSessionIdNull())
                    .addFormDataPart("type", UpLoadFileType.VIDEO.toString())
                    .addFormDataPart(keyName, uploadFile)
                    .addFormDataPart("file", keyName, RequestBody.create(MediaType.parse("video/" + fileExtension), new File(uploadFile)))
                    .build();
        } else if (TextUtils.equals("audio", fileType.toString())) {
            multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sessionId", UserConstant.getSessionIdNull())
                    .addFormDataPart("type", UpLoadFileType.AUDIO.toString())
                    .addFormDataPart(keyName, uploadFile)
                    .addFormDataPart("file", keyName, RequestBody.create(MediaType.parse("audio/" + fileExtension), new File(uploadFile)))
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
    private void fileNotExist() {
        // Reports the fixed empty-content message and then ends the run the same way failed does.
        if (lister != null) {
            lister.onFailed("上传内容不能为空");
        }
        LoadingUtils.getInstance().dis();
        onDestory();
    }

    /**
     * sucess, failed and fileNotExist each dismiss the loading dialog and release the shared
     * instance, so later callbacks must not touch run state without null checks.
     */
    private void sucess(String url){
        if (lister != null) {
            lister.onSuccess(url);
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

    /**
     * 回收
     */
    public void onRelease() {
        // Nulling paths, fileType and sb makes the guards in upLoadResult and the dispose hook
        // treat the run as finished.
        if (lister != null) {
            lister = null;
        }
        if (paths != null) {
            paths.clear();
            paths = null;
        }
        if (fileType != null) {
            fileType = null;
        }
        if (sb != null) {
            if (sb.length() > 0) {
                sb.delete(0,sb.length()-1);
            }
            sb = null;
        }
        if (mActivity != null) {
            mActivity.clear();
        }
        mActivity = null;
    }

    /**
     * 生命周期绑定的清除工作
     */
    public static void onDestory() {
        // Static, so it releases whichever instance is current, then nulls it so the next
        // getInstance builds a new one.
        if (instance != null) {
            instance.onRelease();
            instance = null;
        }
    }
}
