package com.jalvadex.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.stub.BackendStandIn;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The MVP base as the main screen uses it: BaseActivity gives MainPresenter its view and MainModel,
 * BaseFragment (through BaseToolbarFragment) gives HomePresenter the home fragment and HomeModel;
 * each presenter asks its model, the backend answers, and the answer shows in the view. On destroy
 * the presenter lets go of its view.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpWiringTest {

    private static List<String> requests(MockWebServer server) throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest r; (r = server.takeRequest(300, TimeUnit.MILLISECONDS)) != null; ) {
            paths.add(r.getRequestUrl().encodedPath());
        }
        return paths;
    }

    @Test
    public void mainScreenPresentersAskTheirModelsAndShowTheAnswerUntilDestroyed() throws Exception {
        MockWebServer server = BackendStandIn.start();
        requests(server);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, activity.mPresenter.getView());
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        for (int i = 0; i < 1000 && !texts.containsAll(List.of("属你最会买", "京选好物")); i++) {
            Screens.idle(100);
            texts = Screens.texts(activity.getWindow().getDecorView());
        }

        List<String> paths = requests(server);
        assertTrue(paths.toString(), paths.contains("/app/common/config"));  // MainPresenter -> MainModel
        assertTrue(paths.toString(), paths.contains("/app/common/menu"));    // HomePresenter -> HomeModel
        assertTrue(texts.toString(), texts.containsAll(List.of("属你最会买", "京选好物")));  // the menu, in HomeFragment

        controller.pause().stop().destroy();
        assertNull(activity.mPresenter.getView());
    }
}
