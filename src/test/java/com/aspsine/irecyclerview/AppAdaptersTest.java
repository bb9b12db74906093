package com.aspsine.irecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.adapter.EarningAdapter;
import com.jalvadex.app.mrjx.ui.withdraw.adapter.WithDrawRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet's lists: app adapters on CommonRecycleViewAdapter / LMCommonRVAdapter bind their items into rows. */
@RunWith(RobolectricTestRunner.class)
public class AppAdaptersTest {

    private static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Screens.idle(100);
        return list;
    }

    @Test
    public void earningRowsShowTheirItemsAndATapReportsTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EarningAdapter adapter = new EarningAdapter(activity);
        List<Earning> items = new ArrayList<>();
        for (String[] e : new String[][]{{"京东订单返利", "2024-06-01 10:00:00", "12.5"}, {"邀请奖励", "2024-06-02 11:30:00", "3"}}) {
            Earning earning = new Earning();
            earning.description = e[0];
            earning.createDate = e[1];
            earning.amount = Double.parseDouble(e[2]);
            items.add(earning);
        }
        adapter.addAll(items);
        List<Earning> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new OnItemClickListener<Earning>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Earning earning, int position) {
                tapped.add(earning);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Earning earning, int position) {
                return false;
            }
        });
        RecyclerView list = list(activity, adapter);
        assertEquals(2, list.getChildCount());
        assertEquals(List.of("京东订单返利", "2024-06-01 10:00:00", "+12.5"), Screens.texts(list.getChildAt(0)));
        assertEquals(List.of("邀请奖励", "2024-06-02 11:30:00", "+3"), Screens.texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        assertEquals(List.of(items.get(1)), tapped);
    }

    @Test
    public void withdrawRecordRowsShowAmountAndDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WithDrawRecordAdapter adapter = new WithDrawRecordAdapter(activity, new ArrayList<>());
        WXWithDraw record = new WXWithDraw();
        record.amount = 20.456;
        record.createDate = "2024-06-03 09:00:00";
        adapter.add(record);
        RecyclerView list = list(activity, adapter);
        assertEquals(1, list.getChildCount());
        assertEquals(List.of("提现20.46元", "2024-06-03 09:00:00"), Screens.texts(list.getChildAt(0)));
    }
}
