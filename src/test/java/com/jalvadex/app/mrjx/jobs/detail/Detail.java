package com.jalvadex.app.mrjx.jobs.detail;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.app.mrjx.Backends;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail / share / album job tests. */
final class Detail {
    private Detail() {}

    /** The user signed in as the login job leaves it: the stand-in's getInfo user (mobile and WeChat bound). */
    static void signIn() {
        UserConstant.setUserInfo(Backends.data("app_user_getInfo.json", User.class));
    }

    static void click(Activity activity, int id) {
        Screens.click(activity.getWindow().getDecorView(), id);
        Screens.idle(2000);
    }

    /** The requests the backend stand-in got since the last call, as "path?query&body" (decoded). */
    static List<String> requests() {
        return Backends.decodedRequests(50);
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
