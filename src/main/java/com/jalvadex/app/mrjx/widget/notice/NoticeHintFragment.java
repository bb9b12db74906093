/*
 * Shows a dialog that asks the user to allow push notifications, with hint text picked by a
 * NoticeHintType passed in through mGoods. initView converts the payload with forceConvert and
 * hands it to initUI, which falls back to the JD text when nothing usable was passed. The confirm
 * button requests notification permission through JPushNoticeHelper, logs two analytics events and
 * closes. The cancel button reports 1 to the click callback, when it is an IDClickCallback, and
 * closes.
 */
package com.jalvadex.app.mrjx.widget.notice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class NoticeHintFragment extends BaseDialogFragment {
    public static NoticeHintType NOTICE_TYPE;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancle)
    View tv_cancle;

    @Override
    protected void initPresenter() {
    }

    @Override
    public NoticeHintType forceConvert() {
        // Returns null both for a missing payload and for one that is not a NoticeHintType, so
        // callers handle the two cases the same way.
        if (this.mGoods == null) return null;
        try {
            return (NoticeHintType) this.mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void initView() {
        NoticeHintType noticeType = forceConvert();
        initUI(noticeType);
    }

    private void initUI(NoticeHintType noticeType) {
        // A null type, whether absent or from a failed cast, shows the same text as JD.
        if (null == noticeType) {
            noticeType = NoticeHintType.JD;
        }
        switch (noticeType) {
            case SY:
                tv_hint.setText("今日最值 | 内购大促\n5折好券 | 抽奖结果\n允许打开京小淘的推送");
                break;
            case WITHDRAW:
                tv_hint.setText("京小淘将在月底提醒您:\n返现到账啦~不再错过提现日!");
                break;
            case LUCK:
                tv_hint.setText("中奖信息会以推送的方式通知您。\n为了避免浪费中奖名额, 请开启推送后再来参与吧~");
                break;
            // JD shares the default branch, so any enum value without its own case also gets this
            // text.
            case JD:
            default:
                tv_hint.setText("可超过全国99%的用户,\n抢先get惊爆价哦~");
        }
    }

    @Override
    protected void initListener() {
        tv_sure.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.tv_cancle:
                // Only an IDClickCallback receives the code 1. Any other callback type gets
                // nothing, and the dialog still closes.
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.tv_sure:
                // The permission request and analytics calls run before onDismiss, while
                // getActivity() still returns the host.
                JPushNoticeHelper.requestOPremission(getActivity());
                UmengConstant.page("PUSH_ALERT");
                UmengConstant.reqPUSH();
                onDismiss();
                break;
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_notice;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar comes from the base class's initImmersionBar. When it was not created, the
        // toolbar styling is skipped.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar).statusBarDarkFont(false)
                    .keyboardEnable(false).init();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onDestroyView() {
        // The clickable views are emptied before super.onDestroyView, while the bound fields still
        // point at them.
        ViewUtils.empty(tv_sure);
        ViewUtils.empty(tv_cancle);
        super.onDestroyView();
    }
}
