/*
 * Coordinates, as one shared instance, the popups a main screen shows after launch: loading unread
 * notices, a prioritized chain of promotional and guide dialogs, a first-launch notification
 * prompt, and checking, prompting for and installing APK updates. showClipDialog runs its chain
 * only while mActive is set and mIsClipBoardFirst is true, and is held back while mIsNeedUpdate is
 * true. installNewImpl sets mIsNeedUpdate when it shows an install prompt. The update path is
 * updateImpl, then DownLoadInfoUtils callbacks, then showUpdateImpl or installNewImpl. An install
 * waiting on the install-permission screen keeps its path in mInstallPath, which onActivityResult
 * consumes and the save and restore methods carry across activity recreation.
 */
package com.jalvadex.app.mrjx.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.TBSuspectedConstant;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDUpdateCallback;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.main.manager.MFragManager;
import com.jalvadex.app.mrjx.ui.main.manager.OrderAssitManager;
import com.jalvadex.app.mrjx.ui.sidy.manager.SidyManager;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.down.DownLoadInfoUtils;
import com.jalvadex.app.mrjx.util.down.UpdateAPKUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.widget.action.JDActiveDialog;
import com.jalvadex.app.mrjx.widget.action.LJReceiveDialog;
import com.jalvadex.app.mrjx.widget.action.LuckInviteDialog;
import com.jalvadex.app.mrjx.widget.action.TBSuspectedDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.app.mrjx.widget.update.UpdateFragment;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;

public class UpdateManager {

    /**
     * Armed through setFirstClipBoard; showClipDialog clears it once it gets past its early
     * returns, so each arming runs the dialog chain at most once.
     */
    private boolean mIsClipBoardFirst;
    /**
     * True while an "install new version" prompt is pending; it keeps promotional dialogs from
     * stacking on that prompt, and any click on the prompt clears it.
     */
    private boolean mIsNeedUpdate;

    /**
     * mIsFirst is a one-shot for isFirstUnReadNoticeImpl; mIsLoading blocks repeated
     * loadUnReadNoticeImpl calls until setIsLoading(false) or initStatus resets it.
     */
    private boolean mIsFirst, mIsLoading;

    /**
     * APK path waiting for the user to grant install permission; onActivityResult consumes it.
     */
    private String mInstallPath;

    /**
     * Banner for the activity dialog; while null, showClipDialog does nothing, and clicking the
     * suspected-goods or activity dialog sets it back to null.
     */
    private Banner mActive;

    public static UpdateManager mInstance;

    private MFragManager mFragManager;

    /**
     * The outer null check skips locking once the instance exists; the inner check under the lock
     * stops two racing threads from each creating one.
     */
    public static UpdateManager getInstance() {
        if (mInstance == null) {
            synchronized (UpdateManager.class) {
                if (mInstance == null) mInstance = new UpdateManager();
            }
        }
        return mInstance;
    }

    private UpdateManager() {
    }

    public void setFragManager(MFragManager fragManager) {
        this.mFragManager = fragManager;
    }

    /**
     * Resets per-session state; mIsClipBoardFirst and mInstallPath are left as they are.
     */
    public void initStatus() {
        this.mIsFirst = true;
        mIsLoading = false;
        this.mIsNeedUpdate = false;
        mActive = null;
    }

    public void setIsLoading(boolean loading) {
        this.mIsLoading = loading;
    }

    /**
     * The flag is set before the null check, so a call with a null activity still blocks later
     * calls. The activity's loadUnReadNotice method is called by name through InvokeImpl.
     */
    public void loadUnReadNoticeImpl(AppCompatActivity clz) {
        if (!mIsLoading) {
            mIsLoading = true;
            if (clz == null) return;
            InvokeImpl.invoke(clz, "loadUnReadNotice");
        }
    }

    /**
     * 加载未读消息的通知
     */
    public void isFirstUnReadNoticeImpl(AppCompatActivity clz) {
        // As above, the one-shot is used up even when the activity is null.
        if (mIsFirst) {
            mIsFirst = false;
            if (clz == null) return;
            InvokeImpl.invoke(clz, "loadUnReadNotice");
        }
    }

    public void setFirstClipBoard(boolean isFirst) {
        this.mIsClipBoardFirst = isFirst;
    }

    /**
     * On a load failure, clears the loading flag and installs a default banner so that mActive is
     * non-null, then tries the dialog chain.
     */
    public void showErrorTip(AppCompatActivity clz, String msg) {
        setIsLoading(false);
        checkActive(null);
        showClipDialog(clz);
    }

    /**
     * A null banner is replaced by a new Banner with position 7, so showClipDialog's first guard
     * passes even without server data.
     */
    private void checkActive(Banner active) {
        if (active == null) {
            active = new Banner();
            active.position = 7;
        }
        this.mActive = active;
    }

