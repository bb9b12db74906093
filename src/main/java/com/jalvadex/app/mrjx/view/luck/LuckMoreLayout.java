/*
 * Shows the user's code count and rank for one lottery, with a prompt to get more codes.
 * Construction inflates the layout, finds the views and gives both counters the number font;
 * init(LotteryActive, listener) then fills the numbers and the prompt and wires the same listener
 * to both the button and the count area. onDestory clears those two views through ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class LuckMoreLayout extends FrameLayout {

    private View ll_code_count;
    private TextView rtv_code_count;
    private TextView rtv_rank_count;

    private View ll_button;
    private TextView rtv_join;
    private TextView rtv_desc;
    public LuckMoreLayout(Context context) {
        this(context, null);
    }

    public LuckMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luckdetail_more, this, true);
        ll_code_count = findViewById(R.id.ll_code_count);

        rtv_code_count = findViewById(R.id.rtv_code_count);
        rtv_rank_count = findViewById(R.id.rtv_rank_count);
        FontManager.setNumFont(rtv_code_count);
        FontManager.setNumFont(rtv_rank_count);

        ll_button = findViewById(R.id.ll_more_button);
        rtv_join = findViewById(R.id.rtv_join);
        rtv_desc = findViewById(R.id.rtv_desc);
        initListener();
    }

    private void initListener() {

    }

    /**
     * A null item leaves texts and listeners as they were.
     */
    public void init(LotteryActive mLuck, OnClickListener onClickListener) {
        if(mLuck==null){
            return;
        }
        count(mLuck);
        // The prompt depends on how many draws the item has left.
        lotteryResidueDegreeUI(mLuck.lotteryResidueDegree());
        ll_button.setOnClickListener(onClickListener);
        ll_code_count.setOnClickListener(onClickListener);
    }

    public void count(LotteryActive luck) {
        if (luck == null) {
            return;
        }
        // Without myLotteryStat the previous numbers stay shown, rank included.
        if(luck.myLotteryStat!=null) {
            rtv_code_count.setText(String.valueOf(luck.myLotteryStat.partCount));
            rtv_rank_count.setText(String.valueOf(luck.myRank));
        }
    }

    /**
     * With 3 left the texts read "[再领3个抽奖吗]" and the order hint; 0 or a negative count shows the
     * generic prompt.
     */
    private void lotteryResidueDegreeUI(int lotteryResidueDegree){
        if(lotteryResidueDegree>0){
            rtv_join.setText("[再领"+lotteryResidueDegree+"个抽奖吗]");
            rtv_desc.setText("成功在京淘转贴下单");
        }else{
            rtv_join.setText("[领取更多抽奖码]");
            rtv_desc.setText("可提升中奖概率哦");
        }
    }



    public void onDestory() {
        ViewUtils.empty(ll_button);
        ViewUtils.empty(ll_code_count);
    }
}
