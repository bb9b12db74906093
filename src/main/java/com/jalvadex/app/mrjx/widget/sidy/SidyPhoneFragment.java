/*
 * Shows a dialog from layout d_sidy_phone whose title is chosen by a code carried in the String
 * payload. initView makes the fragment the dialog's key listener, then initUI reads the payload
 * with forceConvert, maps it to a HintInfo with createHint and writes its hint into tv_title. An
 * empty payload keeps the layout's title, and a code other than 0, 1 or 2 closes the dialog at
 * once. v_setting calls JPushNoticeHelper.toApplicationInfo and closes, while iv_close and
 * v_keepon report code 1 to an IDClickCallback before closing.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SidyPhoneFragment extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_desc3)
    TextView tv_desc3;
    @BindView(R.id.v_keepon)
    View v_keepon;
    @BindView(R.id.v_setting)
    TextView v_setting;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * 将传入的数据转换为字符串，类型不符时返回 null
     */
    @Override
    public String forceConvert() {
        if (mGoods != null) {
            // A non-String payload fails the cast and yields null, which initUI treats as no
            // payload.
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 根据类型生成提示文案
     * <p>
     * 空值按 "0" 处理，未知类型返回 null
     */
    private HintInfo createHint(String s) {

        // Empty maps to code 0, so a null s gets the same hint as "0"; calls from initUI never
        // pass an empty s, because initUI returns before that.
        s = TextUtils.isEmpty(s) ? "0" : s;
        HintInfo h = null;

        // TextUtils.equals compares by content; a code such as "3" matches no branch and leaves h
        // null.
        if (TextUtils.equals(s, "0")) {
            h = new HintInfo();
            h.hint = "亲爱的用户，按如下步骤操作可解锁专贴更多省钱玩法：";
        } else if (TextUtils.equals(s, "1")) {
            h = new HintInfo();
            h.hint = "小淘提示，按如下步骤操作可解锁专贴更多省钱玩法：";
        } else if (TextUtils.equals(s, "2")) {
            h = new HintInfo();
            h.hint = "没有想要的商品？按如下步骤操作， 可帮助你在找到更多心仪商品的同 时，解锁专帖更多省钱玩法：";
        }

        return h;
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);

        initUI();
    }

    private void initUI() {
        final String s = forceConvert();
        // With no payload (null, non-String or "") initUI stops here, and tv_title keeps the
        // layout's text.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        HintInfo hintInfo = createHint(s);
        // An unknown code, e.g. "7", has no hint, so the dialog closes instead of showing a blank
        // title.
        if (hintInfo == null) {
            disMiss();
            return;
        }

        setTitle(hintInfo.hint);
    }

    private void setTitle(String title) {
        // Each HintInfo from createHint has a non-empty hint, so this guard only covers other
        // callers.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        tv_title.setText(title);
    }

    private void desc1() {
        tv_desc1.setText("1、打开您的【手机设置】，找到【应用 管理】选择“京淘”");
    }

    private void descWithImg(TextView descTV, String sou) {
        SpannableString spannableString = new SpannableString(sou + " ");// 字符串加空格
        Drawable drawable = getResources().getDrawable(R.drawable.sidy_allow);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());  /*设置图片宽、高*/
        spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER),
                spannableString.length() - 1, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        descTV.setText(spannableString);
    }


    private void disMiss() {
        onDismiss();
    }


    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        v_keepon.setOnClickListener(this);
        v_setting.setOnClickListener(this);

    }

    @Override
    protected void processClick(int viewId) {
        // Continue and close both send code 1 before dismissing; callbacks that are not
        // IDClickCallback, null included, are skipped.
        if (viewId == R.id.iv_close || viewId == R.id.v_keepon) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            onDismiss();
        } else if (viewId == R.id.v_setting) {
            // The application context is passed, and getActivity() must be non-null when the
            // button is clicked.
            JPushNoticeHelper.toApplicationInfo(getActivity().getApplicationContext());
            onDismiss();
        }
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
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }


    @Override
    protected void initPresenter() {
    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_phone;
    }

    @Override
    public void onDestroyView() {
        // The views go to ViewUtils.empty before super.onDestroyView; tv_title, the three
        // description views and toolbar are not passed.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_keepon);
        ViewUtils.empty(v_setting);
        super.onDestroyView();
    }

}
