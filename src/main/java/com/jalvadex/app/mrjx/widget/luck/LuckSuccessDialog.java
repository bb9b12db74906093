/*
 * Shows the result of a lottery. initView takes the LotteryActive from mGoods and fills in a title
 * based on its dates, the prize image and the prize name. Three click targets either close the
 * dialog or ask the host for more cards with the success page value. Join results from the
 * presenter arrive in joinLuck, which keeps the dialog open only when the response succeeds with
 * data. The title depends on the lottery's start and end strings, both parsed with
 * TimeUtil.dateFormatYMDHMS, and on the year values the lottery object reports.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.app.mrjx.ui.luck.module.JoinLuckModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.JoinLuckPresenter;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LuckSuccessDialog extends BaseDialogFragment<JoinLuckPresenter, JoinLuckModel> implements JoinLuckContact.View {

    @BindView(R.id.fl_root)
    View fl_root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_luck_title)
    TextView tv_luck_title;

    @BindView(R.id.iv_luck_good)
    ImageView iv_luck_good;

    @BindView(R.id.tv_good_title)
    TextView tv_good_title;

    @BindView(R.id.fl_get)
    View fl_get;

    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_success;
    }


    @Override
    public void initPresenter() {
        // mPresenter and mModel must already be set when this runs; the dialog is passed as the
        // view and as the third argument.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        initUI();
        // Key events go to this fragment's own onKey handling rather than to the dialog's default.
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        fl_get.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.fl_root:
                onDismiss();
                break;
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.fl_get: //再得×张券按钮
                // The request carries MissionPage.success's value. When the host is not an
                // ILuckCallback no request is made, yet the dialog still closes.
                if (mIClickCallback != null && mIClickCallback instanceof ILuckCallback) {
                    ((ILuckCallback) mIClickCallback).moreLuckCard(MissionPage.success.getValue());
                }
                onDismiss();
                break;
        }
    }

    private void initUI() {
        // A payload that is null or of another type leaves the title, image and name as inflated.
        if (mGoods instanceof LotteryActive) {
            refreshUI((LotteryActive) mGoods);
        }
    }

    private void refreshUI(LotteryActive detail) {
        // Nothing is filled in unless the payload and these three views are all present.
        if (detail == null) return;
        if (fl_root == null) return;
        if (fl_get == null) return;
        if (iv_close == null) return;

        finalTitle(detail);
        initSKU(detail);
    }

    private void finalTitle(LotteryActive detail) {
        // If either time comes back null, the title falls back to the fixed generic result text
        // and the year checks below are skipped.
        Date startTime = TimeUtil.getDateByFormat(detail.lottery.startTime, TimeUtil.dateFormatYMDHMS);
        Date endTime = TimeUtil.getDateByFormat(detail.lottery.endTime, TimeUtil.dateFormatYMDHMS);
        if (startTime == null || endTime == null) {
            tv_luck_title.setText("抽奖结果");
            return;
        }

        // Both years come from the lottery object. An empty endYear skips the full-date branch, so
        // such a lottery can only get the today title or the month-and-day title. For example, a
        // lottery from 10:00 yesterday to 09:00 today spans 23 h and ends today, so it gets the
        // today title. One from 08:00 yesterday to 09:00 today spans 25 h and gets month and day.
        String endYear = detail.lottery.year(detail.lottery.endTime);
        String currentYear = detail.lottery.currentYear();
        // Checked in order: a non-empty end year other than the current one gives a full date with
        // year. A span of at most DAY_IN_MILLIS (86,400,000 ms) that ends today gives the "today"
        // title. Anything else gives month and day. A 24 h lottery counts as today's, 24
        // h plus 1 ms does not.
        if (!TextUtils.isEmpty(endYear) && !TextUtils.equals(endYear, currentYear)) {
            // The one-argument SimpleDateFormat formats with the device's default locale and time
            // zone, and the fixed text in the pattern sits between the year, month and day fields.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日抽奖结果");
            tv_luck_title.setText(fmt.format(endTime));
        } else if (endTime.getTime() - startTime.getTime() <= DateUtils.DAY_IN_MILLIS
                && DateUtils.isToday(endTime.getTime())) {
            tv_luck_title.setText("今日抽奖结果");
        } else {
            SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日抽奖结果");
            tv_luck_title.setText(fmt.format(endTime));
        }
    }

    private void initSKU(LotteryActive detail) {
        // A null or empty image address shows the placeholder drawable instead of loading a
        // picture.
        if (!TextUtils.isEmpty(detail.lottery.image)) {
            ImageLoaderUtils.display(iv_luck_good, detail.lottery.image);
        } else {
            iv_luck_good.setImageResource(R.drawable.placeholder);
        }
        // An empty name leaves tv_good_title with whatever text it already had.
        if (!TextUtils.isEmpty(detail.lottery.lotteryName)) {
            tv_good_title.setText(detail.lottery.lotteryName);
        }
    }


    /////////////////////////////////////////////开始抽奖/////////////////////////////////////////////////////////

    @Override
    public void joinLuck(BaseRespose<LuckJoin> data) {
        // Only code "0" with a non-null body counts as success. A null response, any other code,
        // or null data closes the dialog. A non-empty errmsg is shown as a toast only for a code
        // other than "0".
        boolean success = false;
        if (data != null) {
            if (TextUtils.equals("0", data.code)) {
                if (data.data != null) {
                    success = true;
                }
            } else {
                if (!TextUtils.isEmpty(data.errmsg)) {
                    ToastUtil.showShort(data.errmsg);
                }
            }
        }
        if (!success) {
            onDismiss();
        }
    }

    //初始化顶部状态栏之上的高度
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar acts as the status bar spacer, and statusBarDarkFont(false) requests light
        // status bar icons.
        ImmersionBar.with(this).statusBarView(toolbar).statusBarDarkFont(false).init();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void luckDetail(BaseRespose<LotteryActive> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // A touch outside the dialog also cancels it, alongside fl_root and iv_close.
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
