package com.jalvadex.app.mrjx.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.setting.module.SettingModel;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen's cache line (SettingModel with GlideCacheUtil): the image cache's size, formatted. */
@RunWith(RobolectricTestRunner.class)
public class CacheSizeTest {

    private static String first(Observable<String> observable) {
        AtomicReference<String> got = new AtomicReference<>();
        observable.subscribe(got::set);
        for (int i = 0; i < 1000 && got.get() == null; i++) Screens.idle(100);
        return got.get();
    }

    @Test
    public void imageCacheSizeIsShownInMegabytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, "a.0"), "rw")) {
            f.setLength(1024 * 1024);
        }
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, "b.0"), "rw")) {
            f.setLength(512 * 1024);
        }
        assertEquals("1.50MB", first(new SettingModel().getCacheSize(context)));
    }
}
