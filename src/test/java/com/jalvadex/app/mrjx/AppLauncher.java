package com.jalvadex.app.mrjx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvadex.app.mrjx.stub.BackendStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts the app": the backend stand-in, then the manifest's MAIN/LAUNCHER activity and the screen it leads to,
 * printing the texts each shows (and agreeing to the privacy consent, as a person would) and writing target/app-1.png, target/app-2.png. Not matched by surefire's
 * includes; run with `mvn -q test-compile exec:exec@run-app` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (int screen = 1; activity != null && screen <= 2; screen++) {
            Screens.idle(3000);
            System.out.println("== " + activity.getClass().getName());
            for (String text : Screens.texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
            System.out.println("   screenshot: " + Screens.screenshot(activity, new File("target/app-" + screen + ".png")));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                for (String text : Screens.texts(dialog.getWindow().getDecorView())) System.out.println("   " + text);
                View agree = dialog.findViewById(R.id.tv_sure);
                if (agree != null) {
                    System.out.println("   (agreeing)");
                    agree.performClick();
                    Screens.idle(3000);
                }
            }
            activity = Screens.next();
        }
    }
}
