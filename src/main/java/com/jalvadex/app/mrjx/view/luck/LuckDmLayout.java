/*
 * Danmaku panel for the lottery detail screen. init feeds up to ten ranked participants into the
 * DMParentView strip and passes the caller's listener to the panel's button.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryJoinUser;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.damu.DMParentView;

import java.util.ArrayList;
import java.util.List;

public class LuckDmLayout extends FrameLayout {

    private DMParentView dmparent;
    private View ll_button;

    public LuckDmLayout(Context context) {
        this(context, null);
    }

    public LuckDmLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckDmLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luckdetail_dm, this, true);
        dmparent = findViewById(R.id.dmparent);
        ll_button = findViewById(R.id.ll_dm_button);
        initListener();
    }

    private void initListener() {
    }

    /**
     * A null mLuck returns before the button gets a listener. Otherwise each call sets the
     * listener again, replacing the previous one.
     */
    public void init(LotteryActive mLuck, OnClickListener onClickListener) {
        if (mLuck == null) {
            return;
        }
        initDM(mLuck);

        ll_button.setOnClickListener(onClickListener);
    }

    /**
     * Reads mLuck.ranking rather than joinUser and stops after the first ten entries. Entries with
     * a null user are skipped, so ten entries with two null users feed eight items. A null or
     * empty ranking leaves the strip's previous data untouched.
     */
    private void initDM(LotteryActive mLuck) {
        if (mLuck != null) {
            List<LotteryJoinUser> joinUser = mLuck.ranking;
            if (joinUser != null && joinUser.size() > 0) {
                List<VirtualUser> data = new ArrayList<>();
                for (int i = 0; i < Math.min(10, mLuck.ranking.size()); i++) {
                    LotteryJoinUser user = mLuck.ranking.get(i);
                    if (user.user != null) {
                        VirtualUser vu = new VirtualUser();
                        vu.avatar = user.user.avatar;
                        vu.nickname = user.user.nickname;
                        data.add(vu);
                    }
                }
                dmparent.setData(data);
            }
        }
    }

    public void onDestory() {
        ViewUtils.empty(ll_button);
    }
}
