package com.jalvadex.app.mrjx.jobs.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.WithDrawFragment;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.app.mrjx.widget.permission.PhoneDeniedDialog;
import com.jalvadex.app.mrjx.widget.permission.ReqPermissionDialog;
import com.jalvadex.app.mrjx.widget.update.UpdateFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own explanations around the system permission dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobsTest {

    @Before
    public void start() throws Exception {
        BackendStandIn.start();
        AppPolicyInit.getInstance().initMMKV();
        AppPolicyInit.getInstance().initARouter();
        String s = new String(Files.readAllBytes(new File(BackendStandIn.DEFAULT_DATA, "app_user_getInfo.json").toPath()),
                StandardCharsets.UTF_8);
        while (s.startsWith("//")) s = s.substring(s.indexOf('\n') + 1);
        UserConstant.setUserInfo(new Gson().fromJson(JsonParser.parseString(s).getAsJsonObject().get("data"), User.class));
    }

    private WithDrawActivity withdraw() {
        WithDrawActivity act = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Screens.idle(2000);
        return act;
    }

    /**
     * Withdraw: the first time, the app explains why it needs the phone state before the system asks; after a
     * refusal the withdraw goes on, and the next withdraw shows the app's denied-permission explanation instead.
     */
    @Test
    public void phoneStateExplainedThenDeniedExplanation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Permission.READ_PHONE_STATE);
        WithDrawActivity act = withdraw();
        act.findViewById(R.id.v_withdraw).performClick();
        Screens.idle(500);
        ReqPermissionDialog explain = Screens.dialog(act, ReqPermissionDialog.class);
        assertNotNull("explanation before the system dialog", explain);
        assertTrue(Shown.texts(explain).toString(), Shown.texts(explain).contains("为保证您的提现账户\n不被盗领"));
        for (int id : new int[] {R.id.iv_close, R.id.tv_content, R.id.tv_cancle, R.id.tv_sure}) {
            onCard(explain.getDialog().findViewById(id));
        }
        Shown.click(explain, R.id.tv_sure);

        assertArrayEquals(new String[]{Permission.READ_PHONE_STATE}, Shown.answerPermissions(act, false));
        assertNotNull("withdraw goes on after the answer", Screens.dialog(act, WithDrawFragment.class));
        Screens.dialog(act, WithDrawFragment.class).dismissAllowingStateLoss();
        Screens.idle(300);

        act.findViewById(R.id.v_withdraw).performClick();
        Screens.idle(500);
        assertNull("no second system request", shadowOf(act).getNextStartedActivityForResult());
        PhoneDeniedDialog denied = Screens.dialog(act, PhoneDeniedDialog.class);
        assertNotNull("denied explanation", denied);
        List<String> texts = Shown.texts(denied);
        assertTrue(texts.toString(), texts.contains("授权方式如下：") && texts.contains("去设置"));
        assertTrue("the steps scroll in the dialog's scroll view",
                Screens.texts(denied.getDialog().findViewById(R.id.nsv)).contains("授权方式如下："));
        ViewGroup rule = denied.getDialog().findViewById(R.id.v_phone_rule);
        for (View words : new View[] {denied.getDialog().findViewById(R.id.iv_close), rule.getChildAt(0),
                denied.getDialog().findViewById(R.id.v_setting), denied.getDialog().findViewById(R.id.v_keepon)}) {
            onCard(words);
        }
    }

    /**
     * The words stand on the dialog's card, not on the screen seen through its window: a container around them has
     * an opaque ground that holds them, and they read on it.
     */
    private static void onCard(View words) {
        View card = (View) words.getParent();
        while (card != null && (card.getBackground() == null || card.getBackground().getOpacity() != PixelFormat.OPAQUE)) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        String what = ((TextView) words).getText().toString();
        assertTrue(what + " lies on a card", card != null && Screens.holds(card, words) && Screens.onScreen(words));
        assertTrue(what + " reads on its card", Screens.readable((TextView) words));
    }

    /** With the phone state already granted, withdraw asks nothing and opens the withdraw dialog. */
    @Test
    public void phoneStateGrantedGoesStraightOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.READ_PHONE_STATE);
        WithDrawActivity act = withdraw();
        act.findViewById(R.id.v_withdraw).performClick();
        Screens.idle(500);
        assertNull(Screens.dialog(act, ReqPermissionDialog.class));
        WithDrawFragment sheet = Screens.dialog(act, WithDrawFragment.class);
        assertNotNull(sheet);
        assertNotNull("the input lies in the sheet", sheet.getView().findViewById(R.id.v_layout).findViewById(R.id.et_input));
        assertNotNull("the sheet lies on its backdrop", sheet.getView().findViewById(R.id.root).findViewById(R.id.v_layout));
    }

    /**
     * Sharing asks for storage (util.permission.PermissionManager.req builds this request below Android 10; on
     * this SDK it skips it, so the test makes the same request); a permanent refusal goes through the interceptor
     * the Application installed, whose dialog leads to the app's settings page (a tap on its "去设置"), and the share
     * does not go on.
     */
    @Test
    public void storageRefusedForeverLeadsToSettings() throws Exception {
        // the system's settings app, which shows an app's page
        ComponentName settingsApp = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        IntentFilter appPage = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appPage.addCategory(Intent.CATEGORY_DEFAULT);
        appPage.addDataScheme("package");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settingsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settingsApp, appPage);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(2000);
        final boolean[] granted = {false};
        XXPermissions.with(main).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                granted[0] = true;
            }
        });
        Screens.idle(300);
        assertArrayEquals(Permission.Group.STORAGE, Shown.answerPermissions(main, false));
        HintSureFragment settings = Screens.dialog(main, HintSureFragment.class);
        assertNotNull("go-to-settings dialog", settings);
        assertTrue(Shown.texts(settings).toString(), Shown.texts(settings).toString().contains("需在设置-应用-京淘-权限中开启存储权限"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen started before
        }
        Shown.tap(settings, R.id.tv_sure);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + main.getPackageName(), next.getData().toString());
        assertFalse(granted[0]);
    }

    /**
     * On the first start with notifications off the app asks to switch them on (and skips the version
     * check on that start), its words on a sheet of their own; "sure" opens the system notification settings.
     */
    @Test
    public void firstStartWithNotificationsOffAsksForThem() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(3000);
        NoticeHintFragment notice = Screens.dialog(main, NoticeHintFragment.class);
        assertNotNull("notification prompt", notice);
        assertTrue(Shown.texts(notice).toString(), Shown.texts(notice).toString().contains("允许打开京小淘的推送"));
        TextView hint = notice.getDialog().findViewById(R.id.tv_hint);
        assertTrue("the prompt reads on its sheet", ((View) hint.getParent()).getBackground() != null && Screens.readable(hint));
        assertNull(Screens.dialog(main, UpdateFragment.class));
        Shown.click(notice, R.id.tv_sure);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(main.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
