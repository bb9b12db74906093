// Replacement for the XXPermissions library com.hjq.permissions (not served by any registry): runtime permission requests through the Activity.
package com.hjq.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@code XXPermissions.with(activity).permission(...).request(callback)}: permissions already
 * granted are reported at once; the others are asked for with the system dialog through a
 * headless fragment of the activity. The outcome goes through the installed
 * {@link IPermissionInterceptor} (or straight to the callback): onGranted for the granted ones
 * ({@code all} when nothing was refused), onDenied for the refused ones, {@code never} when the
 * system will not show the dialog for one of them again.
 */
public final class XXPermissions {

    private static final String FRAGMENT_TAG = "com.hjq.permissions.request";
    private static final IPermissionInterceptor PASS_THROUGH = new IPermissionInterceptor() {
    };
    private static IPermissionInterceptor sInterceptor;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    static IPermissionInterceptor interceptor() {
        return sInterceptor != null ? sInterceptor : PASS_THROUGH;
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) {
            throw new IllegalArgumentException("No permission was given to request.");
        }
        Activity activity = findActivity(mContext);
        List<String> all = new ArrayList<>(mPermissions);
        List<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            interceptor().grantedPermissions(activity, all, all, true, callback);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            // Nothing to show the system dialog on: the missing permissions count as refused.
            deliver(activity, all, missing, false, callback);
            return;
        }
        RequestFragment.start(activity, all, missing, callback);
    }

    static void deliver(Activity activity, List<String> all, List<String> denied, boolean never, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor().grantedPermissions(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor().deniedPermissions(activity, all, denied, never, callback);
        }
    }

    /** Opens the app's page in the system settings, where the permissions can be switched on. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        activity.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** Asks the activity for the missing permissions and hands the answer back, then removes itself. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends android.app.Fragment {

        private static final int REQUEST_CODE = 0x5eed;
        private List<String> mAll;
        private List<String> mMissing;
        private OnPermissionCallback mCallback;
        private boolean mRequested;

        static void start(Activity activity, List<String> all, List<String> missing, OnPermissionCallback callback) {
            RequestFragment fragment = new RequestFragment();
            fragment.mAll = all;
            fragment.mMissing = missing;
            fragment.mCallback = callback;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mMissing == null) {
                // Recreated by the system without a pending request.
                remove();
                return;
            }
            if (!mRequested) {
                mRequested = true;
                requestPermissions(mMissing.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mAll == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            List<String> asked = Arrays.asList(permissions);
            for (String permission : mMissing) {
                int index = asked.indexOf(permission);
                boolean granted = index >= 0 && index < grantResults.length
                        && grantResults[index] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    denied.add(permission);
                    if (activity != null && !activity.shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback callback = mCallback;
            List<String> all = mAll;
            mCallback = null;
            mAll = null;
            remove();
            deliver(activity, all, denied, never, callback);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
