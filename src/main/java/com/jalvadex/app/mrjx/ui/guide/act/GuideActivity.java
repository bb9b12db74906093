/*
 * Guide screen with three tabs, reached through the ARouter path on the class, that marks the
 * guide as seen when the user leaves. It can also save the image at ImgConstant.QRCODE once a
 * barcode has been decoded from it. startAction clamps the requested page into 0..2 and passes it
 * in the Bundle; onIntent reads it back, and listTab builds the ViewPager, the custom tab views
 * and the first selection. Saving runs save, then saveToLocal, analyzeBitmap and saveImg, with
 * mIsLoading blocking overlapping runs and a loading dialog shown until QMTipUtils.onDestory
 * dismisses it.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.callback.share.AnalyzeCallback;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.guide.adapter.GuideVPAdapter;
import com.jalvadex.app.mrjx.ui.guide.factory.GuideFactory;
import com.jalvadex.app.mrjx.util.JTPermissionUtils;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.TinyCompressFiles;
import com.jalvadex.app.mrjx.util.img.ImgSave;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.BitmapLuminanceSource;
import com.jalvadex.commonutils.zxing.DecodeFormatManager;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

@Route(path = "/ui/guide/act/GuideActivity")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.ll_tabs)
    View ll_tabs;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_bot)
    View v_bot;
    /**
     * True while a save is running, so save returns early; the failure branches and the end of
     * saveImg set it back to false.
     */
    private boolean mIsLoading = false;
    /**
     * Page to show first, read from the INTENT_REQ_ADDRESS extra; listTab resets it to 0 when it
     * falls outside the tab list.
     */
    private int    mSelectIndex = 0;

    public static void startAction(Activity activity) {
        startAction(activity, 0);
    }

    /**
     * Out-of-range values are clamped, so startAction(activity, 5) sends 2 and -1 sends 0, which
     * matches the three titles from createTabTitles; the one-argument overload sends 0.
     */
    public static void startAction(Activity activity, int selectIndex) {
        Bundle bundle = new Bundle();
        if (selectIndex < 0) {
            selectIndex = 0;
        } else if (selectIndex > 2) {
            selectIndex = 2;
        }
        bundle.putInt("INTENT_REQ_ADDRESS", selectIndex);
        startActionImpl(activity, bundle);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second guide screen.
     */
    private static void startActionImpl(Activity activity, Bundle bundle) {
        ARouter.getInstance()
                .build("/ui/guide/act/GuideActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
        UmengConstant.page("GUIDE_DETAIL");
    }

    private void initUI() {
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) ll_tabs.getLayoutParams();
        // A negative top margin of qb_px_12 shifts the tab bar up by that many pixels, so it
        // overlaps the view above it.
        mp.topMargin = -UIUtils.getDimenPixel(R.dimen.qb_px_12);
        ll_tabs.setLayoutParams(mp);
        ll_tabs.requestLayout();
        setSupportActionBar(toolbar);
        collaps_toolbar.setCollapsedTitleGravity(Gravity.CENTER);
        collaps_toolbar.setExpandedTitleGravity(Gravity.CENTER);
        // A transparent expanded title hides the text while the app bar is open, so the centred
        // title shows only as the toolbar collapses.
        collaps_toolbar.setExpandedTitleColor(Color.TRANSPARENT);
        collaps_toolbar.setCollapsedTitleTextColor(UIUtils.getColor(R.color.dark_gray));
        // setOutlineProvider needs API 21; a null outline removes the app bar's elevation shadow,
        // while the collapsing layout keeps a rectangular outline taken from its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setOutlineProvider(null);
            collaps_toolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        mIsLoading = false;
        // Falls back to page 0 when the extra is absent.
        mSelectIndex = bundle.getInt("INTENT_REQ_ADDRESS", 0);
        listTab(createTabTitles());
    }

    private List<String> createTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("京东省钱");
        titles.add("淘宝省钱");
        titles.add("拼多多省钱");
        return titles;
    }

    public void listTab(List<String> tabTitle) {
        // The adapter doubles as a set-up-once flag: once it exists, later calls return before
        // touching tabs, listeners or the selection, so a page index from a later intent is not
        // applied here.
        if (null != vp.getAdapter()) return;
        vp.setAdapter(new GuideVPAdapter(getSupportFragmentManager(), tabTitle));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        vp.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter, so it has to run before
        // getTabAt(i); a null view from GuideFactory leaves that tab with its default look.
        for (int i = 0; i < tabTitle.size(); i++) {
            View view = GuideFactory.createView(UIUtils.getContext(), i, tabTitle.get(i));
            if (null != view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is read as an Integer page index and the page changes without
                        // animation; a view tagged with anything else fails this cast.
                        vp.setCurrentItem((Integer) v.getTag(), false);
                    }
                });
                tabs.getTabAt(i).setCustomView(view);
                tabs.getTabAt(i).setTag(tabTitle.get(i));
            }
        }
        // Selection changes restyle the custom views through GuideFactory.changeTabStatus, and
        // reselecting the current tab changes nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                GuideFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GuideFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_8));
        // An index outside the titles, such as 3 when there are three titles, falls back to 0.
        if (null == tabTitle || mSelectIndex < 0 || mSelectIndex >= tabTitle.size()) {
            mSelectIndex = 0;
        }
        selectItem(mSelectIndex);
    }

    /**
     * The tab is styled here as well as the pager being moved, because no selection event fires
     * when the requested page is already current, such as page 0 on a new pager.
     */
    private void selectItem(int mSelectIndex) {

        // Each step has its own try block, so a failure in moving the pager still lets the tab be
        // restyled, and neither failure escapes listTab.
        try {
            vp.setCurrentItem(mSelectIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (tabs.getTabCount() > 0 && mSelectIndex < tabs.getTabCount()) {
                TabLayout.Tab tab = tabs.getTabAt(mSelectIndex);
                GuideFactory.changeTabStatus(tab, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initListener() {
        v_bot.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.v_bot:
                startOrFinish();
                break;
        }
    }

    /**
     * Returns the JPUSH_MESSAGE parcelable from the launching intent, or null when the intent, its
     * extras or that entry is missing.
     */
    private JDJPushMSG getJPush() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null || intent.getExtras().getParcelable("JPUSH_MESSAGE") == null)
            return null;
        return (JDJPushMSG) intent.getExtras().getParcelable("JPUSH_MESSAGE");
    }

    public void setFirstGuide() {
        // Stores the ACT_GUIDE marker in SPUtils as the record that the guide has been left
        // through startOrFinish.
        SPUtils.putString("ACT_GUIDE", "ACT_GUIDE", "ACT_GUIDE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every entry has to be PERMISSION_GRANTED; an empty grantResults array leaves isAllGrant
        // true and goes straight to saveToLocal.
        boolean isAllGrant = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGrant = false;
            }
        }
        if (isAllGrant) {
            saveToLocal();
        } else {
            mIsLoading = false;
            // Dismisses any loading dialog and clears mIsLoading, so the user can try again after
            // granting storage access.
            QMTipUtils.onDestory();
            JTToast.showShort("请去设置页开启读写权限");
        }
    }


    private void save() {
        // The flag is cleared again before the permission request, because the request's result,
        // not this call, decides whether saving goes ahead.
        if (mIsLoading) return;
        mIsLoading = true;
        int writePermission = JTPermissionUtils.onlyCheckPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            saveToLocal();
        } else {
            mIsLoading = false;
            JTToast.showShort("开启存储权限后,图片方可保存至本地");
            JTPermissionUtils.checkCodePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void saveToLocal() {
        // The dialog stays up through the asynchronous load and decode; the failure callback and
        // saveImg dismiss it through QMTipUtils.onDestory.
        QMTipToast.getInstance().show(this, QMDialogType.LOADING, null);
        analyzeBitmap(ImgConstant.QRCODE, new AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // The callback can arrive after the activity has started finishing; in that case
                // nothing is saved and only the flag is cleared.
                if (GuideActivity.this == null || GuideActivity.this.isFinishing()) {
                    mIsLoading = false;
                    return;
                }
                saveImg(mBitmap, result);
            }

            @Override
            public void onAnalyzeFailed() {
                mIsLoading = false;
                QMTipUtils.onDestory();
                ToastUtil.showShort("保存失败");
            }
        });
    }

    // Loads the image and tries to decode a barcode or QR code from it.
    public synchronized void analyzeBitmap(String uri, AnalyzeCallback mCallback) {
        // Glide is given the application context, so the load is not cancelled along with this
        // activity; the isFinishing check in onResourceReady covers that case.
        Glide.with(UIUtils.getContext())
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap mBitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (null == GuideActivity.this || GuideActivity.this.isFinishing())
                            return;
                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
                        Vector<BarcodeFormat> decodeFormats = null;
                        // Decoding is limited to the one-dimensional, QR Code and Data Matrix
                        // formats listed by DecodeFormatManager.
                        if (decodeFormats == null || decodeFormats.isEmpty()) {
                            decodeFormats = new Vector<BarcodeFormat>();
                            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
                            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
                        }
                        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
                        multiFormatReader.setHints(hints);
                        Result rawResult = null;

                        // Any decode error, including ZXing's NotFoundException when no code is
                        // found, leaves rawResult null and leads to onAnalyzeFailed.
                        try {
                            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(mBitmap))));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        if (null != mCallback) {
                            if (rawResult != null) {
                                mCallback.onAnalyzeSuccess(mBitmap, rawResult.getText());
                            } else {
                                mCallback.onAnalyzeFailed();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mIsLoading = false;
                        if (null != mCallback) {
                            mCallback.onAnalyzeFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        mIsLoading = false;
                    }
                });

    }

    private synchronized void saveImg(Bitmap bitmap, String result) {
        // On API 30 and later the bitmap is saved through ImgSave.saveBitmap11 and the save
        // finishes at once; older versions compress to a file asynchronously and finish in the
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ImgSave.saveBitmap11(bitmap);
            QMTipUtils.onDestory();
            mIsLoading = false;
        } else {
            TinyCompressFiles.upLoadFile(bitmap, new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String path, Throwable t) {
                    if (null == GuideActivity.this || GuideActivity.this.isFinishing()) {
                        mIsLoading = false;
                        return;
                    }
                    QMTipUtils.onDestory();
                    if (isSuccess) {
                        // On success the saved path goes to the media scanner; on failure the
                        // toast shows the fixed prefix followed by the throwable's message, or by
                        // nothing when that message is empty.
                        noticeMediaScanner(path);
                    } else {
                        String msgTxt = ThrowableMessageUtil.getMessage(t);
                        JTToast.showShort("保存失败:" + (TextUtils.isEmpty(msgTxt) ? "" : msgTxt));
                    }
                    mIsLoading = false;
                }
            });
        }
    }

    private void noticeMediaScanner(String path) {
        if (isFinishing()) return;
        File file = new File(path);
        ToastUtil.showShort("二维码成功保存相册");
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file so that it shows
        // up in gallery apps.
        UIUtils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * The v_bot button and the back key both end here, so leaving through either one marks the
     * guide as seen before the screen closes.
     */
    private void startOrFinish() {
        setFirstGuide();
        onFinish();
    }

    @Override
    public void onBackPressed() {
        startOrFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below a transparent status bar with dark icons, because the screen
        // draws behind the status bar.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing if the activity is destroyed in the middle of
        // a save.
        QMTipUtils.onDestory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }
}
