package com.jalvadex.app.mrjx.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G7, I1, I2: the mine tab after signing in and the withdrawal it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        Account.start();
    }

    @After
    public void tearDown() {
        Account.stop();
    }

    /** G7: the mine tab loads the profile and the earnings: nickname and saved money show. */
    @Test
    public void mineOverview() {
        Activity main = Account.mine();
        assertNotNull(Account.awaitRequest("app/user/getInfo"));
        assertNotNull(Account.awaitRequest("app/user/extInfo"));
        String screen = Account.awaitScreen(main, "已通过京淘节省");
        assertTrue(screen, screen.contains("京淘用户8888"));
        assertTrue(screen, screen.contains("已通过京淘节省"));
    }

    /** I1, I2: earnings → withdraw screen (balance loaded); more than the balance is refused, a whole amount is sent. */
    @Test
    public void withdraw() {
        Activity main = Account.mine();
        main.findViewById(R.id.v_point).performClick();
        Screens.idle(1000);
        Activity wd = Account.next();
        assertTrue(String.valueOf(wd), wd instanceof WithDrawActivity);
        Screens.idle(2000);
        Account.click(wd, R.id.v_withdraw);
        Account.dialogClick(R.id.tv_cancle); // phone permission explained, not now
        EditText input = (EditText) android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.et_input);
        assertNotNull("withdraw dialog", input);
        input.setText("100000");
        Account.dialogClick(R.id.rv_withdraw);
        assertTrue(Account.dialogTexts().toString(), Account.dialogTexts().contains("提取金额超过余额"));
        input.setText("10");
        Account.dialogClick(R.id.rv_withdraw);
        Screens.idle(2000);
        String req = Account.awaitRequest("app/user/backPointWithdraw");
        assertTrue(req, req != null && req.contains("10"));
    }
}
