/*
 * Shows a pre-draw notice whose description says the draw opens tomorrow at a time taken from the
 * lottery's start time. initView fills the text from the LotteryActive in mGoods and installs
 * onKey as the dialog's key listener, so Back closes the dialog; tapping the root view closes it
 * too. No presenter is used: the base class has no type arguments and initPresenter is empty.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预抽奖
 *
 */
public class LuckForecastDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_luck_title)
    TextView tv_luck_title;
    @BindView(R.id.fl_get)
    View fl_get;
    @BindView(R.id.tv_desc)
    MedTextView tv_desc;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_forecast;
    }

    @Override
    protected void initView() {
        initUI();
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        // Only the root gets a click listener here. The close and get views are bound but given no
        // listener in this class.
        fl_root.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.fl_root:
                onDismiss();
                break;
        }
    }

    private void initUI() {
        if (mGoods instanceof LotteryActive) {
            refreshUI((LotteryActive) mGoods);
        }
    }

    /**
     * Returns early unless the data and the root, get and close views are present. The description
     * is only set when the lottery exists and has a non-empty start time.
     */
    private void refreshUI(LotteryActive lotteryActive) {
        if (lotteryActive == null) {
            return;
        }
        if (fl_root == null) {
            return;
        }
        if (fl_get == null) {
            return;
        }
        if (iv_close == null) {
            return;
        }
        if (lotteryActive.lottery != null && !TextUtils.isEmpty(lotteryActive.lottery.startTime)) {
            // Parses the start time with the full date-time format and reformats it with
            // TimeUtil.dateFormatHM.
            long dateLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, lotteryActive.lottery.startTime);
            SimpleDateFormat sdf = new SimpleDateFormat(TimeUtil.dateFormatHM);
            String datetime = sdf.format(new Date(dateLong));
            // A whole-hour time is cut to its first two characters. A formatted 20:00 gives 20 in
            // the text, while 20:30 is kept whole.
            if (datetime.endsWith(":00")) {
                datetime = datetime.substring(0, 2);
            }
            tv_desc.setText("明天" + datetime + "点开奖哦, 愿幸运女神眷顾你");
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog and is consumed by returning true. Other keys are left to the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
}
