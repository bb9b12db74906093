package com.jalvadex.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.setting.act.UserNameActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A presenter's RxSubscriber / RxThrowable pair, as the nickname screen (UserNameActivity with
 * UserInfoPresenter) uses it: a success code delivers the data, an error code or a failed request
 * delivers the app's message to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponsePathTest {

    private String mBase;

    @Before
    public void signedIn() {
        BackendStandIn.start();
        mBase = System.getProperty(Api.BASE_PROPERTY);
        User user = new User();
        user.sessionId = "stub-session-0001";
        user.nickname = "京淘用户8888";
        UserConstant.setUserInfo(user);
    }

    @After
    public void signOut() {
        UserConstant.loginOut();
        System.clearProperty(BackendStandIn.DATA_PROPERTY);
        System.setProperty(Api.BASE_PROPERTY, mBase);
    }

    private UserNameActivity rename(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserNameActivity.class)
                .putExtra("INTENT_USER_NAME", "京淘用户8888");
        UserNameActivity activity = Robolectric.buildActivity(UserNameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText(name);
        View sure = activity.findViewById(R.id.rtv_sure);
        sure.performClick();
        // The button stays off until the presenter has answered the view.
        for (int i = 0; i < 1000 && !sure.isEnabled(); i++) Screens.idle(100);
        Screens.idle(300);
        return activity;
    }

    /** The app's hint toast (JTToast) shows its text in its own layout. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join(" ", Screens.texts(toast.getView()));
    }

    @Test
    public void successCodeDeliversTheNewNameToTheCaller() {
        UserNameActivity activity = rename("小淘");
        assertTrue(activity.isFinishing());
        assertEquals(23, shadowOf(activity).getResultCode());
        assertEquals("小淘", shadowOf(activity).getResultIntent().getStringExtra("INTENT_USER_NAME"));
    }

    @Test
    public void errorCodeShowsTheServersMessage() throws Exception {
        File data = Files.createTempDirectory("backend-data").toFile();
        Files.write(new File(data, "app_user_setNickname.json").toPath(),
                "{\"code\":\"-1\",\"errmsg\":\"昵称已被占用\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendStandIn.DATA_PROPERTY, data.getPath());
        UserNameActivity activity = rename("小淘");
        assertFalse(activity.isFinishing());
        assertEquals("昵称已被占用", toast());
    }

    @Test
    public void failedRequestShowsTheAppsNetworkMessage() {
        System.setProperty(Api.BASE_PROPERTY, "http://127.0.0.1:9/");
        UserNameActivity activity = rename("小淘");
        assertFalse(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.jalvadex.common.R.string.net_error),
                toast());
    }
}
