/*
 * Runs a media picker screen that scans device images or videos, lets the user check files up to a
 * limit, and hands the result back as uploaded URLs or as an album file list. Startup reads
 * options from the launching intent, builds the view, and requests storage permission. Once
 * permission is granted, a background MediaReadTask fills mAlbumFolders and mCheckedList through
 * onScanCallback. Most later handlers index into those two fields, so they depend on that scan
 * having finished. Results leave through the static sResult and sCancel actions, through setResult
 * codes 4, 5 and 8, or through ThumbnailBuildTask. onDestroy resets every static field, so a
 * caller must set them again before each launch.
 */
package com.jalvadex.app.mrjx.ui.album.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.app.Contract;
import com.yanzhenjie.album.app.album.AlbumView;
import com.yanzhenjie.album.app.album.FolderDialog;
import com.yanzhenjie.album.app.album.GalleryActivity;
import com.yanzhenjie.album.app.album.NullActivity;
import com.yanzhenjie.album.app.album.data.MediaReadTask;
import com.yanzhenjie.album.app.album.data.MediaReader;
import com.yanzhenjie.album.app.album.data.PathConversion;
import com.yanzhenjie.album.app.album.data.PathConvertTask;
import com.yanzhenjie.album.app.album.data.ThumbnailBuildTask;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.mvp.BaseActivity;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.widget.CheckTextView;
import com.yanzhenjie.album.widget.LoadingDialog;
import com.yanzhenjie.mediascanner.MediaScanner;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.album.helper.ImgUpLoadHelper;
import com.jalvadex.app.mrjx.ui.album.helper.VideoUpLoadHelper;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.SnackbarUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as presenter for its own AlbumView and as the callback target of the scan, gallery-preview,
 * path-convert and thumbnail tasks, so all of their results come back to the same fields here.
 */
