package com.jalvadex.app.mrjx.jobs.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.setting.act.SettingActivity;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.update.UpdateFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The version check against the backend stand-in, the update dialog, the download and the install step. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void backend() {
        BackendStandIn.start();
        // Robolectric gives each test its own files folder, while FileProvider keeps the roots it resolved first in
        // a static cache (on a device the folder never moves): forget them so the installer uri is made anew.
        java.util.Map<?, ?> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        roots.clear();
    }

    @After
    public void defaultData() {
        System.clearProperty(BackendStandIn.DATA_PROPERTY);
    }

    /** The stand-in's data with app/common/appVersion answering the given version. */
    private void backendVersion(String version) throws IOException {
        backendVersion(version, "{{base}}page/app.apk");
    }

    private void backendVersion(String version, String url) throws IOException {
        String body = "{\"code\":\"0\",\"errmsg\":\"\",\"data\":{\"title\":\"京淘\",\"version\":\"" + version + "\","
                + "\"downloadUrl\":\"" + url + "\",\"content\":\"{\\\"versionName\\\":\\\"" + version + "\\\","
                + "\\\"content\\\":\\\"1. 新的省钱入口\\\",\\\"size\\\":1024}\"}}";
        Backends.answer(folder.newFolder("backend"), "app_common_appVersion.json", body);
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(3000);
        return main;
    }

    /** The dialog fragment of that class once the app shows it (on a backend answer or a download), waiting up to 20 s; or null. */
    private static <T extends androidx.fragment.app.DialogFragment> T awaitDialog(Activity activity, Class<T> type) {
        Screens.await(() -> Screens.dialog(activity, type) != null, 20000);
        return Screens.dialog(activity, type);
    }

    /** A newer version from the backend shows the update dialog with its notes. */
    @Test
    public void newerVersionShowsUpdateDialog() throws IOException {
        backendVersion("2.7.0");
        UpdateFragment update = awaitDialog(startMain(), UpdateFragment.class);
        assertNotNull("update dialog", update);
        assertTrue(Shown.texts(update).toString(), Shown.texts(update).contains("2.7.0版可以升级了"));
        assertTrue(Shown.texts(update).contains("1. 新的省钱入口"));
        android.app.Dialog d = update.getDialog();
        for (int id : new int[] {R.id.tv_title, R.id.tv_content, R.id.v_action, R.id.iv_close}) {
            assertTrue("the card holds " + d.getContext().getResources().getResourceEntryName(id), Screens.holds(d.findViewById(R.id.root), d.findViewById(id)));
        }
        assertTrue("title and notes readable on the card", Screens.readable(d.findViewById(R.id.tv_title)) && Screens.readable(d.findViewById(R.id.tv_content)));
    }

    /** The version the app already has shows no update dialog. */
    @Test
    public void sameVersionShowsNoUpdateDialog() {
        assertNull(Screens.dialog(startMain(), UpdateFragment.class));
    }

    /**
     * "升级" downloads the package (its button then reads "升级中"); without the install permission the app
     * explains it, asks for it (request 1001), and on return hands the downloaded file to the installer.
     */
    @Test
    public void downloadThenAskInstallPermissionThenInstall() throws IOException {
        backendVersion("2.7.0");
        MainActivity main = startMain();
        UpdateFragment update = awaitDialog(main, UpdateFragment.class);
        android.widget.TextView action = update.getDialog().findViewById(R.id.tv_action);
        Shown.click(update, R.id.v_action);
        assertTrue(action.getText().toString(), "升级中".equals(action.getText().toString()) && Screens.readable(action));
        HintSureFragment hint = awaitDialog(main, HintSureFragment.class);
        assertNotNull("install hint", hint);
        assertTrue(Shown.texts(hint).toString(), Shown.texts(hint).contains("开启安装应用权限后方可升级"));
        Shown.click(hint, R.id.sure);

        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertEquals(1001, ask.requestCode);
        while (shadow.getNextStartedActivity() != null) {
            // the settings page just asked for (also listed among the started activities)
        }
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, null);
        Screens.idle(500);

        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("2.7.0.apk"));
    }

    /** A download that fails closes the dialog and says so. */
    @Test
    public void downloadErrorIsShown() throws IOException {
        backendVersion("2.7.0", "http://127.0.0.1:1/app.apk");
        MainActivity main = startMain();
        Shown.click(awaitDialog(main, UpdateFragment.class), R.id.v_action);
        Screens.awaitToast("下载新版本出错", 20000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.getTextOfLatestToast().startsWith("下载新版本出错: "));
        assertNull(Screens.dialog(main, UpdateFragment.class));
    }

    private SettingActivity settings() {
        AppPolicyInit.getInstance().initMMKV();
        AppPolicyInit.getInstance().initARouter();
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.idle(2000);
        return act;
    }

    /** "检查更新" in the settings with the version the app has says it is the newest. */
    @Test
    public void manualCheckSameVersionSaysNewest() {
        SettingActivity act = settings();
        act.findViewById(R.id.rl_update).performClick();
        assertEquals("检查版本中...", ShadowToast.getTextOfLatestToast());
        Screens.awaitToast("已经是最新版了", 20000);
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
    }

    /** A newer version whose package is already downloaded marks the row and offers to install it. */
    @Test
    public void manualCheckNewerDownloadedOffersInstall() throws IOException {
        backendVersion("2.7.0");
        File apk = new File(FileUtils.getAPKDir(), "2.7.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        SettingActivity act = settings();
        HintSureFragment hint = awaitDialog(act, HintSureFragment.class);
        assertEquals(android.view.View.VISIBLE, act.findViewById(R.id.tv_update_red).getVisibility());
        assertNotNull("install offer", hint);
        assertTrue(Shown.texts(hint).toString(), Shown.texts(hint).contains("新版本出现啦!"));
        Shown.click(hint, R.id.sure);
        Intent install = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith("2.7.0.apk"));
    }
}
