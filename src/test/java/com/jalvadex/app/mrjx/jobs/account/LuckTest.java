package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1, J2, J5: the lottery hall (as the mine grid's 抽奖活动 and the push open it), a lottery's detail, my records. */
@RunWith(RobolectricTestRunner.class)
public class LuckTest {

    @Before
    public void setUp() {
        Account.start();
        Account.signIn();
    }

    @After
    public void tearDown() {
        Account.stop();
    }

    private Activity hall() {
        LuckEnterActivity.startAction(RuntimeEnvironment.getApplication());
        Activity hall = Account.next();
        Screens.idle(2500);
        return hall;
    }

    /** J1, J2: the hall lists the running lottery and guess-goods; tapping it opens its detail, which loads it (app/v2/lottery/detail). */
    @Test
    public void hallAndDetail() {
        Activity hall = hall();
        assertNotNull(Account.awaitRequest("app/v2/lottery/active"));
        assertNotNull(Account.awaitRequest("app/v3/goods/guessLike"));
        assertTrue(Account.awaitScreen(hall, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
        ((ViewGroup) hall.findViewById(R.id.ll_luck)).getChildAt(0).performClick();
        Screens.idle(1000);
        Activity detail = Account.next();
        assertTrue(String.valueOf(detail), detail instanceof LuckDetailActivity);
        Screens.idle(2500);
        String req = Account.awaitRequest("app/v2/lottery/detail");
        assertTrue(req, req != null && req.contains("1100"));
        assertTrue(Account.awaitScreen(detail, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
    }

    /** J5: 抽奖记录 in the hall → my lottery records, loaded page by page. */
    @Test
    public void myRecords() {
        Account.click(hall(), R.id.fl_record);
        Activity records = Account.next();
        assertTrue(String.valueOf(records), records instanceof MimeLuckActivity);
        Screens.idle(2500);
        assertNotNull(Account.awaitRequest("app/v2/lottery/myJoin"));
        assertTrue(Account.awaitScreen(records, "无线蓝牙耳机 主动降噪款").contains("无线蓝牙耳机 主动降噪款"));
    }
}
