package com.jalvadex.app.mrjx.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.clipboad.act.SearchNotFindActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.util.UriParse;
import com.jalvadex.app.mrjx.ui.search.act.ClipBoardActivity;
import com.jalvadex.app.mrjx.ui.search.act.JTSearchActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** What the app does with the clipboard, its sheets and its own links. */
@RunWith(RobolectricTestRunner.class)
public class ClipJobsTest {

    /** A returning user: the new-user gift flow is done, so the clipboard is read (MMKV keeps its state here). */
    @Before
    public void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
                .edit().putInt("NEWGIFT_STATUS", 4).commit();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void defaultData() {
        System.clearProperty(BackendStandIn.DATA_PROPERTY);
    }

    /** The main screen, then this text copied while it runs and the user back in the app: the screen the app opens. */
    private static Intent copiedWhileRunning(String clip) throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        copy(clip);
        AppRun.last.pause().resume();
        return AppRun.awaitStarted(20000);
    }

    private static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    private static String token(String json) {
        return "京$" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "$淘";
    }

    private static Intent mainWith(String clip) throws Exception {
        copy(clip);
        AppRun.main();
        return AppRun.awaitStarted(20000);
    }

    /** Copied text opens the "search the copied text" sheet; its search button searches the text. */
    @Test
    public void copiedTextOpensSheetThatSearchesIt() throws Exception {
        Intent sheet = mainWith("蓝牙耳机 降噪");
        assertNotNull(sheet);
        assertEquals(ClipBoardActivity.class.getName(), sheet.getComponent().getClassName());
        Activity a = AppRun.build(sheet);
        assertEquals("蓝牙耳机 降噪", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(Screens.onScreen(a.findViewById(R.id.search)) && Screens.texts(a.findViewById(R.id.search)).contains("搜索"));
        AppRun.tap(a.findViewById(R.id.search));
        Intent search = AppRun.awaitStarted(20000);
        assertEquals(JTSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getExtras().getString("SEARCH_CONTENT").contains("蓝牙耳机 降噪"));
        assertTrue(a.isFinishing());
    }

    /** A JD link is looked up (clipboardSpirit) and opens search with its goods card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void copiedJdLinkLooksUpGoods() throws Exception {
        Intent next = mainWith("https://item.jd.com/100012043978.html");
        assertTrue(AppRun.requested(AppRun.requests(), "app/v2/goods/clipboardSpirit"));
        assertNotNull(next);
        assertEquals(JTSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppRun.build(next);
        AppRun.idle(1500);
        View card = search.findViewById(R.id.v_sku);
        assertTrue(Screens.texts(card).toString(), Screens.onScreen(card) && Screens.texts(card).contains("夏季纯棉短袖T恤 男女同款宽松百搭"));
        assertTrue("search tabs show through the goods card", Arrays.equals(Screens.pixelsWhere(card), Screens.pixelsWhere(card, search.findViewById(R.id.tabs))));
    }

    /** A Taobao link is looked up by searchByClipboard and opens search. */
    @Test
    public void copiedTaobaoLinkLooksUpGoods() throws Exception {
        Intent next = mainWith("https://item.taobao.com/item.htm?id=623456789012");
        assertTrue(AppRun.requested(AppRun.requests(), "app/tbk/goods/searchByClipboard"));
        assertNotNull(next);
        assertEquals(JTSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A Taobao link copied while the app runs whose answer is not exact opens search and says so. */
    @Test
    public void copiedTaobaoLinkInexactSaysSo() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_tbk_goods_searchByClipboard.json",
                Backends.dataText("app_tbk_goods_searchByClipboard.json").replace("\"accurate\": true", "\"accurate\": false"));
        Intent next = copiedWhileRunning("https://item.taobao.com/item.htm?id=623456789012");
        assertNotNull(next);
        assertEquals(JTSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("未匹配到精确结果, 为您推荐以下商品", Screens.awaitToast("未匹配", 20000));
    }

    /** A Taobao share code (answer code -3) is parsed for its title, whose goods are searched and shown in search. */
    @Test
    public void copiedTaobaoShareCodeSearchesItsTitle() throws Exception {
        Backends.answer(folder.newFolder("backend"), "app_tbk_goods_searchByClipboard.json", "{\"code\":\"-3\",\"errmsg\":\"淘口令\"}");
        Intent next = copiedWhileRunning("【淘宝】夏季纯棉短袖T恤 ￥AbCdEf12345￥ https://m.tb.cn/h.abcdef");
        List<String> req = Backends.decodedRequests(200);
        assertTrue(req.toString(), Backends.request(req, "app/tbk/goods/tklParseTitle") != null);
        String search = Backends.request(req, "app/tbk/goods/search");
        assertTrue(req.toString(), search != null && search.contains("keyword=夏季纯棉短袖T恤 男女同款宽松百搭"));
        assertNotNull(next);
        assertEquals(JTSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The app's own link 京$..$淘 routes on its path ("meituan" → WMActivity). */
    @Test
    public void appLinkInClipboardOpensItsPage() throws Exception {
        Intent next = mainWith(token("{\"path\":\"meituan\"}"));
        assertNotNull(next);
        assertEquals(WMActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An invite link while logged out opens the login screen. */
    @Test
    public void inviteLinkLoggedOutOpensLogin() throws Exception {
        Intent next = mainWith(token("{\"inviteCode\":\"ABC123\",\"lotteryId\":\"7\",\"inviteType\":1}"));
        assertNotNull(next);
        assertEquals(JTLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A link copied while the app runs that matches no goods (a Pinduoduo link is not looked up) opens the
     * "goods not found" sheet when the user comes back, which says so; its close closes it, its back (on screen,
     * with its word) goes to the main screen.
     */
    @Test
    public void unmatchedLinkOpensNotFoundSheet() throws Exception {
        Intent sheet = copiedWhileRunning("https://mobile.yangkeduo.com/goods.html?goods_id=123456");
        assertNotNull(sheet);
        assertEquals(SearchNotFindActivity.class.getName(), sheet.getComponent().getClassName());

        Activity a = AppRun.build(sheet);
        assertTrue(Screens.shown(a), Screens.shown(a).contains("未找到相关商品"));
        assertTrue(Screens.onScreen(a.findViewById(R.id.fl_back)) && Screens.texts(a.findViewById(R.id.fl_back)).contains("返回首页"));
        a.findViewById(R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());

        Activity b = AppRun.build(sheet);
        b.findViewById(R.id.fl_back).performClick();
        Intent back = AppRun.awaitStarted(20000);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    /** UriParse.parse(Intent) only reads the URI's parts: it opens nothing, with or without a URI. */
    @Test
    public void intentUriParseOpensNothing() throws Exception {
        Activity main = AppRun.main();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        UriParse.getInstance().parse(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/item/detail?sku=100012345601&type=1#top")));
        UriParse.getInstance().parse(new Intent(Intent.ACTION_VIEW));
        UriParse.getInstance().parse((Intent) null);
        AppRun.idle(500);
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertTrue(!main.isFinishing());
    }

    /** The two markers alone (京$淘, their $ shared) hold no link: the main screen stays up and opens nothing. */
    @Test
    public void markersAloneOpenNothing() throws Exception {
        copy("京$淘");
        Activity main = AppRun.main();
        AppRun.idle(500);
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertTrue(!main.isFinishing());
    }
}
