/*
 * Lists participants of a lottery under a title. init stores the item and renders up to 4 rows;
 * the more link renders the same item again with a cap of 51. A drawn lottery shows every ranking
 * entry as a winner row and hides the link; otherwise the title shows the join count, rows are
 * capped and the link text depends on the cap. A null item, null lottery or empty ranking hides
 * the whole view.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;

public class LuckRankLayout extends FrameLayout {
    private TextView tv_luck_title;
    private LinearLayout ll_users;
    private TextView rtv_more;
    /**
     * Kept so the more link can render the same item again; onDestory clears it.
     */
    private LotteryActive mLuck;

    public LuckRankLayout(Context context) {
        this(context, null);
    }

    public LuckRankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luck_rank, this, true);
        tv_luck_title = findViewById(R.id.tv_luck_title);
        ll_users = findViewById(R.id.ll_users);
        rtv_more = findViewById(R.id.rtv_more);
        initListener();
    }

    private void initListener() {
        rtv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLuck != null) {
                    // Same item again with a cap of 51 rows instead of 4.
                    initLuckUsers(mLuck, 50 + 1, false);
                }
            }
        });
    }

    public void init(LotteryActive luck) {
        mLuck = luck;
        // The first render uses a cap of 4, which luckLoading checks to choose the "查看更多" link.
        initLuckUsers(mLuck, 4, true);
    }

    private void initLuckUsers(LotteryActive luck, int maxCount, boolean isMore) {
        // Old rows are removed first, so each call fully replaces the list.
        ll_users.removeAllViews();
        //判断该抽奖是否结束 true/false
        boolean isFinish = (luck != null && luck.lottery != null && luck.lottery.status == LotteryStatus.DRAWED.getValue());
        if (isFinish) {
            tv_luck_title.setText("中奖名单");
            luckFinish(luck, maxCount, isFinish, isMore);
        } else if (luck == null || luck.lottery == null) {
            setVisibility(GONE);
        } else {
            tv_luck_title.setText(luck.lottery.joinCount + "人参与了抽奖");
            luckLoading(luck, maxCount, isFinish, isMore);
        }
        ll_users.requestLayout();
    }

    /**
     * Adds a row for every ranking entry whatever maxCount is, then hides the more link.
     */
    private void luckFinish(LotteryActive mLuck, int maxCount, boolean isFinish, boolean isMore) {
        if (mLuck.ranking == null || mLuck.ranking.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        if (mLuck.ranking != null) {
            for (int index = 0; index < mLuck.ranking.size(); index++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LuckRankUserLayout rankLayout = new LuckRankUserLayout(getContext());
                rankLayout.finishing(index, mLuck.ranking.get(index), isFinish);
                params.gravity = Gravity.CENTER_VERTICAL;
                rankLayout.setLayoutParams(params);
                ll_users.addView(rankLayout);
            }
        }
        rtv_more.setVisibility(GONE);
    }


    private void luckLoading(LotteryActive mLuck, int maxCount, boolean isFinish, boolean isMore) {
        if (mLuck == null || mLuck.ranking == null || mLuck.ranking.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Link mode: 0 hides it, 1 is the first render with at least 4 entries, 2 is the expanded
        // render when joinCount exceeds the entries. With cap 4 and 10 entries, 4 rows show with
        // "查看更多"; with cap 51, 51 entries and joinCount 120, 51 rows show with "仅显示排名前50的用户".
        int type = 0;
        if (mLuck.ranking != null) {
            // The loop adds at most maxCount rows; the ranking is non-empty here, so the mode
            // below is always set.
            for (int index = 0; index < Math.min(maxCount, mLuck.ranking.size()); index++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LuckRankUserLayout rankLayout = new LuckRankUserLayout(getContext());
                rankLayout.lucking(index, mLuck.ranking.get(index), isFinish);
                params.gravity = Gravity.CENTER_VERTICAL;
                rankLayout.setLayoutParams(params);
                ll_users.addView(rankLayout);
                if (maxCount == 4 && mLuck.ranking.size() >= 4) {
                    type = 1;
                } else if (maxCount > 4 && (mLuck.lottery.joinCount > mLuck.ranking.size())) {
                    type = 2;
                }
            }
        }
        if (type == 1) {
            rtv_more.setVisibility(VISIBLE);
            rtv_more.setText("查看更多");
            return;
        } else if (type == 2) {
            rtv_more.setVisibility(VISIBLE);
            rtv_more.setText("仅显示排名前50的用户");
            return;
        }
        rtv_more.setVisibility(GONE);
    }

    /**
     * Drops the item so a later more click does nothing.
     */
    public void onDestory() {
        mLuck = null;
    }

}
