package com.jalvadex.app.mrjx.jobs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.search.act.JTSearchActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The lottery missions that are done in search. */
@RunWith(RobolectricTestRunner.class)
public class MissionJobsTest {

    /**
     * The lottery's "search" mission (多抽 with no draws left lists the missions) opens search with the mission hint;
     * a search that shows results completes the mission through app/v2/mission/accomplished for this lottery.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void searchMissionCompletesAfterASearch() {
        Activity host = Backend.host();
        Backend.signIn();
        LuckDetailActivity.startAction(host, 1100L);
        Activity detail = Screens.next();
        ListJobsTest.waitNet();
        for (int i = 0; i < 2 && Backend.last("app/v2/mission/todayMissions") == null; i++) {
            detail.findViewById(R.id.ll_more_button).performClick();
            ListJobsTest.waitNet();
        }
        Dialog missions = ShadowDialog.getLatestDialog();
        RecyclerView rows = missions.findViewById(R.id.rv_chats);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2400);
        Backend.forget();
        assertTrue(Screens.texts(rows).toString(), SearchJobsTest.clickText(rows, "搜索任意关键词"));
        Activity search = Screens.next();
        assertTrue(String.valueOf(search), search instanceof JTSearchActivity);
        ListJobsTest.waitNet();
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_mask_hint).getVisibility());
        EditText et = search.findViewById(R.id.et_search);
        et.setText("耳机");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListJobsTest.waitNet();
        Map<String, String> done = Backend.last("app/v2/mission/accomplished");
        assertNotNull(Backend.paths().toString(), done);
        assertEquals("603", done.get("missionId"));
        assertEquals("1100", done.get("lotteryId"));
    }
}
