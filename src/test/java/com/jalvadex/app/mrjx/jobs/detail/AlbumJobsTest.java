package com.jalvadex.app.mrjx.jobs.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Gallery;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.jalvadex.app.mrjx.ui.album.act.AlbumActivity;
import com.jalvadex.app.mrjx.ui.setting.act.SettingActivity;
import com.yanzhenjie.album.widget.CheckTextView;

import java.io.File;
import java.io.FileOutputStream;

import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;

import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Picking and uploading pictures, the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumJobsTest {

    @Before
    public void setUp() throws Exception {
        Backends.start();
        Backends.signIn();
    }

    /** A comment picture on the JD comments page opens the image viewer over the screen; back closes the viewer, not the screen. */
    @Test
    public void commentPictureOpensViewerAndBackClosesIt() throws Exception {
        Goods goods = Backends.data("app_v2_goods_list.json", Goods[].class)[0];
        GoodDetailActivity.startAction(RuntimeEnvironment.getApplication(), null, goods);
        Activity detail = Screens.next();
        Screens.idle(3000);
        ((ViewGroup) detail.findViewById(R.id.ll_sku_comments)).getChildAt(0).performClick();
        Activity comments = Robolectric.buildActivity(JDCommentActivity.class, Screens.nextIntent()).setup().get();
        Screens.idle(3000);
        View picture = comments.findViewById(R.id.v_media1);
        assertNotNull("no comment picture", picture);
        picture.performClick();
        Screens.idle(1000);
        View viewer = comments.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertNotNull("no image viewer", viewer);
        assertTrue(viewer.isShown());
        comments.onBackPressed();
        Screens.idle(2000);
        assertFalse("back closed the screen", comments.isFinishing());
        View after = comments.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertTrue("viewer still shown", after == null || !after.isShown());
    }

    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return root;
        if (type.isInstance(root) && !(root instanceof TextView)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The avatar picker (as the settings start it) lists the gallery's pictures; one checked and "下一步" uploads it
     * to app/v2/upload/index and hands the uploaded address back as "pic" (result 4).
     */
    @Test
    public void pickedPictureIsUploadedAndReturned() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.add(picture.getPath(), picture.length());
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.idle(1000);
        Detail.click(settings, R.id.cv_avator);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), pick.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(AlbumActivity.class, pick).setup().get();
        View root = album.getWindow().getDecorView();
        Screens.await(() -> find(root, CheckTextView.class, null) != null, 20000);
        View check = find(root, CheckTextView.class, null);
        assertNotNull("gallery picture not listed", check);
        check.performClick();
        Screens.idle(300);
        Detail.requests();
        find(root, TextView.class, "下一步").performClick();
        Screens.await(album::isFinishing, 20000);
        String upload = Backends.request(Detail.requests(), "app/v2/upload/index");
        assertNotNull("no upload", upload);
        assertTrue("album still open", album.isFinishing());
        assertEquals(4, shadowOf(album).getResultCode());
        String pic = shadowOf(album).getResultIntent().getStringExtra("pic");
        assertTrue(pic, pic.endsWith("img/upload.png"));
    }

    /**
     * A long press on a QR picture of a web page reads the code from the picture and, with the storage permission,
     * saves it to the gallery and says where.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressedQrPictureIsSaved() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("http://127.0.0.1/page/invite.html", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        BrowserActivity.startAction(host, RuntimeEnvironment.getApplication().getString(R.string.user_agree), false);
        Activity browser = Screens.next();
        Screens.idle(2000);
        WebView page = (WebView) find(browser.getWindow().getDecorView(), WebView.class, null);
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture.getPath()));
        // the X5 view hands its long-press listener to the system WebView it shows the page in, whose own long press
        // (a no-op without a browser engine here) would call it
        assertTrue("long press not taken", shadowOf(page).getOnLongClickListener().onLongClick(page));
        String toast = Screens.awaitToast("图片", 15000);
        assertNotNull("nothing saved", toast);
        assertTrue(toast, toast.startsWith("图片成功保存到:"));
    }
}
