package com.jalvadex.app.mrjx.view.cdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timer the luck mission and the subsidy blocks count with: ticks each interval, then one finish and no more ticks. */
@RunWith(RobolectricTestRunner.class)
public class UICountDownTimerTest {

    /**
     * The timer schedules on its own thread by the (test) uptime clock but measures with the wall
     * clock, so both are moved on together, as on a device.
     */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void ticksOncePerIntervalThenFinishesOnceAndStops() throws InterruptedException {
        List<Long> ticks = new CopyOnWriteArrayList<>();
        AtomicInteger finished = new AtomicInteger();
        UICountDownTimer timer = new UICountDownTimer(3000, 1000) {
            @Override
            public void onTick(long elapsedMillis) {
                ticks.add(elapsedMillis);
            }

            @Override
            public void onFinish() {
                finished.incrementAndGet();
            }
        };
        timer.start();
        pass(2500);
        assertEquals(0, finished.get());
        assertEquals(ticks.toString(), 2, ticks.size());
        assertTrue(ticks.toString(), ticks.get(0) >= 1000 && ticks.get(1) >= 2000);
        pass(2000);
        assertEquals(1, finished.get());
        assertEquals(ticks.toString(), 2, ticks.size());
    }
}
