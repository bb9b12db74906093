/*
 * Binds one participant row of a lottery list, inflated from item_luck_user, to a LotteryJoinUser.
 * Two binders share the row's views. lucking numbers the row from the user's stat rank and shows
 * how many lottery codes they hold. finishing numbers it by list position and shows the winning
 * code. In both, passing showRank as true hides the number badge. Text fields are written only
 * when data is present, so a reused row keeps its earlier text for missing values.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LotteryJoinUser;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

public class LuckRankUserLayout extends FrameLayout {
    private RoundTextView tv_num;
    private ImageView iv_avator;
    private TextView tv_name;
    private TextView tv_desc;
    private TextView tv_codes;

    public LuckRankUserLayout(@NonNull Context context) {
        this(context, null);
    }

    public LuckRankUserLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckRankUserLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation attaches the layout to this frame, which is what lets the lookups below find the
     * child views that every binder uses.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_luck_user, this, true);
        tv_num = findViewById(R.id.tv_num);
        iv_avator = findViewById(R.id.iv_avator);
        tv_name = findViewById(R.id.tv_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_codes = findViewById(R.id.tv_codes);
    }

    /**
     * A null user returns at once and leaves the row exactly as it was.
     */
    public void lucking(int index, LotteryJoinUser lotteryUserVo, boolean showRank) {
        if (lotteryUserVo == null) {
            return;
        }
        if (showRank) {
            tv_num.setVisibility(GONE);
            tv_codes.setText(lotteryUserVo.stat.partCount + "个抽奖码");
        } else {
            tv_num.setVisibility(VISIBLE);
            // The value -1 stands for "no rank", so a missing stat drops into the position
            // fallback below.
            long rank = -1;
            if (lotteryUserVo.stat != null) {
                // Ranks up to 3 get the red badge. A rank above 3 gets grey only on the first row;
                // on any other row the badge keeps whatever colours the view already had.
                if (lotteryUserVo.stat.rank <= 3) {
                    tv_num.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.jd_light_red));
                    tv_num.setTextColor(UIUtils.getColor(R.color.normal));
                } else if (index == 0 && lotteryUserVo.stat.rank > 3) {
                    tv_num.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_gray));
                    tv_num.setTextColor(UIUtils.getColor(R.color.mid_gray));
                }
                rank = lotteryUserVo.stat.rank;
            }
            // A missing, zero or negative rank falls back to the position. For example, index 4
            // with no stat shows "5" on a grey badge, and a rank of 0 has its red from above
            // overridden to grey.
            if (rank <= 0) {
                rank = index + 1;
                tv_num.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_gray));
                tv_num.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            tv_num.setText(String.valueOf(rank));
            if (lotteryUserVo.stat != null) {
                tv_codes.setText(lotteryUserVo.stat.partCount + "个抽奖码");
            }
        }
        // The avatar is loaded as a circle whenever a user exists, and the name is skipped when it
        // is empty.
        if (lotteryUserVo.user != null) {
            ImageLoaderUtils.displayCircle(iv_avator, lotteryUserVo.user.avatar);
            if (!TextUtils.isEmpty(lotteryUserVo.user.nickname)) {
                tv_name.setText(lotteryUserVo.user.nickname);
            }
        }
        if (lotteryUserVo.stat != null && !TextUtils.isEmpty(lotteryUserVo.stat.joindesc)) {
            tv_desc.setText(lotteryUserVo.stat.joindesc);
        }
    }

    public void finishing(int index, LotteryJoinUser lotteryUserVo, boolean showRank) {
        if (lotteryUserVo == null) {
            return;
        }
        if (showRank) {
            tv_num.setVisibility(GONE);
        } else {
            tv_num.setVisibility(VISIBLE);
            // Colour follows position alone: indexes 0, 1 and 2 show red badges numbered 1 to 3,
            // and index 3 onward shows grey.
            if (index < 3) {
                tv_num.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.jd_light_red));
                tv_num.setTextColor(UIUtils.getColor(R.color.normal));
            } else {
                tv_num.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_gray));
                tv_num.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            tv_num.setText(String.valueOf(index + 1));
        }
        // A zero or negative winCode leaves the codes text untouched.
        if (lotteryUserVo.stat != null && lotteryUserVo.stat.winCode > 0) {
            tv_codes.setText("中奖码 " + lotteryUserVo.stat.winCode);
        }
        if (lotteryUserVo.user != null) {
            ImageLoaderUtils.displayCircle(iv_avator, lotteryUserVo.user.avatar);
            if (!TextUtils.isEmpty(lotteryUserVo.user.nickname)) {
                tv_name.setText(lotteryUserVo.user.nickname);
            }
        }
        if (lotteryUserVo.stat != null && !TextUtils.isEmpty(lotteryUserVo.stat.joindesc)) {
            tv_desc.setText(lotteryUserVo.stat.joindesc);
        }
    }

    public void onDestory() {

    }
}
