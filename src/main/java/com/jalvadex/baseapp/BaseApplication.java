/*
 * Keeps a process-wide reference to the running Application and a main-thread Handler in static
 * fields, set up in onCreate and read through static getters. onCreate counts its calls: when the
 * count reaches one, it stores this instance if none is stored or the stored one hashes
 * differently, replaces the Handler and calls reCreate, then passes the package name to
 * onBaseCreate; when it reaches two, the counter goes back to zero. attachBaseContext runs before
 * onCreate: it wraps the context with the saved app language, installs MultiDex and calls
 * onBaseTerminate. onRelease clears both statics.
 */
package com.jalvadex.baseapp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.jalvadex.commonutils.AppLanguageUtils;

public abstract class BaseApplication extends Application {

    private volatile static int mInitCount;
    public volatile static BaseApplication baseApplication;
    public volatile static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mInitCount += 1;
        if (mInitCount == 1) {
            boolean flag = false;
            if (baseApplication == null) {
                flag = true;
            }
            if (baseApplication != null) {
                if (baseApplication == null) {
                    flag = true;
                } else {
                    if (baseApplication.hashCode() != hashCode()) {
                        flag = true;
                    }
                }
            }
            if (flag) {
                baseApplication = this;
                if (mHandler != null) {
                    // Pending messages on the old Handler are dropped so none of them run after it
                    // is replaced.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                }
                mHandler = new Handler(baseApplication.getMainLooper());
                reCreate();
            }
            onBaseCreate(baseApplication.getPackageName());
        } else if (mInitCount == 2) {
            mInitCount = 0;
        }
    }

    public static Application getAppContext() {
        return baseApplication;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    protected abstract void onBaseCreate(String packageName);

    protected abstract void onBaseTerminate(Context context);

    public abstract void reCreate();

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(base, AppLanguageUtils.getAppLanguage(base)));
        //---------------------------分包--------------------------------------
        MultiDex.install(this);
        onBaseTerminate(base);
    }

    /**
     * After this, getAppContext and getHandler return null until onCreate stores them again.
     */
    public static void onRelease(){
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (baseApplication != null) {
            baseApplication = null;
        }
    }
}
