package com.jalvadex.commonglobal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalThreadQueueTest {

    @Test
    public void mainPostsRunInOrderAndARemovedDelayedPostNeverRuns() {
        List<String> ran = new ArrayList<>();
        Runnable late = () -> ran.add("late");
        GlobalThreadQueue queue = GlobalThreadQueue.shareInstance();
        queue.postToMain(late, 500);
        queue.postToMain(() -> ran.add("first"));
        queue.postToMain(() -> ran.add("second"), 100);
        queue.removeFromMain(late);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("first", "second"), ran);
    }
}
