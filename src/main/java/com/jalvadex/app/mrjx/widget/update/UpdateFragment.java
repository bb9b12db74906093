/*
 * Offers an app upgrade in a dialog and downloads the new APK while showing progress. initView
 * takes an APKInfo from mGoods, dismissing if there is none, and shows its version name and notes.
 * Tapping the action view disables it and calls startloading, which builds an UpdateAppBean and
 * starts UpdateAppManager.download. The download callback drives the NumberProgressBar, hands the
 * finished file's path to an IDUpdateCallback for installing, and closes the dialog; errors close
 * it with a toast.
 */
package com.jalvadex.app.mrjx.widget.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDUpdateCallback;
import com.jalvadex.app.mrjx.util.down.UpdateAppHttpUtil;
import com.jalvadex.app.mrjx.view.NumberProgressBar;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;

/**
 * 版本升级
 */
public class UpdateFragment extends BaseDialogFragment {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.v_download)
    NumberProgressBar v_download;
    @BindView(R.id.v_action)
    View v_action;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    public APKInfo forceConvert() {
        if (mGoods != null) {
            try {
                return (APKInfo) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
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
        return R.layout.d_update;
    }

    @Override
    protected void initView() {
        APKInfo apkInfo = forceConvert();
        if (apkInfo == null) {
            onDismiss();
            return;
        }
        initUI(apkInfo);
    }

    private void initUI(APKInfo apkInfo) {
        if (tv_title != null) {
            tv_title.setText(apkInfo.versionName + "版可以升级了");
        }
        if (tv_content != null) {
            tv_content.setText(apkInfo.content);
        }
        // Progress starts at 0 of 100; onProgress treats a max of exactly 100 as the sign that no
        // real total has arrived yet.
        v_download.setProgress(0);
        v_download.setMax(100);
    }

    @Override
    protected void initListener() {
        v_action.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processClick(int view) {
        if (view == R.id.iv_close) {
            onDismiss();
        } else if (view == R.id.v_action) {
            // Disabling the action view keeps a second tap from starting another download while
            // this one runs, and the label and dimmed color show the busy state.
            v_action.setClickable(false);
            tv_action.setText("升级中");
            tv_action.setTextColor(UIUtils.getColor(R.color.alpha_50_white));
            APKInfo apkInfo = forceConvert();
            startloading(apkInfo, apkInfo.downloadUrl, apkInfo.version);
        }
    }

    private void startloading(final APKInfo info, final String apkUrl, final String version) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        //设置 apk 的下载地址
        updateAppBean.setApkFileUrl(apkUrl);
        //设置apk 下载保存的路径
        updateAppBean.setTargetPath(FileUtils.getAPKDir());
        //设置apk 的保存名字
        updateAppBean.setTargetName(new File(version + ".apk").getName());
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        updateAppBean.dismissNotificationProgress(false);
        updateAppBean.setOnlyWifi(false);
        //是否隐藏内部更新弹出框
        updateAppBean.setHideDialog(false);

        // This is the same directory and file name given to the downloader, so it is the path
        // later passed to install. File.getName keeps only the last path segment: version "2.1.0"
        // gives "2.1.0.apk", and a version containing slashes keeps only the part after the last
        // one.
        final String localPath = updateAppBean.getTargetPath() + File.separator + updateAppBean.getTargetName();
        UpdateAppManager.download(UIUtils.getContext(), updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
                if (null != v_download) {
                    // The first callback swaps the placeholder max of 100 for the total byte
                    // count. After that the max no longer equals 100, so the swap happens once,
                    // unless the total is exactly 100. Progress is a fraction: with a total of
                    // 5000000 and progress 0.4, the bar is set to 2000000.
                    if (v_download.getMax() == 100) {
                        v_download.setMax(total);
                    }
                    // At progress 1.0 the bar is filled and the saved path is passed to install,
                    // but only when the click callback is an IDUpdateCallback; the dialog then
                    // closes either way.
                    if (progress >= 1.0f) {
                        v_download.setProgress(total);
                        if (mIClickCallback != null && mIClickCallback instanceof IDUpdateCallback) {
                            ((IDUpdateCallback) mIClickCallback).install(localPath);
                        }
                        onDismiss();
                    } else {
                        v_download.setProgress(progress * total);
                    }
                }
            }

            @Override
            public void setMax(long total) {
            }

            @Override
            public boolean onFinish(File file) {
                return true;
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return true;
            }

            @Override
            public void onError(String msg) {
                // On a failed download the dialog closes and the library's message is shown after
                // a fixed prefix in a short toast.
                if (UpdateFragment.this != null) {
                    UpdateFragment.this.onDismiss();
                }
                ToastUtil.showShort("下载新版本出错: " + msg);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // super.initImmersionBar is expected to set mImmersionBar; when it is still null, the
        // status bar setup is skipped.
        if (mImmersionBar == null) {
            return;
        }
        mImmersionBar
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
