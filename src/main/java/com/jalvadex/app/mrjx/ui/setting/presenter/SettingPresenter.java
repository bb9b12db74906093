/*
 * Drives the settings screen. It passes profile edits, the settings fetch, cache size and
 * clearing, and logout to mModel, then reports each result to the view. For these calls a failure
 * still reaches the same view method, as a BaseRespose built with code -9999, a null value or the
 * error text. Every subscription is bound through AutoDispose to the ON_DESTROY event of
 * mLifecycle. The version check runs from checkApk to checkVersion to DownLoadInfoUtils, whose
 * listener downloads the APK, asks the view to offer an install, or shows a toast. Push toggling
 * and storeUser work directly on RegDeviceManager, JPush and the cached user in UserConstant, not
 * through mModel.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.jpush.android.api.JPushInterface;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.RegDeviceManager;
import com.jalvadex.app.mrjx.ui.setting.contract.SettingContact;
import com.jalvadex.app.mrjx.util.down.DownLoadInfoUtils;
import com.jalvadex.app.mrjx.util.down.UpdateAppHttpUtil;
import com.jalvadex.app.mrjx.view.SwitchView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.ToastUtil;

import java.io.File;

/**
 * 设置
 */
public class SettingPresenter extends SettingContact.Presenter {


    /**
     * Sends the new avatar URL for sessionId. If mModel is null it returns with no view callback
     * at all. The URL is handed back with the response so the view knows which value the result
     * refers to.
     */
    private void avator(String sessionId, final String avatorUrl) {
        if (mModel == null) {
            return;
        }
        // AutoDispose ends the subscription at ON_DESTROY of mLifecycle, so neither callback runs
        // after that event. Every request in this class uses the same binding.
        mModel.avator(sessionId, avatorUrl).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) {
                            getView().update(respose, avatorUrl);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            // A failure is reshaped into a response with code -9999 and the error
                            // text, so the view handles success and failure through the one update
                            // callback.
                            BaseRespose respose = new BaseRespose();
                            respose.code = "-9999";
                            respose.errmsg = errmsg;
                            getView().update(respose, avatorUrl);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as avator, but for the nickname. The name itself is echoed to the view
     * with the result or the -9999 response.
     */
    private void name(String sessionId, final String name) {
        if (mModel == null) {
            return;
        }
        mModel.name(sessionId, name).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) {
                            getView().update(respose, name);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            BaseRespose respose = new BaseRespose();
                            respose.code = "-9999";
                            respose.errmsg = errmsg;
                            getView().update(respose, name);
                        }
                    }
                });
    }

    /*
    type 1: 头像, 2: 昵称
     */
    @Override
    public void update(String sessionId, String value, int type) {
        // Type 1 sends an avatar and type 2 a nickname. Any other value sends nothing, and no view
        // callback follows.
        if (type == 1) {
            avator(sessionId, value);
        } else if (type == 2) {
            name(sessionId, value);
        }
    }

    @Override
    public void storeUser(String value, int type) {
        // Changes the cached user in place and writes it back. If no user is cached, nothing is
        // stored. A type other than 1 or 2 still saves the user back unchanged.
        User user = UserConstant.getUserInfo();
        if (user != null) {
            if (type == 1) {
                user.avatar = value;
            } else if (type == 2) {
                user.nickname = value;
            }
            UserConstant.setUserInfo(user);
        }
    }

    /*
    更新用户name信息
     */
    @Override
    public void updateName(String id, String nickName) {
        // The response goes straight to the view's updateName. Errors arrive there as a
        // BaseRespose built from -9999 and the message.
        mModel.updateName(id, nickName).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                    @Override
                    protected void _onNext(BaseRespose<String> respose) {
                        getView().updateName(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            getView().updateName(new BaseRespose("-9999", errmsg));
                        }
                    }
                });
    }

    /*
    获取设置信息
     */
    @Override
    public void extInfo(String id) {
        // Fetches the settings record for id and hands the whole response to the view. On error, a
        // response with code -9999 and the message takes its place.
        mModel.extInfo(id).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ExtInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ExtInfo> respose) {
                        getView().extInfo(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            BaseRespose respose = new BaseRespose();
                            respose.code = "-9999";
                            respose.errmsg = errmsg;
                            getView().extInfo(respose);
                        }
                    }
                });
    }

    @Override
    public void getCacheSize(Context context) {
        // The view receives the size string on success and null on failure, so its getCacheSize
        // must accept null.
        mModel.getCacheSize(context).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String cacheSize) {
                        getView().getCacheSize(cacheSize);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            getView().getCacheSize(null);
                        }
                    }
                });
    }


    @Override
    public void clearCache(Context context) {
        mModel.clearCache(context)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String result) {
                        // QMTipUtils.onDestory runs on both outcomes, before the view callback on
                        // success and after it on error, so it is called however the clear ends.
                        QMTipUtils.onDestory();
                        if (getView() != null) {
                            getView().clearCache(result);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            // Null tells the view that clearing failed; the error text itself is
                            // not passed on.
                            getView().clearCache(null);
                        }
                        QMTipUtils.onDestory();
                    }
                });
    }

    @Override
    public void logOut(String token) {
        // On failure the error message is passed where the result would go, so the view's logOut
        // is called whichever way the request ends.
        mModel.logOut(token)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String result) {
                        getView().logOut(result);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if (getView() != null) {
                            getView().logOut(errmsg);
                        }
                    }
                });
    }

    /*
     检测新版本
     */
    @Override
    public void checkApk(FragmentActivity activity) {
        // Only a response with code "0" and non-null data moves on to checkVersion. Any other code
        // shows errmsg as a toast when it is not empty. A null response, code "0" without data, or
        // a request error gives no feedback.
        mRxManage.add(mModel.checkApk()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<APKInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<APKInfo> respose) {
                        if (null != respose) {
                            if (!TextUtils.equals("0", respose.code)) {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            } else {
                                if (respose.data == null) {
                                    return;
                                }
                                checkVersion(activity, respose.data);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {

                    }
                }));
    }

    private void checkVersion(FragmentActivity activity, APKInfo response) {
        // The listener is set on the shared DownLoadInfoUtils instance before checkUpdateInfo is
        // called. This way, whichever of its three callbacks the check leads to reaches this
        // presenter's view and activity.
        DownLoadInfoUtils.getInstance().setOnGetDownLoadInfoListener(new DownLoadInfoUtils.OnGetDownLoadInfoListener() {
            @Override
            public void showUpdateDetail(final APKInfo apkFullInfo) {
                // runOnUiThread moves the bean setup and the download start onto the activity's
                // main thread, whatever thread calls showUpdateDetail.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateAppBean bean = new UpdateAppBean();
                        bean.setApkFileUrl(apkFullInfo.downloadUrl);
                        bean.setTargetPath(FileUtils.getAPKDir());
                        // The file name is the version name plus .apk. For example, versionName
                        // 2.3.1 gives 2.3.1.apk inside the directory from FileUtils.getAPKDir.
                        bean.setTargetName(apkFullInfo.versionName + ".apk");
                        bean.setHttpManager(new UpdateAppHttpUtil());
                        // The download is set to Wi-Fi only, with the dialog hidden and
                        // notification progress dismissed.
                        bean.dismissNotificationProgress(true);
                        bean.setOnlyWifi(true);
                        bean.setHideDialog(true);
                        // This check comes after the bean is built but before the download, so a
                        // finishing or missing activity starts no download.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The callbacks report nothing: progress, start and errors are empty, and
                        // onFinish and onInstallAppAndAppOnForeground simply return true.
                        UpdateAppManager.download(activity, bean, new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(float progress, long totalSize) {
                            }

                            @Override
                            public void setMax(long totalSize) {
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
                            }
                        });
                    }
                });
            }

            @Override
            public void startInstallDialog(APKInfo updateInfo) {
                // Tells the view a new version exists and passes the local path of the APK to
                // install.
                getView().newVersion(true, updateInfo.localPath);
            }

            @Override
            public void isNewestVersion(String msg) {
                // The msg argument is ignored, and a fixed toast saying the app is already the
                // latest version is shown instead.
                ToastUtil.showShort("已经是最新版了");
            }
        });
        DownLoadInfoUtils.getInstance().checkUpdateInfo(response);
    }

    /**
     * 初始化推送状态
     */
    public void initPush(SwitchView view) {
        // Sets the switch from the stored push flag in RegDeviceManager, without calling JPush.
        boolean open = RegDeviceManager.isPushOpen();
        view.setOpened(open);
    }

    /**
     * 改变推送状态
     */
    public void changePush(FragmentActivity activity, SwitchView view) {
        // Reads the switch's current state. If it is opened, JPush is resumed for the activity;
        // otherwise JPush is stopped.
        if (view.isOpened()) {
            JPushInterface.resumePush(activity);
        } else {
            JPushInterface.stopPush(activity);
        }
        // The stored status follows the switch: opened gives pushStatus(0) and closed gives
        // pushStatus(-1).
        RegDeviceManager.pushStatus(view.isOpened() ? 0 : -1);
    }
}
