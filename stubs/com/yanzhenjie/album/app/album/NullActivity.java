// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): host of the system camera for Album.camera(); reports the shot file's path.
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yanzhenjie.album.Action;

import java.io.File;

/**
 * Started by the camera wrapper with the target path; opens the system camera (picture or video)
 * writing to it through the app's "<package>.fileProvider", and on success hands the path to the
 * wrapper's action. It needs an entry in the app's manifest.
 */
public class NullActivity extends Activity {

    public static final String KEY_FUNCTION = "KEY_INPUT_FUNCTION";
    public static final String KEY_FILE_PATH = "KEY_INPUT_FILE_PATH";
    public static final String KEY_CAMERA_QUALITY = "KEY_INPUT_CAMERA_QUALITY";
    public static final String KEY_CAMERA_DURATION = "KEY_INPUT_CAMERA_DURATION";
    public static final String KEY_CAMERA_BYTES = "KEY_INPUT_CAMERA_BYTES";
    public static final String KEY_OUTPUT_IMAGE_PATH = "KEY_OUTPUT_IMAGE_PATH";
    public static final int FUNCTION_IMAGE = 0;
    public static final int FUNCTION_VIDEO = 1;
    private static final int CODE_CAMERA = 1;

    /** Set by the camera wrapper before it starts this activity. */
    public static Action<String> sResult;
    private String mPath;

    /** The shot file's path in a result of this activity, or null. */
    public static String parsePath(Intent intent) {
        return intent == null ? null : intent.getStringExtra(KEY_OUTPUT_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mPath = in.getStringExtra(KEY_FILE_PATH);
        if (savedInstanceState != null) {
            mPath = savedInstanceState.getString(KEY_FILE_PATH, mPath);
            return;
        }
        boolean video = in.getIntExtra(KEY_FUNCTION, FUNCTION_IMAGE) == FUNCTION_VIDEO;
        try {
            File file = new File(mPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file)
                    : Uri.fromFile(file);
            Intent camera = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video) {
                camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, in.getIntExtra(KEY_CAMERA_QUALITY, 1));
                long duration = in.getLongExtra(KEY_CAMERA_DURATION, 0);
                long bytes = in.getLongExtra(KEY_CAMERA_BYTES, 0);
                if (duration > 0) {
                    camera.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) duration);
                }
                if (bytes > 0) {
                    camera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, bytes);
                }
            }
            startActivityForResult(camera, CODE_CAMERA);
        } catch (RuntimeException e) {
            finishWith(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FILE_PATH, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_CAMERA) {
            finishWith(resultCode == RESULT_OK && mPath != null && new File(mPath).length() > 0);
        }
    }

    private void finishWith(boolean success) {
        Action<String> action = sResult;
        sResult = null;
        if (success) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_OUTPUT_IMAGE_PATH, mPath));
            if (action != null) {
                action.onAction(mPath);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
