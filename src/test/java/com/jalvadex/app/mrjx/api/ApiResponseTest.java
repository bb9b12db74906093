package com.jalvadex.app.mrjx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.gson.JTRecomDeserializer;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.main.module.MainModel;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The data layer as the main screen's model uses it: Api's service against the backend stand-in,
 * the body parsed into BaseRespose (Gson on the raw JSON, or RspJson2Bean on Retrofit's bean).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    @Before
    public void backend() {
        BackendStandIn.start();
    }

    @After
    public void defaultData() {
        System.clearProperty(BackendStandIn.DATA_PROPERTY);
    }

    /** The first item the model's stream delivers on the main thread. */
    private static <T> T first(Observable<T> observable) {
        AtomicReference<T> item = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(item::set, error::set);
        for (int i = 0; i < 1000 && item.get() == null && error.get() == null; i++) {
            Screens.idle(100);
        }
        if (error.get() != null) throw new AssertionError(error.get());
        return item.get();
    }

    @Test
    public void successCodeGivesTheParsedData() {
        BaseRespose<CommonConfig> config = first(new MainModel().commonConfig());
        assertTrue(config.success());
        assertEquals("jingtao_kefu", config.data.WECHAT_SERVICE_ACCOUNT);
        assertEquals(1.0, config.data.WITHDRAW_MIN_AMOUNT, 0);
    }

    @Test
    public void serverErrorCodeFailsAndShowsTheAppsMessage() throws Exception {
        // A data folder without the endpoint's file: the stand-in answers the app's server-error code.
        System.setProperty(BackendStandIn.DATA_PROPERTY, Files.createTempDirectory("empty-data").toString());
        BaseRespose<CommonConfig> config = first(new MainModel().commonConfig());
        assertFalse(config.success());
        Screens.idle(200);
        assertEquals("-9999", config.code);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listResponseFillsItsBeans() {
        BaseRespose<List<Banner>> banners = first(new MainModel().listBanner(3, 1, null, 3));
        List<String> titles = new ArrayList<>();
        for (Banner banner : banners.data) titles.add(banner.title);
        assertEquals(List.of("夏日清凉节 全场低至5折", "新人专享 首单立减"), titles);
        assertEquals("家用大容量电热水壶 1.7L 304不锈钢", banners.data.get(1).sku.title);
    }

    /** The home list read through JTRecomDeserializer, as JTRecomModel registers it, gives each article its cover size, pictures and items. */
    @Test
    public void homeListDeserializerFillsArticles() {
        BaseRespose<List<JTRecom>> home = new GsonBuilder().registerTypeAdapter(new TypeToken<List<JTRecom>>() {
        }.getType(), new JTRecomDeserializer()).create().fromJson(Backends.dataText("app_goods_home.json"),
                new TypeToken<BaseRespose<List<JTRecom>>>() {
                }.getType());
        Zhm article = home.data.get(0).article;
        assertEquals(400, article.coverImageProp.width);
        assertEquals(List.of("{{base}}img/image0.png", "{{base}}img/image1.png"), article.images);
        assertEquals("610001234501", article.item.get(1).itemId);
    }
}
