package com.tencent.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The new-user guide's progress, kept through MMKVUtil in the key-value store: once the guide has
 * been passed it stays passed after the manager is dropped (as when the main screen closes).
 */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void guideProgressSurvivesTheManager() {
        int before = NewGiftManager.getInstance().getStatus();
        try {
            NewGiftManager.getInstance().setStatus(NewGiftManager.GIFT1);
            NewGiftManager.onDestory();
            assertTrue(NewGiftManager.getInstance().needShowGift());

            NewGiftManager.getInstance().setStatus(NewGiftManager.GIFT2);
            NewGiftManager.onDestory();
            assertFalse(NewGiftManager.getInstance().needShowGift());
            assertEquals(NewGiftManager.GIFT2, NewGiftManager.getInstance().getStatus());
        } finally {
            NewGiftManager.getInstance().setStatus(before);
        }
    }
}
