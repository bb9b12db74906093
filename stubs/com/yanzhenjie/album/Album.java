// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): entry point that opens the app's picker screen or the camera.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.app.album.NullActivity;

import java.util.ArrayList;

public final class Album {

    /** The app's picker screen; it reads the KEY_* extras and the static sResult / sCancel fields. */
    public static final String ALBUM_ACTIVITY = "com.jalvadex.app.mrjx.ui.album.act.AlbumActivity";

    public static final String KEY_INPUT_FUNCTION = "KEY_INPUT_FUNCTION";
    public static final String KEY_INPUT_CHOICE_MODE = "KEY_INPUT_CHOICE_MODE";
    public static final String KEY_INPUT_COLUMN_COUNT = "KEY_INPUT_COLUMN_COUNT";
    public static final String KEY_INPUT_ALLOW_CAMERA = "KEY_INPUT_ALLOW_CAMERA";
    public static final String KEY_INPUT_LIMIT_COUNT = "KEY_INPUT_LIMIT_COUNT";
    public static final String KEY_INPUT_FILTER_VISIBILITY = "KEY_INPUT_FILTER_VISIBILITY";
    public static final String KEY_ISAVATOR = "KEY_ISAVATOR";
    public static final String KEY_DIRCENT_SEND = "KEY_DIRCENT_SEND";
    public static final String KEY_TYPE_ISVIDEO = "KEY_TYPE_ISVIDEO";

    public static final int FUNCTION_CHOICE_IMAGE = 0;
    public static final int FUNCTION_CHOICE_VIDEO = 1;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private Album() {
    }

    /** Picking pictures (or videos with isVideo(true)) in the app's picker screen. */
    public static ImageWrapper image(Context context) {
        return new ImageWrapper(context);
    }

    /** Taking a picture or a video with the system camera. */
    public static CameraWrapper camera(Activity activity) {
        return new CameraWrapper(activity);
    }

    public static final class ImageWrapper {
        private final Context mContext;
        private int mChoiceMode = MODE_SINGLE;
        private boolean mCamera = true;
        private boolean mIsVideo;
        private boolean mDircentSend;
        private boolean mIsAvator;
        private int mRequestCode;
        private int mColumnCount = 3;
        private int mSelectCount = 1;
        private Action<ArrayList<AlbumFile>> mResult;
        private Action<String> mCancel;

        ImageWrapper(Context context) {
            mContext = context;
        }

        public ImageWrapper multipleChoice() {
            mChoiceMode = MODE_MULTIPLE;
            return this;
        }

        /** A camera tile as the grid's first item. */
        public ImageWrapper camera(boolean camera) {
            mCamera = camera;
            return this;
        }

        /** true: videos instead of pictures. */
        public ImageWrapper isVideo(boolean isVideo) {
            mIsVideo = isVideo;
            return this;
        }

        /** true: the selection is sent as it is, without compression. */
        public ImageWrapper dircentSend(boolean dircentSend) {
            mDircentSend = dircentSend;
            return this;
        }

        /** true: picking the user's avatar (one uncompressed picture). */
        public ImageWrapper isAvator(boolean isAvator) {
            mIsAvator = isAvator;
            return this;
        }

        /** Request code of the picker screen, whose result comes to the starting activity. */
        public ImageWrapper reuestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public ImageWrapper columnCount(int count) {
            mColumnCount = count;
            return this;
        }

        /** Most files that may be selected. */
        public ImageWrapper selectCount(int count) {
            mSelectCount = count;
            return this;
        }

        public ImageWrapper onNext(Action<ArrayList<AlbumFile>> result) {
            mResult = result;
            return this;
        }

        public ImageWrapper onCancel(Action<String> cancel) {
            mCancel = cancel;
            return this;
        }

        /** Opens the picker: for a result when started from an activity, else as a new task. */
        public void start() {
            Intent intent = new Intent();
            intent.setClassName(mContext, ALBUM_ACTIVITY);
            intent.putExtra(KEY_INPUT_FUNCTION, mIsVideo ? FUNCTION_CHOICE_VIDEO : FUNCTION_CHOICE_IMAGE);
            intent.putExtra(KEY_INPUT_CHOICE_MODE, mChoiceMode);
            intent.putExtra(KEY_INPUT_COLUMN_COUNT, mColumnCount);
            intent.putExtra(KEY_INPUT_ALLOW_CAMERA, mCamera);
            intent.putExtra(KEY_INPUT_LIMIT_COUNT, mSelectCount);
            intent.putExtra(KEY_INPUT_FILTER_VISIBILITY, true);
            intent.putExtra(KEY_ISAVATOR, mIsAvator);
            intent.putExtra(KEY_DIRCENT_SEND, mDircentSend);
            intent.putExtra(KEY_TYPE_ISVIDEO, mIsVideo);
            setScreenCallback("sResult", mResult);
            setScreenCallback("sCancel", mCancel);
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, mRequestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }

        /** The picker screen keeps its callbacks in static fields; set them by name. */
        private void setScreenCallback(String field, Object value) {
            try {
                Class.forName(ALBUM_ACTIVITY).getField(field).set(null, value);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // A screen without that field simply gets no callback.
            }
        }
    }

    public static final class CameraWrapper {
        private final Activity mActivity;
        private int mFunction = NullActivity.FUNCTION_IMAGE;
        private String mFilePath;
        private int mQuality = 1;
        private long mLimitDuration;
        private long mLimitBytes;
        private Action<String> mResult;

        CameraWrapper(Activity activity) {
            mActivity = activity;
        }

        public CameraWrapper image() {
            mFunction = NullActivity.FUNCTION_IMAGE;
            return this;
        }

        public CameraWrapper video() {
            mFunction = NullActivity.FUNCTION_VIDEO;
            return this;
        }

        /** Where the shot is written. */
        public CameraWrapper filePath(String filePath) {
            mFilePath = filePath;
            return this;
        }

        /** Video quality: 0 low, 1 high. */
        public CameraWrapper quality(int quality) {
            mQuality = quality;
            return this;
        }

        /** Longest video, in seconds; 0 for no limit. */
        public CameraWrapper limitDuration(long duration) {
            mLimitDuration = duration;
            return this;
        }

        /** Largest video, in bytes; 0 for no limit. */
        public CameraWrapper limitBytes(long bytes) {
            mLimitBytes = bytes;
            return this;
        }

        /** Gets the shot's path once the camera returns one. */
        public CameraWrapper onResult(Action<String> result) {
            mResult = result;
            return this;
        }

        public void start() {
            String path = mFilePath;
            if (path == null) {
                path = mFunction == NullActivity.FUNCTION_VIDEO
                        ? com.yanzhenjie.album.util.AlbumUtils.randomMP4Path()
                        : com.yanzhenjie.album.util.AlbumUtils.randomJPGPath();
            }
            NullActivity.sResult = mResult;
            Intent intent = new Intent(mActivity, NullActivity.class);
            intent.putExtra(NullActivity.KEY_FUNCTION, mFunction);
            intent.putExtra(NullActivity.KEY_FILE_PATH, path);
            intent.putExtra(NullActivity.KEY_CAMERA_QUALITY, mQuality);
            intent.putExtra(NullActivity.KEY_CAMERA_DURATION, mLimitDuration);
            intent.putExtra(NullActivity.KEY_CAMERA_BYTES, mLimitBytes);
            mActivity.startActivity(intent);
        }
    }
}
