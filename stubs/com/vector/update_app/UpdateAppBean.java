// Replacement for the update_app library com.vector.update_app (not served by any registry): what to download and how.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    private String apkFileUrl;
    private String targetPath;
    private String targetName;
    private transient HttpManager httpManager;
    private boolean dismissNotificationProgress;
    private boolean onlyWifi;
    private boolean hideDialog;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    /** true: no progress notification while downloading. */
    public void dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    /** true: download only over Wi-Fi. */
    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    /** true: no update dialog of the library's own; {@link UpdateAppManager#download} never shows one. */
    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }
}
