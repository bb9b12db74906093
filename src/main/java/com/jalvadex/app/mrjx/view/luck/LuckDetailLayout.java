/*
 * Lottery detail header. init takes a LotteryActive and shows exactly one of five result panels
 * based on draw status, whether the user won, whether address entry has expired and whether the
 * user joined; it then fills the title, tag and prize block. A drawn lottery's title names its
 * draw day, an undrawn one states when the draw happens, and a missing end time falls back to a
 * today/this-week label based on the time gap. Each panel receives the caller's click listener
 * through its own init. onDestory releases the success panel at teardown.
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
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Function: luck 详情的
 */
public class LuckDetailLayout extends FrameLayout {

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

    //数据实体
    private LotteryActive mLuck;

    /**
     * Five state panels; each of init's drawn and undrawn branches leaves exactly one of them
     * visible.
     */
    private LuckDmLayout dm;
    private LuckMoreLayout more;
    private LuckSuccessLayout success;
    private LuckFailedLayout failed;
    private LuckExpireLayout expire;

    public LuckDetailLayout(Context context) {
        this(context, null);
    }

    public LuckDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luck_detail, this, true);

        tv_luck_title = findViewById(R.id.tv_luck_title);
        iv_luck_good = findViewById(R.id.iv_luck_good);
        rtv_tag = findViewById(R.id.rtv_tag);
        rtv_rule = findViewById(R.id.rtv_rule);
        tv_good_title = findViewById(R.id.tv_good_title);
        tv_nprice = findViewById(R.id.tv_nprice);
        dm = findViewById(R.id.dm);
        more = findViewById(R.id.more);
        success = findViewById(R.id.success);
        failed = findViewById(R.id.failed);
        expire = findViewById(R.id.expire);
        initListener();
    }

    private void initListener() {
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
     * A null mLuck and a null lottery both return early, so title, tag and initSKU below can
     * dereference mLuck.lottery without checks. A status other than DRAWED or UNDRAW skips the
     * panel switch and leaves panel visibility as it was, but the text below is still refreshed.
     */
    public void init(LotteryActive mLuck, OnClickListener onClickListener) {
        if (mLuck == null) {
            return;
        }
        this.mLuck = mLuck;
        if (mLuck.lottery == null) {
            return;
        }

        // Drawn: a winner sees success, or expire once the address-entry window has passed; a
        // loser sees failed.
        if (mLuck.lottery.status == LotteryStatus.DRAWED.getValue()) {//已经开奖
            if (mLuck.isWin()) {
                dm.setVisibility(GONE);
                more.setVisibility(GONE);
                //判断领取是否过期
                if (mLuck.inputAddressExpire) {
                    success.setVisibility(GONE);
                    expire.setVisibility(VISIBLE);
                    expire.init(onClickListener);
                } else {
                    expire.setVisibility(GONE);
                    success.setVisibility(VISIBLE);
                    success.init(mLuck, onClickListener);
                }
                failed.setVisibility(GONE);
            } else {
                dm.setVisibility(GONE);
                more.setVisibility(GONE);
                success.setVisibility(GONE);
                expire.setVisibility(GONE);
                failed.setVisibility(VISIBLE);
            }
        } else if (mLuck.lottery.status == LotteryStatus.UNDRAW.getValue()) {//未开奖
            // Undrawn: a joined user sees the more panel, and anyone else sees the danmaku panel
            // with its join button.
            if (mLuck.imIn) {//已加入
                dm.setVisibility(GONE);
                more.init(mLuck, onClickListener);
                more.setVisibility(VISIBLE);
                success.setVisibility(GONE);
                expire.setVisibility(GONE);
                failed.setVisibility(GONE);
            } else {//未加入 显示弹幕
                dm.setVisibility(VISIBLE);
                dm.init(mLuck, onClickListener);

                more.setVisibility(GONE);
                success.setVisibility(GONE);
                expire.setVisibility(GONE);
                failed.setVisibility(GONE);
            }
        }

        //标题
        title(mLuck);
        //tag
        tag(mLuck);
        //sku
        initSKU(mLuck);
    }

    /**
     * Branches on isFinished, which is a separate check from init's comparison of lottery.status.
     * In either state an empty endTime falls through to timeTitle.
     */
    private void title(LotteryActive mLuck) {
        if (mLuck.isFinished()) {//已开奖
            if (!TextUtils.isEmpty(mLuck.lottery.endTime)) {//结束时间
                finalTitle(mLuck);
            } else {
                timeTitle(mLuck);
            }
        } else {//未开奖
            if (!TextUtils.isEmpty(mLuck.lottery.endTime)) {
                loadingTitle(mLuck);
            } else {
                timeTitle(mLuck);
            }
        }
    }

    /**
     * Forecast mode takes precedence; otherwise a lotteryCycle of 1 means a daily draw and any
     * other value a weekly one.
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
        } else {
            rtv_tag.setText("本期奖品");
        }
    }

    //已开奖的结束时间
    private void finalTitle(LotteryActive mLuck) {
        // Year, month and day strings come from the lottery's own helpers. A non-empty start year
        // that differs from the end year gives a full-date title, a matching month and day gives
        // the today title, and anything else gives the month and day of endDate. The Chinese
        // characters in the patterns are not pattern letters, so SimpleDateFormat copies them
        // literally.
        Date endDate = TimeUtil.getDateByFormat(mLuck.lottery.endTime, TimeUtil.dateFormatYMDHMS);
        String starty = mLuck.lottery.year(mLuck.lottery.startTime);
        String endy = mLuck.lottery.year(mLuck.lottery.endTime);
        if (!TextUtils.isEmpty(starty) && !TextUtils.equals(starty, endy)) {
            //跨年
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日抽奖详情");
            tv_luck_title.setText(sdf.format(endDate));
        } else {
            String startM = mLuck.lottery.month(mLuck.lottery.startTime);
            String startD = mLuck.lottery.day(mLuck.lottery.startTime);
            String endM = mLuck.lottery.month(mLuck.lottery.endTime);
            String endD = mLuck.lottery.day(mLuck.lottery.endTime);
            if (!TextUtils.isEmpty(startM) && TextUtils.equals(startM, endM)
                    &&
                    !TextUtils.isEmpty(startD) && TextUtils.equals(startD, endD)
            ) {
                //当日
                tv_luck_title.setText("今日抽奖详情");
            } else {
                //非当日
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日抽奖详情");
                tv_luck_title.setText(sdf.format(endDate));
            }
        }
    }

    //未开奖的结束时间
    private void loadingTitle(LotteryActive mLuck) {
        // Uses the same start/end comparison as finalTitle, but the pattern states the draw time.
        // Only the same-day case shows hours and minutes; for example, a draw at 20:00 on the
        // start day reads 今日20:00点.
        Date endDate = TimeUtil.getDateByFormat(mLuck.lottery.endTime, TimeUtil.dateFormatYMDHMS);

        String starty = mLuck.lottery.year(mLuck.lottery.startTime);
        String endy = mLuck.lottery.year(mLuck.lottery.endTime);
        //结束时间
        SimpleDateFormat sdf;
        if (!TextUtils.isEmpty(starty) && !TextUtils.equals(starty, endy)) {
            //跨年
            sdf = new SimpleDateFormat("本期开奖时间: yyyy年MM月dd日");
        } else {
            String startM = mLuck.lottery.month(mLuck.lottery.startTime);
            String startD = mLuck.lottery.day(mLuck.lottery.startTime);
            String endM = mLuck.lottery.month(mLuck.lottery.endTime);
            String endD = mLuck.lottery.day(mLuck.lottery.endTime);
            if (!TextUtils.isEmpty(startM) && TextUtils.equals(startM, endM)
                    &&
                    !TextUtils.isEmpty(startD) && TextUtils.equals(startD, endD)) {
                //当日
                sdf = new SimpleDateFormat("本期开奖时间: 今日HH:mm点");
            } else {
                //非当日
                sdf = new SimpleDateFormat("本期开奖时间: MM月dd日");
            }
        }
        tv_luck_title.setText(sdf.format(endDate));
    }

    //按开始与结束时间的间隔天数区分今日/本周
    private void timeTitle(LotteryActive mLuck) {
        // Both times are parsed to epoch milliseconds, and the gap is divided by 8.64E07, the
        // number of milliseconds in a day, then cast to int. For example, a 23-hour gap gives 0
        // and a 48-hour gap gives 2, so gaps of up to one day are labelled today and longer ones
        // this week.
        long startTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, mLuck.lottery.startTime);
        long endTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, mLuck.lottery.endTime);

        int days = (int) MathUtils.division((endTime - startTime), 8.64E07F);
        String dayS = days <= 1 ? "今日抽奖" : "本周抽奖";
        tv_luck_title.setText(dayS);
    }

    private void initSKU(LotteryActive mLuck) {
        // Relies on init's lottery check. A missing image falls back to the placeholder, and an
        // empty name leaves the previous title text.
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

    /**
     * Uses the same positional styling as the header view: in "价值" + price + "元", the first two
     * characters and the last one stay normal at textSize, and everything between is bold at
     * numSize.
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
        // Call this only at teardown: success becomes null here, and init's drawn-and-won path
        // calls methods on it.
        ViewUtils.empty(rtv_rule);
        if (success != null) {
            success.onDestory();
            success = null;
        }
    }

    public void forecastInit(LotteryActive mLuck) {

    }
}
