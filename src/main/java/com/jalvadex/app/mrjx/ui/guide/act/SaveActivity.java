/*
 * Shows a help page with three numbered questions and a styled answer line, plus a permission
 * button and a button that opens the guide screen. Titles and the description are built once from
 * spans in initView. The permission button and hint are shown or hidden again on every resume, so
 * returning from a permission prompt updates them.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionSave;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

@Route(path = "/ui/guide/act/SaveActivity")
public class SaveActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv3desc)
    TextView tv3desc;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.iv_top)
    View iv_top;

    @BindView(R.id.v_hint)
    View v_hint;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.iv_guide)
    View iv_guide;

    @BindView(R.id.iv1_permission)
    View iv1_permission;

    /**
     * Routing errors are printed and swallowed, so a failed launch leaves the caller where it was.
     */
    public static void startAction(Activity activity) {
        try {
            ARouter.getInstance()
                    .build("/ui/guide/act/SaveActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLayout();
        initUI();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume rather than once in initView, so the page reflects permission
        // changes made while it was in the background.
        initPermission();
    }

    private void initUI() {
        setTitle(tv1, "1、如何在京淘发现符合自己购买喜好的优惠商品？");
        setTitle(tv2, "2、如何精准搜索自己想在淘宝/京东购买的商品？");
        setTitle(tv3, "3、如何利用京淘最大限度挖掘淘宝/京东内隐藏\n的优质好品？");
        setDesc3();
    }

    /**
     * With self permission handling on, the permission button shows and the hint only while
     * phoneFirst() is true; otherwise both are hidden.
     */
    private void initPermission() {
        if (DeviceManager.isSelfPermission()) {
            if (PermissionManager.getInstance().phoneFirst()) {
                ViewUtils.visibleStatus(v_hint, View.VISIBLE);
            } else {
                ViewUtils.visibleStatus(v_hint, View.GONE);
            }
            ViewUtils.visibleStatus(iv1_permission, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(v_hint, View.GONE);
            ViewUtils.visibleStatus(iv1_permission, View.GONE);
        }
    }

    private void initLayout() {
        // Sizes the top image to the status bar height plus qb_px_44, since initImmersionBar
        // leaves the status bar transparent over it.
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        LayoutParamsManger.layoutWH(iv_top, ViewGroup.LayoutParams.MATCH_PARENT, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_44));
    }

    /**
     * Expects a digit and a separator first, e.g. "1、". The first two characters are red and the
     * rest dark gray. The digit gets the numeric typeface, the separator bold, the rest medium
     * weight, and the whole line is qb_px_16 in size. A title shorter than two characters would
     * put the fixed spans outside the text.
     */
    private void setTitle(TextView textView, String title) {
        if (textView == null || TextUtils.isEmpty(title)) return;
        SpannableString ss = new SpannableString(title);
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE );
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 2, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE );

        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0,
                ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE );
        ss.setSpan(new FakeBoldSpan(FontType.BLOD), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new FakeBoldSpan(FontType.MEDIUM), 2, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    /**
     * The weight spans use fixed offsets into this sentence: characters 0 to 13 normal, 13 to 16
     * (the three characters of the column name) medium, the rest normal, so changing the text
     * means moving these offsets.
     */
    private void setDesc3() {
        if (tv3desc == null) return ;
        String title = "利用摸鱼的时间刷一刷京淘的最会买栏目，你会发现不一样的惊喜";
        SpannableString ss = new SpannableString(title);
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.save_desc)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE );

        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new FakeBoldSpan(FontType.MEDIUM), 13, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 16, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv3desc.setText(ss);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_guide.setOnClickListener(this);
        iv1_permission.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv1_permission:
                // Starts the phone permission request with PhonePermissionSave as the handler; any
                // change shows up when initPermission runs again on resume.
                PermissionManager.getInstance().reqPermission(this, new PhonePermissionSave(), null);
                break;
            case R.id.iv_guide:
                GuideActivity.startAction(this);
                break;
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }


    @Override
    public void initImmersionBar() {
        // Uses the toolbar as the status bar placeholder with a transparent bar and light icons,
        // matching the offset added in initLayout.
        super.initImmersionBar();
        mImmersionBar.statusBarView(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_save;
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
    }

}