    /**
     * Stores the banner and tries the dialog chain. On the first call with no LJHINT key, it shows
     * a toast only to users who both received and used the gift, then writes the key so this check
     * never repeats.
     */
    public void couponDetail(AppCompatActivity clz, Banner model) {
        checkActive(model);
        MMKV v = MMKV.defaultMMKV();
        String time = v.decodeString("LJHINT");
        showClipDialog(clz);
        if (TextUtils.isEmpty(time)) {
            if (LJManager.isReceive()) {
                if (LJManager.isUse())
                    QMTipToast.getInstance().show(clz, QMDialogType.ONLY_TEXT, "此次礼金活动只针对新用户, \n 老用户请期待下次活动");
            }
            v.encode("LJHINT", "LJHINT");
            v.apply();
        }
    }

    /**
     * 新人引导
     */
    public boolean showSidy(AppCompatActivity clz) {
        // Returns true when the new-user gift guide is due, after starting it; callers treat true
        // as "the guide took over this launch".
        if (isFirstGuide()) {
            showGift(clz);
            SidyManager.getInstance().check(clz, true);
            return true;
        }
        return false;
    }

    /**
     * 显示活动弹层
     */
    public void showClipDialog(AppCompatActivity clz) {
        // Each early return here leaves mIsClipBoardFirst set, so a later call can retry; only
        // reaching the end clears the flags.
        if (this.mActive == null) return;
        if (!mIsClipBoardFirst) return;
        if (mIsNeedUpdate) return;
        if (showSidy(clz)) return;
        if (clz != null) {
            if (OrderAssitManager.isOrderZanActionShow) return;
            // At most one dialog is shown per call, in priority order: gift receive, suspected
            // goods, active banner (if Banner.isShow allows), then lucky invite.
            if (NewGiftManager.getInstance().showZTDialog()) {
                DialogFragmentManager.getInstance().show(clz, LJReceiveDialog.class, null, new IDClickCallback() {
                    @Override
                    public void onClick(int pos) {
                        if (mFragManager != null) mFragManager.receiveLJ();
                    }
                });
            } else {
                if (TBSuspectedConstant.isShow()) {
                    DialogFragmentManager.getInstance().show(clz, TBSuspectedDialog.class, TBSuspectedConstant.topSku(), new IDClickCallback() {
                        @Override
                        public void onClick(int pos) {
                            mActive = null;
                        }
                    });
                } else {
                    if (mActive != null && mActive.isShow()) {
                        DialogFragmentManager.getInstance().show(clz, JDActiveDialog.class, mActive, new IDClickCallback() {
                            @Override
                            public void onClick(int pos) {
                                mActive = null;
                            }
                        });
                    } else if (LJManager.isReceive()) {
                        DialogFragmentManager.getInstance().show(clz, LuckInviteDialog.class, null, null);
                    }
                }
            }
            SidyManager.getInstance().check(clz, false);
        }
        // Also reached when clz is null. In that case both flags are cleared although nothing was
        // shown.
        mIsClipBoardFirst = false;
        mIsNeedUpdate = false;
    }


    /**
     * 设置礼包显示
     */
    private void showGift(AppCompatActivity clz) {
        NewGiftManager.getInstance().login(clz);
    }

    private boolean isFirstGuide() {
        return NewGiftManager.getInstance().needShowGift();
    }


    /**
     * 首次启动且未开启通知时显示通知提示
     */
    public boolean checkApk(AppCompatActivity clz) {

        // Initializes MMKV with the app context when its root directory is empty, so that
        // defaultMMKV can be used.
        if (TextUtils.isEmpty(MMKV.getRootDir())) {
            MMKV.initialize(UIUtils.getContext());
        }
        MMKV mmkv = MMKV.defaultMMKV();
        String s1 = mmkv.decodeString("APP_FIRST");
        boolean isOpen = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
        // Shows the prompt only when APP_FIRST is missing and notifications are off, then returns
        // false. On a first launch with notifications on, the key is not written, so the prompt
        // can still appear on a later launch if the user turns notifications off.
        if (TextUtils.isEmpty(s1) && !isOpen) {
            DialogFragmentManager.getInstance().showMutil(clz, NoticeHintFragment.class, NoticeHintType.SY, null);
            mmkv.encode("APP_FIRST", "checked");
            mmkv.apply();
            return false;
        }
        return true;
    }

    public void setInstallPath(String installPath) {
        this.mInstallPath = installPath;
    }

