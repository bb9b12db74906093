package com.hjq.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.util.permission.PermissionInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone-state request (ui/phone/PermissionManager.reqPhone) through XXPermissions and the
 * app's PermissionInterceptor, which AppApplication installs: a grant goes on to the caller, a
 * refusal shows the app's explanation and then goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    private static final String PHONE = Permission.READ_PHONE_STATE;

    @Before
    public void startStoresAsTheSplashDoes() {
        AppPolicyInit.getInstance().initMMKV();
    }

    @Test
    public void grantedPermissionGoesStraightOnToTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PHONE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> answers = new ArrayList<>();
        PermissionManager.getInstance().reqPhone(activity, answers::add);
        Screens.idle(200);
        assertEquals(List.of(1), answers);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionShowsTheAppsExplanationThenGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> answers = new ArrayList<>();
        PermissionManager.getInstance().reqPhone(activity, answers::add);
        Screens.idle(200);

        // The system dialog the request opened; the person refuses.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        Intent refusal = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{PHONE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, refusal);
        Screens.idle(200);

        assertEquals(app.getString(R.string.common_permission_fail_1), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1), answers);
    }

    @Test
    public void refusedBackgroundLocationAloneStillReachesTheCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> background = List.of(Permission.ACCESS_BACKGROUND_LOCATION);
        List<List<String>> denied = new ArrayList<>();
        new PermissionInterceptor().deniedPermissions(activity, background, background, false, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                denied.add(permissions);
            }
        });
        Screens.idle(200);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_permission_fail_4), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(background), denied);
    }
}
