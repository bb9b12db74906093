/*
 * Shows the account-cancellation agreement and lets the user reach the cancel step only after
 * agreeing to it. Both the agreement text in tv_agree and the v_agree row call clickProvicy, which
 * either opens the agreement in BrowserActivity or, if the user has already agreed, clears the
 * agreement. The shared flag mIsGoToPrivacy is set only in onActivityResult, when the browser
 * returns the expected marker, and logoutBTUI repaints the cancel button and checkbox from that
 * flag. Tapping v_logout opens LogoutVerifyActivity only while the flag is true.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.protocol.ProtocolUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

/**
 * 注销协议页面
 */
@Route(path = "/ui/setting/act/LogoutReadyActivity")
public class LogoutReadyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_logout)
    RoundFrameLayout v_logout;
    @BindView(R.id.v_agree)
    View v_agree;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    /**
     * Opens this screen by its ARouter path; SINGLE_TOP reuses an instance already on top of the
     * task instead of stacking a second one.
     */
    public static void startAction(Context context) {
        ARouter.getInstance().build("/ui/setting/act/LogoutReadyActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }


    /**
     * Serves both as the extra key and as the value expected under that key in the result Intent;
     * only an exact match counts as agreement.
     */
    public static final String LOGOUT_READY = "LOGOUT_READY";
    /**
     * Passed to BrowserActivity and then compared with resultCode in onActivityResult, so the
     * browser must return 10 for its result to count.
     */
    public static final int LOGOUT_CODE = 10;


    /**
     * True only after the browser returns the confirmation; it is cleared when the agreement is
     * tapped again and on any other activity result.
     */
    private boolean mIsGoToPrivacy;// 是否去阅读了隐私
    @Override
    public int getLayoutId() {
        return R.layout.act_logout_ready;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIsGoToPrivacy = false;
        tv_title.setText("注销账号");
        agreeFont(this,tv_agree);
        initListener();
    }


    /**
     * 同意
     */
    public void agreeFont(Activity activity, TextView txt_agree) {


        // Builds the label from two appended parts: logout_t1 in mid gray, and logout_t2 in red
        // and fake-bold. Each part carries a ClickableSpan over its full length, so a tap anywhere
        // on the text calls clickProvicy.
        Spannable span = ProtocolUtils.span(UIUtils.getString(R.string.logout_t1), UIUtils.getColor(R.color.mid_gray), FontType.NOMAL);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (activity == null) {
                    return;
                }
                clickProvicy(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState replaces the default link look, forcing this color
                // and removing the underline and shadow.
                clickSpanColor(ds, UIUtils.getColor(R.color.mid_gray));
            }

            /**
             * 设置点击片段颜色
             */
            private void clickSpanColor(TextPaint ds, int color) {
                ds.setColor(color);
                ds.setUnderlineText(false); // 去掉下划线
                ds.clearShadowLayer();
            }
        };
        span.setSpan(clickableSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable sp = new SpannableString(UIUtils.getString(R.string.logout_t2));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (activity == null) {
                    return;
                }
                clickProvicy(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                clickSpanColor(ds, UIUtils.getColor(R.color.red));
            }

            /**
             * 设置点击片段颜色
             */
            private void clickSpanColor(TextPaint ds, int color) {
                ds.setColor(color);
                ds.setUnderlineText(false); // 去掉下划线
                ds.clearShadowLayer();
            }
        };
        sp.setSpan(clickableSpan1, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        FakeBoldSpan boldSpan = new FakeBoldSpan(FontType.BLOD);
        // The bold span covers the same range as the clickable span, so the whole red part is both
        // bold and tappable.
        sp.setSpan(boldSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        txt_agree.append(span);
        txt_agree.append(sp);

        // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan, and
        // neither part would respond.
        txt_agree.setMovementMethod(LinkMovementMethod.getInstance());
        txt_agree.setHighlightColor(activity.getResources().getColor(R.color.red));


    }


    private void clickProvicy(Activity activity) {
        // Works as a toggle. When the user has already agreed, a tap clears the agreement and
        // repaints; otherwise it opens the agreement page, and only that page's result can set the
        // flag.
        if (mIsGoToPrivacy) {
            mIsGoToPrivacy= !mIsGoToPrivacy;
            logoutBTUI();
        } else {
            BrowserActivity.startAction(activity, UIUtils.getString(R.string.logout_agree), LOGOUT_CODE);
        }

    }


    private void initListener() {
        iv_back.setOnClickListener(this);

        v_agree.setOnClickListener(this);
        v_logout.setOnClickListener(this);
    }


    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_agree:
                clickProvicy(this);
                break;

            case R.id.v_logout:
                // Keeps the user on this screen until the flag is set; while it is false, only the
                // toast appears.
                if (!mIsGoToPrivacy) {
                    JTToast.showShort("请先阅读注销协议后，再来操作");
                    return;
                }
                LogoutVerifyActivity.startAction(this);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the result is read, so a back press or any other outcome leaves the
        // agreement unchecked. Example: resultCode 10 with extra LOGOUT_READY="LOGOUT_READY" sets
        // it true, while resultCode 10 with a null Intent or another string leaves it false.
        mIsGoToPrivacy = false;
        if (resultCode == LOGOUT_CODE) {
            if (data != null) {
                String result = data.getStringExtra(LOGOUT_READY);
                if (TextUtils.equals(result, LOGOUT_READY)) {
                    mIsGoToPrivacy = true;
                }

            }
        }
        // Runs on every result, so the button and checkbox match the flag whichever branch ran.
        logoutBTUI();
    }

    private void logoutBTUI() {

        // Skips the repaint once the bound views are gone.
        if (v_logout == null) {
            return;
        }
        // A red background marks the cancel button as usable; mid_60_gray shows it is still
        // blocked.
        if (mIsGoToPrivacy) {
            v_logout.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.red));
        } else {
            v_logout.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.mid_60_gray));
        }
        iv_agree.setImageResource(mIsGoToPrivacy ? R.drawable.tyedbox : R.drawable.tybox);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public void onIntent(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