public class AlbumActivity extends BaseActivity implements Contract.AlbumPresenter, MediaReadTask.Callback,
        GalleryActivity.Callback, PathConvertTask.Callback, ThumbnailBuildTask.Callback {

    private static final int CODE_PERMISSION_STORAGE = 1;
    private static final int CODE_ACTIVITY_NULL = 1;

    /**
     * Told "User canceled." by callbackCancel. Set by the caller before launch and cleared in
     * onDestroy.
     */
    public static Action<String> sCancel;
    /**
     * Treated as 1 or 2. onScanCallback turns any other value into 2, so addFileToList's
     * AssertionError branch can only be reached before a scan completes.
     */
    private int mChoiceMode;

    /**
     * Static filters passed to both MediaReader and PathConversion; a null filter is handed on as
     * is. They are reset to null in onDestroy.
     */
    public static Filter<Long> sSizeFilter;
    public static Filter<String> sMimeFilter;
    public static Filter<Long> sDurationFilter;

    private Contract.AlbumView mView;
    private MediaScanner mMediaScanner;
    private MediaReadTask mMediaReadTask;
    private RxManager mRxManager;
    /**
     * Chooses the limit and empty-selection messages: 0 for image, 1 for video, 2 for album.
     * initializeArgument overwrites the extra with 0 or 1 from the video flag.
     */
    private int mFunction;
    /**
     * Stays 1 only when the intent has no extras. Otherwise Bundle.getInt replaces it and gives 0
     * when the key is missing.
     */
    private int mColumnCount = 1;
    private long mLimitBytes;
    private long mLimitDuration;
    private int mQuality;
    private boolean mHasCamera;
    /**
     * Maximum number of checked files. A missing extra reads as 0, and then tryCheckItem's size >=
     * limit test rejects every check.
     */
    private int mLimitCount;
    private FolderDialog mFolderDialog;
    private LoadingDialog mLoadingDialog;
    private boolean mIsAvator;
    private boolean mIsDircentSend;
    /**
     * Receives the raw checked list from next() and the thumbnail-built list from
     * onThumbnailCallback.
     */
    public static Action<ArrayList<AlbumFile>> sResult;
    private List<AlbumFolder> mAlbumFolders;
    /**
     * Null until onScanCallback stores the scan's list. Each entry appears at most once because
     * every add is guarded by contains or comes from a fresh file.
     */
    private ArrayList<AlbumFile> mCheckedList;
    /**
     * Index into mAlbumFolders. Folder 0 is treated as the all-files folder by takePicture,
     * takeVideo and addFileToList.
     */
    private int mCurrentFolder;
    private boolean mFilterVisibility;
    private boolean mIsVideo;
    private boolean mIsCompress;


    /**
     * Arguments are read before the view is built, because setupViews needs the column count,
     * camera flag, choice mode and avatar flag. The loading indicator stays on until
     * onScanCallback turns it off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeArgument(getIntent());
        setContentView(createView());
        mView = new AlbumView(this, this);
        // dircentSend is applied to the view only outside avatar mode.
        if (!mIsAvator) {
            mView.dircentSend(mIsDircentSend);
        }
        mView.setupViews(null, mColumnCount, mHasCamera, mChoiceMode, mIsAvator);
        mView.setCompleteDisplay(false);
        mView.setLoadingDisplay(true);

        initRxManager();

        // No media is read until onPermissionGranted or onPermissionDenied runs.
        requestPermission(PERMISSION_STORAGE, CODE_PERMISSION_STORAGE);
    }

    /**
     * Subscribes to the "ablum_delete" event, whose payload is a file path, so other screens can
     * uncheck a file here. mRxManager.clear() in onDestroy ends the subscription.
     */
    private void initRxManager() {
        mRxManager = new RxManager();
        final RxCusmer<String> selectChangeCusmer = new RxCusmer<String>() {
            @Override
            public void cusmer(String response) {
                // Events that arrive before the scan has produced mCheckedList, or that carry no
                // path, are ignored.
                if (TextUtils.isEmpty(response) || mCheckedList == null) {
                    return;
                }

                // Removing through the iterator avoids a ConcurrentModificationException. The loop
                // stops at the first path match, so only one entry is removed per event.
                Iterator<AlbumFile> iterator = mCheckedList.iterator();
                while (iterator.hasNext()) {
                    AlbumFile albumFile = iterator.next();
                    if (albumFile != null && TextUtils.equals(albumFile.getPath(), response)) {
                        iterator.remove();
                        break;
                    }
                }
                // The view is refreshed even when no entry matched.
                mView.notifySelectItem(mCheckedList);
            }
        };
        mRxManager.on("ablum_delete", selectChangeCusmer);
    }

    /**
     * 参数初始化
     *
     * @param intent Intent.
     */
    private void initializeArgument(Intent intent) {
        // With no intent or no extras, every option keeps its field default: mColumnCount stays 1
        // and the rest are 0 or false.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        mFunction = bundle.getInt("KEY_INPUT_FUNCTION");
        mIsAvator = bundle.getBoolean("KEY_ISAVATOR");
        mChoiceMode = bundle.getInt("KEY_INPUT_CHOICE_MODE");
        mColumnCount = bundle.getInt("KEY_INPUT_COLUMN_COUNT");
        mHasCamera = bundle.getBoolean("KEY_INPUT_ALLOW_CAMERA");
        mLimitCount = bundle.getInt("KEY_INPUT_LIMIT_COUNT");
        mIsDircentSend = bundle.getBoolean("KEY_DIRCENT_SEND");
        mIsVideo = bundle.getBoolean("KEY_TYPE_ISVIDEO");
        // The video flag decides the media function, so a KEY_INPUT_FUNCTION value of 2 never
        // survives this method.
        if (mIsVideo) {
            mFunction = 1;
        } else {
            mFunction = 0;
        }
        mIsCompress = bundle.getBoolean("KEY_ISCOMPRESS");
        // Quality, duration and byte limits are only read by takeVideo's camera builder.
        mQuality = bundle.getInt("KEY_INPUT_CAMERA_QUALITY");
        mLimitDuration = bundle.getLong("KEY_INPUT_CAMERA_DURATION");
        mLimitBytes = bundle.getLong("KEY_INPUT_CAMERA_BYTES");
        mFilterVisibility = bundle.getBoolean("KEY_INPUT_FILTER_VISIBILITY");
    }

    /**
     * A hidden folder dialog is dropped so clickFolderSwitch rebuilds it under the new
     * configuration. A showing one is kept.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mView.onConfigurationChanged(newConfig);
        if (mFolderDialog != null && !mFolderDialog.isShowing()) {
            mFolderDialog = null;
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        ArrayList<AlbumFile> checkedList = getIntent().getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        MediaReader mediaReader = new MediaReader(this, sSizeFilter, sMimeFilter, sDurationFilter, mFilterVisibility);
        // The null check keeps repeated permission grants from starting a second scan.
        // onScanCallback clears the field when the scan ends.
        if (mMediaReadTask == null) {
            mMediaReadTask = new MediaReadTask(mFunction, checkedList, mediaReader, this);
            mMediaReadTask.execute();
        }
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside. Its only button leaves
     * through callbackCancel.
     */
    @Override
    protected void onPermissionDenied(int requestCode) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.album_title_permission_failed)
                .setMessage(R.string.album_permission_storage_failed_hint)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbackCancel();
                    }
                })
                .create();
        // getButton is called after show() because an AlertDialog creates its buttons when it is
        // first shown.
        alertDialog.show();
        Button btnOk = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnOk.setTextColor(UIUtils.getColor(R.color.red));
    }

    /**
     * Runs when the background scan finishes. It fixes the choice mode, shows folder 0, and
     * publishes the preselected count.
     */
    @Override
    public void onScanCallback(ArrayList<AlbumFolder> albumFolders, ArrayList<AlbumFile> checkedList) {
        mMediaReadTask = null;
        // Mode 1 shows the complete button and mode 2 hides it. Any other mode is rewritten to 2
        // here.
        switch (mChoiceMode) {
            case 1: {
                mView.setCompleteDisplay(true);
                break;
            }
            case 2: {
                mView.setCompleteDisplay(false);
                break;
            }
            default: {
                mChoiceMode = 2;
                mView.setCompleteDisplay(false);
                break;
            }
        }
        mView.setLoadingDisplay(false);

        this.mAlbumFolders = albumFolders;
        this.mCheckedList = checkedList;
        // Assumes the scan returned at least one folder, since index 0 is read directly.
        showFolderAlbumFiles(0);

        int checkedCount = mCheckedList.size();
        mView.setCheckedCount(checkedCount);
        // Subtitle is "checked/limit": for example, 2 preselected files with a limit of 9 show
        // "2/9".
        mView.setSubTitle(checkedCount + "/" + mLimitCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code that the started activity returned, not on the request code.
        switch (resultCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    String filePath = NullActivity.parsePath(data);
                    String mimeType = AlbumUtils.getMimeType(filePath);
                    if (!TextUtils.isEmpty(mimeType)) {
                        mCameraAction.onAction(filePath);
                    }
                } else {
                    callbackCancel();
                }
                break;
            }
            // With result code 4 and data present, the data is passed up as this activity's own
            // result. Without data, the activity stays open.
            case 4: {
                if (resultCode == 4) {
                    if (data != null) {
                        setResult(resultCode, data);
                        finish();
                    }
                } else {
                    return;
                }
                break;
            }
            // Result code 5 is passed up and finishes even when data is null.
            case 5: {
                if (resultCode == 5) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
            }
            // Result code 10 carries a shot from the photo screen that startPhoto opened, with its
            // local path in "originalPath".
            case 10: {
                if (resultCode == 10) {
                    if (data != null) {
                        String fileName = data.getStringExtra("originalPath");
                        // Compression per mode: direct send uploads uncompressed, avatar clears
                        // the current selection first and uploads uncompressed, and any other mode
                        // compresses. On success, picResult returns this same intent with "pic"
                        // added.
                        if (mIsDircentSend) {
                            uploadImg(data, false, fileName);
                        } else {
                            if (mIsAvator) {
                                mCheckedList.clear();
                                uploadImg(data, false, fileName);
                            } else {
                                uploadImg(data, true, fileName);
                                SnackbarUtils.shorts(mView.getView(), "您还没有选择照片");
                            }
                        }
                    }
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * The folder dialog is built once, on first use, and reused after that.
     */
    @Override
    public void clickFolderSwitch() {
        if (mFolderDialog == null) {
            // Picking a folder rebinds the grid to that folder and becomes the mCurrentFolder used
            // by the camera and check handlers.
            mFolderDialog = new FolderDialog(this, mAlbumFolders, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    mCurrentFolder = position;
                    showFolderAlbumFiles(mCurrentFolder);
                }

            });
            // Calls the view's startAnim(false) whenever the dialog closes, however it was closed.
            mFolderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mView.startAnim(false);
                }
            });
        }
        if (!mFolderDialog.isShowing()) mFolderDialog.show();
    }

    /**
     * The index must be valid for mAlbumFolders, or get throws.
     */
    private void showFolderAlbumFiles(int index) {
        this.mCurrentFolder = index;
        AlbumFolder albumFolder = mAlbumFolders.get(mCurrentFolder);
        mView.bindAlbumFolder(albumFolder);
    }

    /**
     * Handles the next action. sResult receives the live mCheckedList object before any upload
     * starts.
     */
    @Override
    public void next() {
        if (sResult != null) {
            sResult.onAction(mCheckedList);
        }
        int selectImgSize = mCheckedList != null ? mCheckedList.size() : 0;
        // Video mode uploads only the first checked file, and picture mode uploads every checked
        // path. An empty or missing selection only shows a hint.
        if (mCheckedList != null && !mCheckedList.isEmpty()) {
            if (mIsVideo) {
                nextVideo();
            } else {
                nextPicture();
            }
        } else {
            if (mIsVideo) {
                SnackbarUtils.shorts(mView.getView(), "您还没有选择视频");
            } else {
                SnackbarUtils.shorts(mView.getView(), "您还没有选择照片");
            }
        }
    }

    /**
     * Compression is requested unless direct send is on.
     */
    private void nextVideo() {
        String videoPath = mCheckedList.get(0).getPath();
        videoUpload(videoPath, !mIsDircentSend);
    }

    /*********************视频***********************/
    private void videoUpload(String toPath, boolean isNeedCompress) {
        // The listener is set on a shared singleton, replacing any earlier one, before upload
        // starts. On failure a toast is shown and the activity stays open.
        VideoUpLoadHelper.getInstance().setOnUploadedLister(new VideoUpLoadHelper.OnUploadedLister() {
            @Override
            public void onSuccess(String url) {
                videoResult(url);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showShort(msg);
            }
        });
        VideoUpLoadHelper.getInstance().upload(this, isNeedCompress, toPath);
    }

    /**
     * Finishes with result code 8, with the uploaded URL under "video".
     */
    private void videoResult(String url) {
        Intent intent = new Intent();
        intent.putExtra("video", url);
        setResult(8, intent);
        finish();
    }

    /*********************图片***********************/
    private void nextPicture() {
        // The array has the list's length. A null entry leaves a null slot in the same position.
        String[] paths = new String[mCheckedList.size()];
        for (int i = 0; i < mCheckedList.size(); i++) {
            if (mCheckedList.get(i) != null) {
                paths[i] = mCheckedList.get(i).getPath();
            }
        }
        // Direct send never compresses. Otherwise compression is on unless in avatar mode.
        if (mIsDircentSend) {
            uploadImgs(false, paths);
        } else {
            uploadImgs(!mIsAvator, paths);
        }
    }

    private void uploadImgs(boolean isNeedCompress, String[] paths) {
        // On success the uploaded URL string goes into a fresh result intent, because picResult
        // receives null.
        ImgUpLoadHelper.getInstance().setOnUploadedLister(new ImgUpLoadHelper.OnUploadedLister() {
            @Override
            public void onSuccess(String urls) {
                picResult(null, urls);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showShort(msg);
            }
        });
        ImgUpLoadHelper.getInstance().upload(this, isNeedCompress, paths);
    }

    /**
     * Used for a camera shot: intent is the returned result data, so its extras travel back with
     * the URL.
     */
    private void uploadImg(final Intent intent, boolean isNeedCompress, String imgPath) {
        ImgUpLoadHelper.getInstance().setOnUploadedLister(new ImgUpLoadHelper.OnUploadedLister() {
            @Override
            public void onSuccess(String url) {
                picResult(intent, url);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showShort(msg);
            }
        });
        ImgUpLoadHelper.getInstance().upload(this, isNeedCompress, imgPath);
    }

    /**
     * Finishes with result code 4, the URL under "pic" and "isTemp" false. A null intent is
     * replaced by a new empty one.
     */
    private void picResult(Intent intent, String url) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("pic", url);
        intent.putExtra("isTemp", false);
        setResult(4, intent);
        finish();

    }

    /**
     * Joins paths with commas, for example {"a", "b"} gives "a,b". A single path is returned as
     * is, a null array gives null, and an empty array throws at pics[0].
     */
    private String picsToPic(String[] pics) {
        if (pics == null) {
            return null;
        }
        StringBuffer strbPics = new StringBuffer();
        if (pics.length > 1) {
            for (int i = 0; i < pics.length; i++) {
                if (i > 0) {
                    strbPics.append(",");
                }
                strbPics.append(pics[i]);
            }
            return strbPics.toString();
        } else {
            return pics[0];
        }
    }

    /**
     * Opens the publish screen, looked up by class name at runtime, with request code 4. A missing
     * class is only printed, and the user stays on this screen.
     */
    @Deprecated
    private void startAlbum(String[] paths) {
        try {
            Intent intent = new Intent(this, Class.forName("com.jalvadex.anychat.ui.album.activity.PublishImgActivity"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("select_imgs", paths);
            intent.putExtras(bundle);
            startActivityForResult(intent, 4);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pictures go through takePicture, whose shot comes back through mCameraAction.
     */
    @Override
    public void clickCamera(View view) {
        if (mIsVideo) {
            startCamera();
        } else {
            takePicture();
        }
    }

    private void startCamera() {
    }

    /**
     * Avatar mode accepts one image only, so the photo screen cannot open while anything is
     * checked.
     */
    private void startPhoto() {
        if (mIsAvator && mCheckedList.size() > 0) {
            SnackbarUtils.shorts(mView.getView(), "头像只能选择一张, 请先取消选中的图片");
            return;
        }
        try {
            // The target is looked up by name. Request code 10 is also sent as the "reqCode"
            // extra, and the shot comes back in onActivityResult under result code 10.
            Intent intent = new Intent(this, Class.forName("com.jalvadex.anychat.ui.camera.activity.PhotoActivity"));
            intent.putExtra("reqCode", 10);
            intent.putExtra("isDircentSend", mIsDircentSend);
            startActivityForResult(intent, 10);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        // In folder 0 the library's default random path is used. In any other folder the shot is
        // written next to that folder's first file, which requires the folder to be non-empty.
        String filePath = mCurrentFolder == 0 ?
                AlbumUtils.randomJPGPath() :
                AlbumUtils.randomJPGPath(new File(mAlbumFolders.get(mCurrentFolder).getAlbumFiles().get(0).getPath()).getParentFile());
        Album.camera(this)
                .image()
                .filePath(filePath)
                .onResult(mCameraAction)
                .start();
    }

    /**
     * Same path rule as takePicture, plus the quality, duration and byte limits read from the
     * intent.
     */
    private void takeVideo() {
        String filePath = mCurrentFolder == 0 ?
                AlbumUtils.randomMP4Path() :
                AlbumUtils.randomMP4Path(new File(mAlbumFolders.get(mCurrentFolder).getAlbumFiles().get(0).getPath()).getParentFile());
        Album.camera(this)
                .video()
                .filePath(filePath)
                .quality(mQuality)
                .limitDuration(mLimitDuration)
                .limitBytes(mLimitBytes)
                .onResult(mCameraAction)
                .start();
    }

    /**
     * Shared result handler for camera shots, whether from takePicture, takeVideo or
     * onActivityResult.
     */
    private final Action<String> mCameraAction = new Action<String>() {
        @Override
        public void onAction(String result) {
            // The MediaScanner is created on first use and kept until onDestroy.
            if (mMediaScanner == null) {
                mMediaScanner = new MediaScanner(AlbumActivity.this);
            }
            mMediaScanner.scan(result);
            // Converts the new path into an AlbumFile off the main thread. The task then calls
            // onConvertStart and onConvertCallback.
            PathConversion conversion = new PathConversion(sSizeFilter, sMimeFilter, sDurationFilter);
            new PathConvertTask(conversion, AlbumActivity.this).execute(result);
        }
    };

    /**
     * The loading dialog is shared with the thumbnail phase, so its message is set after every
     * show.
     */
    @Override
    public void onConvertStart() {
        showLoadingDialog();
        mLoadingDialog.setMessage(R.string.album_converting);
    }

    @Override
    public void onConvertCallback(AlbumFile convertFile) {
        // A file that fails the filters comes back disabled and is left unchecked.
        convertFile.setChecked(!convertFile.isDisable());
        // A disabled file is still listed when filtered files are visible. Otherwise it is skipped
        // with a toast. The loading dialog is dismissed in every branch.
        if (convertFile.isDisable()) {
            if (mFilterVisibility) {
                addFileToList(convertFile);
            } else {
                mView.toast(getString(R.string.album_take_file_unavailable));
            }
        } else {
            addFileToList(convertFile);
        }
        dismissLoadingDialog();
    }

    /**
     * Add the shot file to the list.
     *
     * @param albumFile shot file.
     */
    private void addFileToList(AlbumFile albumFile) {
        // When another folder is open, the file is also put at the head of folder 0 so the
        // all-files folder stays complete. When folder 0 is open, the single insert below covers
        // it.
        if (mCurrentFolder != 0) {
            AlbumFolder allAlbumFolder = mAlbumFolders.get(0);
            List<AlbumFile> allAlbumFiles = allAlbumFolder.getAlbumFiles();
            if (allAlbumFiles.size() > 0) {
                allAlbumFiles.add(0, albumFile);
            } else {
                allAlbumFiles.add(albumFile);
            }
        }

        AlbumFolder currentAlbumFolder = mAlbumFolders.get(mCurrentFolder);
        List<AlbumFile> currentAlbumFiles = currentAlbumFolder.getAlbumFiles();
        // An empty folder is rebound as a whole. Otherwise one insert is announced at adapter
        // position 1 when the camera tile occupies position 0, and at 0 when it does not.
        if (currentAlbumFiles.isEmpty()) {
            currentAlbumFiles.add(albumFile);
            mView.bindAlbumFolder(currentAlbumFolder);
        } else {
            currentAlbumFiles.add(0, albumFile);
            mView.notifyInsertItem(mHasCamera ? 1 : 0);
        }

        // The new file is added to the selection even if that makes the count exceed mLimitCount.
        mCheckedList.add(albumFile);
        int checkedCount = mCheckedList.size();
        mView.setCheckedCount(checkedCount);
        mView.setSubTitle(checkedCount + "/" + mLimitCount);

        // Mode 2 returns the result as soon as the file is added, while mode 1 waits for the user.
        switch (mChoiceMode) {
            case 1: {
                break;
            }
            case 2: {
                callbackResult();
                break;
            }
            default: {
                throw new AssertionError("This should not be the case.");
            }
        }
    }

    /**
     * position indexes the current folder's file list directly, with no camera offset.
     */
    @Override
    public void tryCheckItem(CheckTextView checkView, int position) {
        AlbumFile albumFile = mAlbumFolders.get(mCurrentFolder).getAlbumFiles().get(position);
        if (!checkView.isChecked()) {
            // At the limit, the box stays unchecked and a plural message is shown: with a limit of
            // 9 and 9 checked, the toast uses quantity 9.
            if (mCheckedList.size() >= mLimitCount) {
                int errorRes;
                switch (mFunction) {
                    case 0: {
                        errorRes = R.plurals.album_check_image_limit;
                        break;
                    }
                    case 1: {
                        errorRes = R.plurals.album_check_video_limit;
                        break;
                    }
                    case 2: {
                        errorRes = R.plurals.album_check_album_limit;
                        break;
                    }
                    default: {
                        throw new AssertionError("This should not be the case.");
                    }
                }
                mView.toast(getResources().getQuantityString(errorRes, mLimitCount, mLimitCount));
                setNewCheckedCount(checkView, false);
            } else {
                albumFile.setChecked(true);
                // The contains check keeps a file from being added twice.
                if (!mCheckedList.contains(albumFile)) {
                    mCheckedList.add(albumFile);
                }
                setNewCheckedCount(checkView, true);
            }
        } else {
            // Unchecking also renumbers the remaining selections in the view.
            albumFile.setChecked(false);
            mCheckedList.remove(albumFile);
            setNewCheckedCount(checkView, false);
            mView.notifySelectItem(mCheckedList);
        }
    }

    /**
     * Updates the checked count and the "checked/limit" subtitle.
     */
    private void setCheckedCount() {
        int checkedCount = mCheckedList.size();
        mView.setCheckedCount(checkedCount);
        mView.setSubTitle(checkedCount + "/" + mLimitCount);
    }


    /**
     * Updates only the tapped check view's own count display.
     */
    private void setNewCheckedCount(CheckTextView checkView, boolean isChecked) {
        checkView.setCheckedCount(mCheckedList.size(), isChecked);
    }

    @Override
    public void tryPreviewItem(int position) {
        if (mIsVideo) {
            previewVideoItem(position);
        } else {
            previewPicItem(position);
        }
    }

    /**
     * Opens the video detail screen, found by name, with the file path under "video". Any
     * exception, including a missing class, is only printed.
     */
    private void previewVideoItem(int position) {
        AlbumFile albumFile = mAlbumFolders.get(mCurrentFolder).getAlbumFiles().get(position);
        try {
            Intent intent = new Intent(this, Class.forName("com.jalvadex.anychat.ui.album.activity.VideoDetailActivity"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", albumFile.getPath());
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void previewPicItem(int position) {
        ArrayList<AlbumFile> albumFiles = mAlbumFolders.get(mCurrentFolder).getAlbumFiles();
        // The whole folder list is serialised with Gson and stored through SPUtils under
        // "img_albums" and "picture". Only the start position travels in the intent.
        SPUtils.putString("img_albums", "picture", new Gson().toJson(albumFiles));
        try {
            Intent intent = new Intent(this, Class.forName("com.jalvadex.anychat.ui.album.activity.ImageAlbumActivity"));
            Bundle bundle = new Bundle();
            bundle.putInt("img_position", position);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing with an empty selection.
     */
    @Override
    public void tryPreviewChecked() {
        if (mCheckedList.size() > 0) {
            // GalleryActivity takes its input through static fields and gets a copy of the list.
            // Changes come back through onPreviewChanged and onPreviewComplete, which also reach
            // here because sCallback is set.
            GalleryActivity.sAlbumFiles = new ArrayList<>(mCheckedList);
            GalleryActivity.sCheckedCount = mCheckedList.size();
            GalleryActivity.sCurrentPosition = 0;
            GalleryActivity.sCallback = this;
            Intent intent = new Intent(this, GalleryActivity.class);
            // Copies this activity's extras, so the gallery sees the same options.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    @Override
    public void onPreviewComplete() {
        callbackResult();
    }

    @Override
    public void onPreviewChanged(AlbumFile currentAlbumFile) {
        // Adds 1 to the list index when a camera tile is shown. A file not in the current folder
        // gives -1, or 0 with the camera tile.
        int position = mAlbumFolders.get(mCurrentFolder).getAlbumFiles().indexOf(currentAlbumFile);
        position = mHasCamera ? position + 1 : position;
        mView.notifyItem(position);

        // The file's own checked flag, as set in the gallery, decides whether it joins or leaves
        // the selection.
        if (currentAlbumFile.isChecked()) {
            if (!mCheckedList.contains(currentAlbumFile)) {
                mCheckedList.add(currentAlbumFile);
            }
        } else {
            mCheckedList.remove(currentAlbumFile);
        }
        setCheckedCount();
    }

    /**
     * An empty selection shows a message chosen by mFunction. Otherwise thumbnails are built and
     * delivered.
     */
    @Override
    public void complete() {
        if (mCheckedList.isEmpty()) {
            int errorRes;
            switch (mFunction) {
                case 0: {
                    errorRes = R.string.album_check_image_little;
                    break;
                }
                case 1: {
                    errorRes = R.string.album_check_video_little;
                    break;
                }
                case 2: {
                    errorRes = R.string.album_check_album_little;
                    break;
                }
                default: {
                    throw new AssertionError("This should not be the case.");
                }
            }
            mView.toast(errorRes);
        } else {
            callbackResult();
        }
    }

    /**
     * Cancels an unfinished scan, allowing interruption. Closing is left to callbackCancel, which
     * calls finish.
     */
    @Override
    public void onBackPressed() {
        if (mMediaReadTask != null) {
            mMediaReadTask.cancel(true);
        }
        callbackCancel();
    }

    /**
     * Callback the any result.
     */
    private void callbackResult() {
        // Builds thumbnails for the checked files in the background. Progress arrives through
        // onThumbnailStart and onThumbnailCallback.
        new ThumbnailBuildTask(this, mCheckedList, this).execute();
    }

    @Override
    public void onThumbnailStart() {
        showLoadingDialog();
        mLoadingDialog.setMessage(R.string.album_thumbnail);
    }

    /**
     * Hands the thumbnail-built list to sResult when set, then hides the loading dialog.
     */
    @Override
    public void onThumbnailCallback(ArrayList<AlbumFile> albumFiles) {
        if (sResult != null) {
            sResult.onAction(albumFiles);
        }
        dismissLoadingDialog();
    }

    /**
     * Callback the any cancel.
     */
    private void callbackCancel() {
        // finish runs whether or not a cancel action was set.
        if (sCancel != null) {
            sCancel.onAction("User canceled.");
        }
        finish();
    }

    /**
     * The dialog is created once and set up with style 1. Calling this while the dialog is showing
     * does not show it again.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setupViews(1);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Static fields would otherwise outlive this activity, so the next launch must set them
        // again.
        sSizeFilter = null;
        sMimeFilter = null;
        sDurationFilter = null;
        sResult = null;
        sCancel = null;
        if (mAlbumFolders != null) {
            mAlbumFolders.clear();
            mAlbumFolders = null;
        }
        // The list cleared here is the same object that next() passed to sResult, so a receiver
        // still holding it sees it empty.
        if (mCheckedList != null) {
            mCheckedList.clear();
            mCheckedList = null;
        }
        mMediaScanner = null;
        if (mView != null) {
            mView.onDestory();
            mView = null;
        }
        if (mFolderDialog != null) {
            mFolderDialog.onDestory();
            mFolderDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
        if (mMediaReadTask != null) {
            mMediaReadTask.cancel(true);
            mMediaReadTask = null;
        }

        // Releases the shared upload helpers, whose listeners refer to this activity.
        VideoUpLoadHelper.onDestory();
        ImgUpLoadHelper.onDestory();
        // Ends the "ablum_delete" subscription made in initRxManager.
        if (mRxManager != null) {
            mRxManager.clear();
        }
        super.onDestroy();
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    private int createView() {
        return R.layout.album_activity_album_dark;
    }

}
