package com.jalvadex.app.mrjx.ui.main.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Empty ActivityLifecycleCallbacks: subclasses (the clipboard and subsidy managers) override only
 * the lifecycle steps they watch.
 */
public abstract class JTActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