    /**
     * resultCode:
     * -1 - 选择成功
     * 0 - 取消选择
     */
    public void onActivityResult(AppCompatActivity clz, int requestCode, int resultCode, Intent data) {
        // Installs only when the install-permission request returned OK and a path is pending; the
        // path is then cleared so a repeated result does not reinstall. Any other result carrying
        // a "pic" extra updates the avatar through mFragManager, which setFragManager must have
        // provided.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.PERMISSION.INSTALL_CODE && !TextUtils.isEmpty(mInstallPath)) {
            UpdateAPKUtils.installApp(clz, new File(mInstallPath));
            mInstallPath = null;
        } else if (data != null) {
            Bundle b = data.getExtras();
            if (b != null) {
                String path = b.getString("pic");
                if (!TextUtils.isEmpty(path)) {
                    mFragManager.updateAvator(path);
                }
            }
        }
    }

    //根据服务器数据更新App
    public void updateImpl(final AppCompatActivity clz, APKInfo apkInfo) {
        // Updates without a download URL are ignored. The listener is registered before
        // checkUpdateInfo so that the check's callbacks reach this activity.
        if (apkInfo == null || TextUtils.isEmpty(apkInfo.downloadUrl))
            return;

        DownLoadInfoUtils.getInstance().setOnGetDownLoadInfoListener(new DownLoadInfoUtils.OnGetDownLoadInfoListener() {
            @Override
            public void isNewestVersion(String value) {

            }

            @Override
            public void showUpdateDetail(APKInfo info) {
                showUpdateImpl(clz, info);
            }

            @Override
            public void startInstallDialog(APKInfo info) {
                // Uses the localPath of the original apkInfo with autoInstall false, so the user
                // is asked before installing.
                installNewImpl(clz, info, apkInfo.localPath, false);
            }

        });
        DownLoadInfoUtils.getInstance().checkUpdateInfo(apkInfo);
    }

    //显示服务器下发的最新版本
    private void showUpdateImpl(final AppCompatActivity clz, final APKInfo apkInfo) {
        if (apkInfo == null) return;
        // Skipped when the activity is null or finishing. The dialog's install callback stores the
        // downloaded path on apkInfo and installs without asking again.
        if (clz != null && !clz.isFinishing()) {
            DialogFragmentManager.getInstance().showMutil(clz, UpdateFragment.class, apkInfo, new IDUpdateCallback() {
                @Override
                public void install(String path) {
                    if (TextUtils.isEmpty(path)) return;
                    if (apkInfo != null) {
                        apkInfo.localPath = path;
                        installNewImpl(clz, apkInfo, path, true);
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread. Before Android O, install permission counts as granted; from O on, it
     * comes from canRequestPackageInstalls. Allowed with auto-install means install at once;
     * allowed without it means an "install" prompt; not allowed means an "upgrade" prompt that
     * leads to the permission screen.
     */
    private void installNewImpl(AppCompatActivity activity, APKInfo info, String localPath, boolean isAutoInstall) {
        if (info == null) return;
        if (TextUtils.isEmpty(localPath)) return;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean installStatus = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        installStatus = activity.getPackageManager().canRequestPackageInstalls();
                    }

                    if (installStatus && isAutoInstall) {
                        UpdateAPKUtils.installApp(activity, new File(info.localPath));
                    } else {
                        //下载完成提示用户安装
                        HintInfo hintInfo = installStatus ? new HintInfo("新版本出现啦!", "是否安装新版本?", "安装", "忽略", true) :
                                new HintInfo("新版本出现啦!", "开启安装应用权限后方可升级", "升级", "忽略", true);
                        // Only the installable prompt sets the flag that blocks showClipDialog.
                        if (installStatus) mIsNeedUpdate = installStatus;
                        boolean finalInstallStatus = installStatus;
                        DialogFragmentManager.getInstance().show(activity, HintSureFragment.class, hintInfo, new IDClickCallback() {
                            @Override
                            public void onClick(int pos) {
                                mIsNeedUpdate = false;
                                // Only position 0 acts; any other click just clears mIsNeedUpdate.
                                if (pos == 0) {
                                    if (finalInstallStatus) {
                                        UpdateAPKUtils.installApp(activity, new File(info.localPath));
                                    } else {
                                        // The path is stored before requesting permission so that
                                        // onActivityResult can finish the install, even if the
                                        // activity was recreated in between.
                                        setInstallPath(localPath);
                                        UpdateAPKUtils.requestInstall(activity, localPath);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    public void onSaveInstanceState(AppCompatActivity activity, Bundle savedInstanceState) {
        // Written only when an install is pending. Exceptions from the fragment manager's save are
        // caught and dropped, so the rest of the save continues.
        if (!TextUtils.isEmpty(mInstallPath))
            savedInstanceState.putString("INTENT_INSTALLPATH", mInstallPath);
        if (mFragManager != null) {
            try {
                mFragManager.onSaveInstanceState(activity, savedInstanceState);
            } catch (Exception e) {
            }
        }
    }

    public void onRestoreInstanceState(AppCompatActivity activity, Bundle savedInstanceState) {
        // A missing key yields null, which drops any stale pending path.
        if (savedInstanceState != null)
            mInstallPath = savedInstanceState.getString("INTENT_INSTALLPATH", null);
        if (mFragManager != null) {
            try {
                mFragManager.onRestoreInstanceState(activity, savedInstanceState);
            } catch (Exception e) {
            }
        }
    }
}
