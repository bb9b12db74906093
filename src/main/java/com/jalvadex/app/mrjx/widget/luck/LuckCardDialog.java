/*
 * Shows the lottery code the user holds for the LotteryActive passed in mGoods, together with the
 * draw time. It also acts as the JoinLuckContact view for JoinLuckPresenter. A join result can
 * therefore write a newly issued code into the same text view, or close the dialog on failure.
 * Tapping the backdrop or close dismisses it, and the "more" view first asks an ILuckCallback to
 * open the page for MissionPage.more.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.app.mrjx.ui.luck.module.JoinLuckModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.JoinLuckPresenter;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;

//用户已参与抽奖的抽奖码弹框
public class LuckCardDialog extends BaseDialogFragment<JoinLuckPresenter, JoinLuckModel> implements JoinLuckContact.View {
    @BindView(R.id.fl_root)
    View fl_root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * The view that opens the list of more lottery codes.
     */
    @BindView(R.id.fl_get)
    View fl_get;  //查看更多

    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Left empty because each view gets its own listener in initListener.
     */
    @Override
    protected void processClick(int id) {

    }

    @Override
    public void initPresenter() {
        // Wires this dialog in as the view for the presenter and hands it the model.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_card;
    }

    @Override
    protected void initView() {
        initUI();
        getDialog().setOnKeyListener(this);
    }


    @Override
    protected void initListener() {
        // A tap on the root container closes the dialog, while child views with their own
        // listeners keep their clicks.
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
        fl_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an ILuckCallback hears the request, but the dialog closes either way.
                if (mIClickCallback != null && mIClickCallback instanceof ILuckCallback) {
                    ((ILuckCallback) mIClickCallback).moreLuckCard(MissionPage.more.getValue());
                }
                onDismiss();
            }
        });
    }


    private void initUI() {
        // A null mGoods or one of another type leaves the layout's default texts in place.
        if (mGoods instanceof LotteryActive) {
            LotteryActive active = (LotteryActive) mGoods;
            refreshUI(active);
        }
    }


    private void refreshUI(LotteryActive active) {
        if (active == null) {
            return;
        }
        // Returns before writing anything if any of these bound views is null, for example after
        // the bindings were cleared.
        if (fl_root == null) return;
        if (tv_code == null) return;
        if (fl_get == null) return;
        if (iv_close == null) return;

        // Default hint, replaced below when the lottery has an end date.
        tv_hint.setText("请注意开奖结果");
        if (active != null) {
            // The code is shown only when it is positive, so a 0 or missing code keeps the
            // layout's text.
            if (active.myLotteryStat != null && active.myLotteryStat.lotteryCode != null && active.myLotteryStat.lotteryCode.lotteryCode > 0) {
                tv_code.setText(String.valueOf(active.myLotteryStat.lotteryCode.lotteryCode));
            }
            if (active.lottery != null && !TextUtils.isEmpty(active.lottery.endDate)) {
                // The end date string is shown through TimeUtil.chineseDate after the "本期开奖时间"
                // prefix.
                tv_hint.setText("本期开奖时间: " + TimeUtil.chineseDate(active.lottery.endDate));
            }
        }
    }

    @Override
    public void joinLuck(BaseRespose<LuckJoin> respose) {
        // succ becomes true only for code "0" with non-null data, and that data's lotteryCode then
        // replaces the shown code.
        boolean succ = false;
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null) {
                    succ = true;
                    tv_code.setText(String.valueOf(respose.data.lotteryCode));
                }
            }
            // Code "-9998" logs a logged-in user out and asks for login. Any other code, even "0",
            // shows errmsg as a toast when it is non-empty.
            if (TextUtils.equals("-9998", respose.code)) {
                if (UserConstant.isLogIn()) {
                    UserConstant.loginOut();
                }
                ToastUtil.showShort("需要登陆");
            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                ToastUtil.showShort(respose.errmsg);
            }
        }
        // A null response, a non-"0" code or missing data all close the dialog.
        if (!succ) {
            onDismiss();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Reserves status-bar space with the toolbar view and uses light status-bar text.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false) //2、不写默认状态栏字体为白色
                .init();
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
        return true;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void luckDetail(BaseRespose<LotteryActive> result) {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
