package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Gallery;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.ui.setting.act.AboutActivity;
import com.jalvadex.app.mrjx.ui.setting.act.LogoutReadyActivity;
import com.jalvadex.app.mrjx.ui.setting.act.SettingActivity;
import com.jalvadex.app.mrjx.ui.setting.act.UserInfoActivity;
import com.jalvadex.app.mrjx.ui.setting.act.UserNameActivity;
import com.jalvadex.app.mrjx.view.SwitchView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The settings screen (opened as the mine grid's 设置 opens it) and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Account.start();
        Account.signIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private Activity settings() {
        SettingActivity.startAction(RuntimeEnvironment.getApplication());
        Activity a = Account.next();
        Screens.idle(1000);
        assertTrue(Screens.shown(a), Screens.shown(a).contains("京淘用户8888"));
        return a;
    }

    /** Settings 昵称 → UserNameActivity (back and 确定 in its bar); empty name refused, a new name is sent and kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeNickname() {
        Account.click(settings(), R.id.v_nick);
        Activity name = Account.next();
        assertTrue(name instanceof UserNameActivity);
        Account.backInBar(name);
        assertTrue("确定 in the bar", Screens.holds(name.findViewById(R.id.toolbar), name.findViewById(R.id.rtv_sure)));
        EditText input = name.findViewById(R.id.input);
        assertEquals("京淘用户8888", input.getText().toString());
        input.setText("");
        assertEquals("the empty field says what to type", "请输入昵称", String.valueOf(input.getHint()));
        Account.click(name, R.id.rtv_sure);
        assertEquals("输入名称不能为空", Screens.toast());
        input.setText("新昵称");
        Account.click(name, R.id.rtv_sure);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/setNickname");
        assertTrue(req, req != null && req.contains("新昵称"));
        assertEquals("昵称修改成功", Account.awaitToast("昵称修改成功"));
        assertEquals("新昵称", UserConstant.getNickname());
    }

    /**
     * Tapping the avatar opens the album for one picture in avatar mode; the picture picked there (a real PNG
     * file) is read, compressed and uploaded, the settings send it as the new avatar and say so.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatar() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0002.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.add(picture.getPath(), picture.length());
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity s = settings();
        Account.click(s, R.id.cv_avator);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(com.yanzhenjie.album.Album.ALBUM_ACTIVITY, pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra(com.yanzhenjie.album.Album.KEY_ISAVATOR, false));
        Activity album = Screens.open(pick.intent);
        View root = album.getWindow().getDecorView();
        assertTrue("the picture is listed", Account.await(() -> find(root, com.yanzhenjie.album.widget.CheckTextView.class, null) != null));
        find(root, com.yanzhenjie.album.widget.CheckTextView.class, null).performClick();
        Screens.idle(300);
        find(root, android.widget.TextView.class, "下一步").performClick();
        Account.await(() -> album.isFinishing() || Account.toastShown("上传失败"));
        assertFalse("上传失败", Account.toastShown("上传失败"));
        assertTrue("album closes", album.isFinishing());
        assertNotNull(Account.awaitRequest("app/v2/upload/index"));
        shadowOf(s).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        String req = Account.awaitRequest("app/user/setAvatar");
        assertTrue(req, req != null && req.contains("avatar=") && req.contains("img/upload.png"));
        assertEquals("更改成功", Account.awaitToast("更改成功"));
    }

    /** 个人信息 (opened by its route): the avatar row holds the avatar and opens the album for one avatar; the name row shows the name and opens 昵称. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userInfoRows() {
        UserInfoActivity.startAction(RuntimeEnvironment.getApplication());
        Activity info = Account.next();
        Screens.idle(1000);
        View avatarRow = info.findViewById(R.id.rv_avator), nameRow = info.findViewById(R.id.rv_name);
        assertTrue("the avatar row holds the avatar", Screens.holds(avatarRow, info.findViewById(R.id.iv_avator)));
        TextView name = info.findViewById(R.id.tv_name);
        assertTrue("the name row holds the name", Screens.holds(nameRow, name));
        assertEquals("京淘用户8888", name.getText().toString());
        assertTrue("the name reads", Screens.readable(name));
        Account.tap(avatarRow);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(com.yanzhenjie.album.Album.ALBUM_ACTIVITY, pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra(com.yanzhenjie.album.Album.KEY_ISAVATOR, false));
        Account.tap(nameRow);
        org.robolectric.shadows.ShadowActivity.IntentForResult rename = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UserNameActivity.class.getName(), rename.intent.getComponent().getClassName());
        assertEquals("京淘用户8888", rename.intent.getStringExtra("INTENT_USER_NAME"));
        assertEquals(23, rename.requestCode);
    }

    /** The first view under root of this type (with this text, for a text view), or null. */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clear the image cache after confirming. */
    @Test
    public void clearCache() {
        Activity s = settings();
        Account.tap(s.findViewById(R.id.tv_cache_size)); // the cache row, where its size shows
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("清除图片缓存?"));
        Account.dialogClick(R.id.sure);
        Screens.idle(2000);
        assertEquals("清理成功", Account.awaitToast("清理成功"));
    }

    /** 退出登录 → confirm: the user is gone, locally only. */
    @Test
    public void logOut() {
        Activity s = settings();
        Account.click(s, R.id.tv_logout);
        assertTrue(Account.dialogTexts().contains("退出登录?"));
        Account.dialogClick(R.id.sure);
        assertFalse(UserConstant.isLogIn());
        assertTrue(s.isFinishing());
        assertNull(Backends.request(Account.requests(), "app/user/logout"));
    }

    /** Push settings: turning the switch off is kept and shows off the next time. */
    @Test
    public void pushSettings() {
        Account.click(settings(), R.id.v_push);
        Activity push = Account.next();
        assertTrue("back in its bar", Screens.holds(push.findViewById(R.id.toolbar), push.findViewById(R.id.iv_back)));
        SwitchView sv = push.findViewById(R.id.sv_push);
        assertTrue(sv.isOpened());
        sv.performClick();
        Screens.idle(500);
        Screens.closeAll();
        Account.click(settings(), R.id.v_push);
        assertFalse(((SwitchView) Account.next().findViewById(R.id.sv_push)).isOpened());
    }

    /** Addresses: the list shows, item 0 adds one (its fields show; both screens' back marks in their bars); empty fields are refused, a full one is sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addAnAddress() {
        Account.click(settings(), R.id.tv_address);
        Activity list = Account.next();
        Screens.idle(2000);
        assertTrue(Account.awaitScreen(list, "张三").contains("张三"));
        Account.backInBar(list);
        Account.tap(Account.row(list.findViewById(R.id.rv_content), 0)); // the add row
        Activity create = Account.next();
        assertNotNull(create);
        Screens.idle(500);
        Account.backInBar(create);
        assertTrue("the name field shows", Screens.contrast(create.findViewById(R.id.et_name)) > 1);
        assertEquals(Arrays.asList("姓名", "手机号", "详细地址"), Arrays.asList(hint(create, R.id.et_name),
                hint(create, R.id.et_mobile), hint(create, R.id.et_add)));
        assertTrue("the switch has its word beside it",
                Screens.texts((View) create.findViewById(R.id.sv_default).getParent()).contains("设为默认地址"));
        Account.click(create, R.id.tv_save);
        assertEquals("收件人姓名不能为空", Screens.toast());
        ((EditText) create.findViewById(R.id.et_name)).setText("王五");
        ((EditText) create.findViewById(R.id.et_mobile)).setText("13900000000");
        ((EditText) create.findViewById(R.id.et_add)).setText("杭州市西湖区文三路1号");
        Account.click(create, R.id.tv_save);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/v2/address/add");
        assertTrue(req, req != null && req.contains("王五") && req.contains("13900000000"));
        assertEquals("新增地址成功", Account.awaitToast("新增地址成功"));
    }

    /** Settings → 关于我们: both screens' back marks show in their toolbars; the about screen's back closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aboutAndBack() {
        Activity s = settings();
        Account.backInBar(s);
        Account.tap(s.findViewById(R.id.tv_about));
        Activity about = Account.next();
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
        Screens.idle(500);
        Account.tap(Account.backInBar(about));
        assertTrue(about.isFinishing());
    }

    /**
     * Cancel the account (注销 reads in its button, the back marks show in the toolbars): not before reading the
     * agreement; then the SMS check and accountLogout sign the user out.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelTheAccount() {
        Account.click(settings(), R.id.v_account);
        Activity manager = Account.next();
        Account.backInBar(manager);
        Account.click(manager, R.id.v_logout);
        Activity ready = Account.next();
        assertTrue(ready instanceof LogoutReadyActivity);
        Account.backInBar(ready);
        ViewGroup button = ready.findViewById(R.id.v_logout);
        assertEquals(Arrays.asList("注销"), Screens.texts(button));
        TextView word = (TextView) button.getChildAt(0);
        Account.tap(word);
        assertEquals("请先阅读注销协议后，再来操作", Screens.toast());

        Account.click(ready, R.id.v_agree);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("agreement page", browser);
        // the agreement page's 我已阅读 (tv_keep) answers with LOGOUT_READY
        shadowOf(ready).receiveResult(browser, LogoutReadyActivity.LOGOUT_CODE,
                new Intent().putExtra(LogoutReadyActivity.LOGOUT_READY, LogoutReadyActivity.LOGOUT_READY));
        assertTrue("注销 reads on the red button", Screens.readable(word));
        Account.tap(word);
        Activity verify = Account.next();
        assertNotNull(verify);
        Account.backInBar(verify);
        assertEquals(Arrays.asList("请输入手机号", "请输入验证码"),
                Arrays.asList(hint(verify, R.id.et_mobile), hint(verify, R.id.et_code)));
        ((EditText) verify.findViewById(R.id.et_mobile)).setText("13800138000");
        Account.click(verify, R.id.send);
        Account.dialogClick(R.id.cancle);
        Screens.idle(1500);
        assertEquals("验证码发送成功", Account.awaitToast("验证码发送成功"));
        assertTrue("the countdown reads", Screens.contrast(verify.findViewById(R.id.send)) >= 3);
        ((EditText) verify.findViewById(R.id.et_code)).setText(Account.captcha());
        Account.click(verify, R.id.v_post);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/accountLogout");
        assertTrue(req, req != null && req.contains("captcha=" + Account.captcha()) && req.contains("13800138000"));
        assertEquals("注销成功", Account.awaitToast("注销成功"));
        assertFalse(UserConstant.isLogIn());
    }

    private static String hint(Activity a, int id) {
        return String.valueOf(((EditText) a.findViewById(id)).getHint());
    }

    /** A nickname of spaces alone is refused as an empty one is, and nothing is sent. */
    @Test
    public void blankNicknameRefused() {
        Account.click(settings(), R.id.v_nick);
        Activity name = Account.next();
        ((EditText) name.findViewById(R.id.input)).setText("   ");
        Account.click(name, R.id.rtv_sure);
        assertEquals("输入名称不能为空", Screens.toast());
        Screens.idle(2000);
        assertNull(Backends.request(Account.requests(), "app/user/setNickname"));
        assertEquals("京淘用户8888", UserConstant.getNickname());
    }

    /** The settings screen's own name update sends the new name as the nickname. */
    @Test
    public void settingsNameUpdateSetsNickname() {
        SettingActivity s = (SettingActivity) settings();
        Account.clearRequests();
        s.mPresenter.updateName(UserConstant.getSessionId(), "设置里的昵称");
        String req = Account.awaitRequest("app/user/setNickname");
        assertTrue(req, req != null && req.contains("nickname=设置里的昵称"));
    }
}
