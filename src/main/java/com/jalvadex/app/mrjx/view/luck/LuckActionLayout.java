/*
 * Lottery header view. init takes a LotteryActive, chooses between forecast (preview) mode and
 * live mode, then fills the join button, title, tag and prize block in turn. In live mode the
 * danmaku strip is filled with participants' avatars and nicknames; in forecast mode it is hidden.
 * The rule link is wired once at construction, while the join button's listener is set on each
 * call by joinStatus. setPrice builds the two-size price label.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LotteryJoinUser;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.view.damu.DMParentView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 抽奖 头部
 */
public class LuckActionLayout extends FrameLayout {

    //标题-本周
    private TextView tv_luck_title;
    //奖品图
    private ImageView iv_luck_good;
    //tag rtv_tag
    private TextView rtv_tag, rtv_rule;
    //奖品名
    private TextView tv_good_title;
    //奖品价格
    private TextView tv_nprice;
    //弹幕
    private DMParentView dmparent;
    //参与抽奖 rtv_join
    private TextView rtv_join;

    public LuckActionLayout(Context context) {
        this(context, null);
    }

    public LuckActionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luck_action, this, true);

        tv_luck_title = findViewById(R.id.tv_luck_title);
        iv_luck_good = findViewById(R.id.iv_luck_good);
        rtv_tag = findViewById(R.id.rtv_tag);
        rtv_rule = findViewById(R.id.rtv_rule);
        tv_good_title = findViewById(R.id.tv_good_title);
        tv_nprice = findViewById(R.id.tv_nprice);
        dmparent = findViewById(R.id.dmparent);
        rtv_join = findViewById(R.id.rtv_join);

        // initListener must run after the findViewById calls above, because it dereferences
        // rtv_rule.
        initListener();
    }

    private void initListener() {
        // The cast of getContext() to Activity throws when the view sits in a non-Activity
        // context; the catch keeps that from crashing the click.
        rtv_rule.setOnClickListener(v -> {
            try {
                BrowserActivity.startAction((Activity) getContext(),
                        UIUtils.getString(R.string.luck_rule), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A null mLuck returns before anything changes, so the view keeps whatever it showed before.
     * mLuck.isForecast picks the mode, and the helpers below then run in a fixed order.
     */
    public void init(LotteryActive mLuck, View.OnClickListener onClickListener) {
        if (mLuck == null) {
            return;
        }

        if (mLuck.isForecast) {
            dmparent.setVisibility(GONE);
        } else {
            dmparent.setVisibility(VISIBLE);
            initDM(mLuck);
        }
        //状态信息
        joinStatus(mLuck, onClickListener);
        //标题
        title(mLuck);
        //tag
        tag(mLuck);
        //sku
        initSKU(mLuck);
    }

    /**
     * Only the forecast branch touches the click listener: an already reserved user gets none,
     * anyone else gets the caller's listener. The live branches only change the text, so a
     * listener set by an earlier call stays in place. In live mode, a finished draw shows the
     * drawn text, a joined user sees the raise-odds text, and anyone else sees the join text.
     */
    public void joinStatus(LotteryActive mLuck, OnClickListener onClickListener) {

        if (mLuck.isForecast) {//预告
            if (mLuck.isImIn()) {
                rtv_join.setOnClickListener(null);
                rtv_join.setText("已预约");
            } else {
                rtv_join.setOnClickListener(onClickListener);
                rtv_join.setText("预约抽奖");
            }
        } else {
            if (mLuck.isFinished()) {//开奖
                rtv_join.setText("已开奖");
            } else {//未开奖
                if (mLuck.imIn) {
                    rtv_join.setText("提升中奖概率");
                } else {
                    rtv_join.setText("参与抽奖");
                }
            }
        }
    }

    /**
     * Forecast mode takes precedence. Otherwise a lotteryCycle of 1 means a daily draw and any
     * other value a weekly one, and with no lottery the generic this-period text is used.
     */
    private void tag(LotteryActive mLuck) {
        if (mLuck.isForecast) {
            rtv_tag.setText("明日奖品");
        } else if (mLuck.lottery != null) {
            if (mLuck.lottery.lotteryCycle == 1) {
                rtv_tag.setText("今日奖品");
            } else {
                rtv_tag.setText("本周奖品");
            }
        }else{
            rtv_tag.setText("本期奖品");
        }
    }

    /**
     * Outside forecast mode the title is only replaced when lotteryCycleName is non-empty;
     * otherwise the text already in the view remains.
     */
    private void title(LotteryActive mLuck) {
        if (mLuck.isForecast) {
            tv_luck_title.setText("明日抽奖预告");
        } else {
            if (mLuck.lottery != null && !TextUtils.isEmpty(mLuck.lottery.lotteryCycleName)) {
                tv_luck_title.setText(mLuck.lottery.lotteryCycleName);
            }
        }
    }

    /**
     * Entries whose user is null are skipped, so the list passed to dmparent can be shorter than
     * joinUser. When joinUser is null or empty, setData is not called at all and the strip keeps
     * its earlier data.
     */
    private void initDM(LotteryActive mLuck) {
        if (mLuck != null) {
            List<LotteryJoinUser> joinUser = mLuck.joinUser;
            if (joinUser != null && joinUser.size() > 0) {
                List<VirtualUser> data = new ArrayList<>();
                for (LotteryJoinUser user : joinUser) {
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

    /**
     * Without a lottery, nothing in the prize block is updated. A missing image falls back to the
     * placeholder, and an empty name leaves the previous title text.
     */
    private void initSKU(LotteryActive mLuck) {
        if (mLuck.lottery == null) {
            return;
        }
        if (!TextUtils.isEmpty(mLuck.lottery.image)) {
            ImageLoaderUtils.display(iv_luck_good, mLuck.lottery.image);
        } else {
            iv_luck_good.setImageResource(R.drawable.placeholder);
        }

        if (!TextUtils.isEmpty(mLuck.lottery.lotteryName)) {
            tv_good_title.setText(mLuck.lottery.lotteryName);
        }

        String price = NumFormatUtils.pointUP(2, mLuck.lottery.price);
        setPrice(price, 13f, 20f);
    }

    private GoodMedia createMedia(String url) {
        GoodMedia Media = null;
        if (!TextUtils.isEmpty(url)) {
            Media = new GoodMedia();
            Media.type = 0;
            Media.path = url;
        }
        return Media;
    }

    /**
     * Spans are placed by position in the built string, so the prefix "价值" must stay two
     * characters and "元" one. For example, price "12.50" gives "价值12.50元" of length 7: indices 0–2
     * are normal at textSize, 2–6 are bold at numSize, and 6–7 are normal at textSize. Both sizes
     * are given in sp and converted to pixels.
     */
    private void setPrice(String price, float textSize, float numSize) {
        String priceStr = "价值" + price + "元";
        Spannable spannable = new SpannableString(priceStr);
        //"价值" 与 "元" 用 textSize 常规字体，数字用 numSize 粗体
        spannable.setSpan(new AbsoluteSizeSpan((int) UIUtils.sp2px(textSize)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) UIUtils.sp2px(numSize)), 2, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 2, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new AbsoluteSizeSpan((int) UIUtils.sp2px(textSize)), spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_nprice.setText(spannable);
    }


    public void onDestory() {

    }
}
