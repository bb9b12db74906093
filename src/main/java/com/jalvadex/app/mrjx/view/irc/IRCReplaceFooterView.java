/*
 * A product-list footer that switches between a plain end label and a "猜你喜欢" unlock prompt. The
 * choice depends on login state, UserConstant.isBindTbk, replace mode, the league flag and
 * DeviceManager.isSelfPermission. initUI checks these conditions in a fixed order and the first
 * match wins. The static isNeedAdd and canLoaderMore walk the same chain without a view, so all
 * three must change together. clickImpl registers a bind callback; on success it redraws the
 * footer and then either opens BindTBKDialog or reports "login" to the caller.
 */
package com.jalvadex.app.mrjx.view.irc;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.BindTBKDialog;
import com.jalvadex.commonutils.UIUtils;

public class IRCReplaceFooterView extends FrameLayout {

    /**
     * The normal footer and the guess footer are alternatives; uiShowGuess keeps one of them
     * visible and the other gone.
     */
    private View v_normal_footer;
    private TextView tv_end_desc;

    private View v_guess_footer;
    private TextView tv_guess_hint;

    public IRCReplaceFooterView(@NonNull Context context) {
        this(context, null);
    }

    public IRCReplaceFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRCReplaceFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_irc_replace_footer, this, true);
        v_normal_footer = findViewById(R.id.v_normal_footer);
        tv_end_desc = findViewById(R.id.tv_end_desc);
        v_guess_footer = findViewById(R.id.v_guess_footer);
        tv_guess_hint = findViewById(R.id.tv_guess_hint);
        // The footer starts in normal mode, with the guess footer hidden, until initUI picks a
        // branch. The view lookups above must run before these calls, because these calls use
        // them.
        this.isShowGuess(false);
        this.initNormalUI();
        this.initGuessUI();
    }

    public void initNormalUI() {
        if (tv_end_desc == null) return;
        // The end label is shown only when the user is logged in and bound. In every other case
        // the text prompts for authorization.
        if (UserConstant.isLogIn() && UserConstant.isBindTbk()) {
            tv_end_desc.setText("- 到底了 -");
        } else {
            tv_end_desc.setText("点击获取淘宝授权, 查看更多商品");
        }
    }

    public void initGuessUI() {
        if (tv_guess_hint == null) return;
        String str = "点我解锁“猜你喜欢”，同步你关注的淘宝商品";
        SpannableString spannableString = new SpannableString(str);
        // The color span covers the whole string. The size span uses INCLUSIVE_EXCLUSIVE, so text
        // inserted at the end does not take that size.
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 0,
                spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0,
                spannableString.length(),    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The offsets fit this exact string. 0–4 is "点我解锁", 4–10 is "“猜你喜欢”" with both quotes, and
        // 10 to the end is the rest. If the text changes, these numbers must change with it.
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 4, 10,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 10, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_guess_hint.setText(spannableString);
    }

    /**
     * 显示引导开启猜你喜欢的footer是否显示
     */
    private void isShowGuess(boolean isShow) {
        uiShowGuess(isShow);
    }

    /**
     * 控制界面显示交互
     *
     * @param flag
     */
    private void uiShowGuess(boolean flag) {
        // One flag sets both views at once, so they can never be visible together.
        ViewUtils.visibleStatus(v_normal_footer, flag ? View.GONE : View.VISIBLE);
        ViewUtils.visibleStatus(v_guess_footer, flag ? View.VISIBLE : View.GONE);
    }


    /**
     * 根据登录状态、淘宝授权及权限等条件显示不同状态的ui
     *
     * @param isReplace 是否是替换商品
     * @param hasMore   是否有更多数据
     */
    public boolean initUI(boolean isReplace, boolean isLeague, boolean hasMore) {
        // Only the end-of-list branch leaves this flag true. For example, logged in, bound, not
        // replacing, isLeague true and permission granted takes the guess branch, shows the guess
        // footer and returns false.
        boolean needMoreUI = true;
        if (!UserConstant.isLogIn()) {
            isShowGuess(false);
            tv_end_desc.setText("点击登陆后, 查看更多商品");
            needMoreUI = false;
        } else if (!UserConstant.isBindTbk()) {
            isShowGuess(false);
            tv_end_desc.setText("点击获取淘宝授权, 查看更多商品");
            needMoreUI = false;
        } else if (isReplace) {
            isShowGuess(false);
            tv_end_desc.setText("换一批");
            needMoreUI = false;
        } else if (!isLeague || !DeviceManager.isSelfPermission()) {
            isShowGuess(false);
            tv_end_desc.setText("- 到底了 -");
        } else {
            isShowGuess(true);
            tv_end_desc.setText("授权电话权限, 让商品更精准");
            needMoreUI = false;
        }
        // The method returns hasMore only in the end-of-list branch and false in all others.
        // moreUI makes the label visible whatever argument it gets.
        if (needMoreUI) {
            moreUI(hasMore);
            return hasMore;
        } else {
            moreUI(needMoreUI);
            return false;
        }
    }

    /**
     * The method returns true in every branch except the end-of-list one. There it returns true
     * only when isNext is false; for example, a logged-in, bound, non-replace, non-league case
     * with isNext true returns false.
     */
    public static boolean isNeedAdd(boolean isReplace, boolean isLeague, boolean isNext) {
        if (!UserConstant.isLogIn()) {
            return true;
        } else if (!UserConstant.isBindTbk()) {
            return true;
        } else if (isReplace) {
            return true;
        } else if (!isLeague || !DeviceManager.isSelfPermission()) {
        } else {
            return true;
        }
        if (!isNext) {
            return true;
        }
        return false;
    }

    /**
     * 判断能否加载更多
     *
     * @param isReplace
     * @param isLeague
     * @param isNext
     * @return
     */
    public static boolean canLoaderMore(boolean isReplace, boolean isLeague, boolean isNext) {
        // The conditions are checked in the same order as in initUI. Only the end-of-list branch
        // returns true, and isNext does not affect the result.
        if (!UserConstant.isLogIn()) {
            //未登陆化状态，无法更多
            return false;
        } else if (!UserConstant.isBindTbk()) {
            //未绑定淘宝
            return false;
        } else if (isReplace) {
            //替换状态，无法更多
            return false;
        } else if (!isLeague || !DeviceManager.isSelfPermission()) {
            return true;
        } else {
            //猜你喜欢状态，无法更多
            return false;
        }
    }


    /**
     * 更多ui
     *
     * @param hasMore
     */
    private void moreUI(boolean hasMore) {
        // The label is forced visible; hasMore is not read.
        if (tv_end_desc != null) {
            ViewUtils.visibleStatus(tv_end_desc, View.VISIBLE);
        }
    }

    /**
     * 点击操作
     *
     * @param isReplace
     * @param isLeague
     * @param hasMore
     */
    public void clickImpl(FragmentActivity activity, boolean isReplace, boolean isLeague, boolean hasMore, IClipBoardLoginCallback callBack) {
        // Nothing happens until LoginManager calls back. On success the footer is redrawn with the
        // same flags before the bind check runs, and a failure is ignored.
        LoginManager.setBindTBCallback(activity, null, new IBindCallback() {
            @Override
            public void onSucess() {
                if (IRCReplaceFooterView.this == null) return;
                initUI(isReplace, isLeague, hasMore);
                bindTbkImpl(activity, isReplace, isLeague, hasMore, callBack);
            }

            @Override
            public void onFailed() {
            }
        });
    }


    /**
     * 点击时进行检测，判断是否需要开启绑定，进行相应的处理
     *
     * @param isReplace
     * @param isLeague
     * @param hasMore
     */
    private void bindTbkImpl(FragmentActivity activity, boolean isReplace, boolean isLeague, boolean hasMore, IClipBoardLoginCallback callBack) {
        // If the user is still not bound, the dialog gets the caller's callback and the "login"
        // status is not sent. Otherwise a non-null callback receives "login".
        if (!UserConstant.isBindTbk()) {
            DialogManager.getInstance().show(activity, BindTBKDialog.class, callBack);
            return;
        }
        if (callBack != null) {
            callBack.status("login");
        }
    }
}
