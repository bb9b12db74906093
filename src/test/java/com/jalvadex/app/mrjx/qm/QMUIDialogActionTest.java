package com.jalvadex.app.mrjx.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.Screens;
import com.jalvadex.app.mrjx.qm.widget.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message dialog as the login screen builds it (JTLoginActivity.showBackDialog: title, message,
 * "取消" and "确定"): a tapped action calls its own listener with the dialog and its index.
 */
@RunWith(RobolectricTestRunner.class)
public class QMUIDialogActionTest {

    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappedActionCallsItsListenerWithTheDialogAndItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        List<QMUIDialog> dialogs = new ArrayList<>();
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("微信绑定失败")
                .setMessage("该微信已绑定其他账号")
                .addAction("取消", (d, index) -> calls.add("取消" + index))
                .addAction(0, "确定", 0, (d, index) -> {
                    calls.add("确定" + index);
                    dialogs.add(d);
                    d.dismiss();
                })
                .create(R.style.QMUI_Dialog);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        assertEquals(List.of("微信绑定失败", "该微信已绑定其他账号", "取消", "确定"), Screens.texts(root));
        find(root, "确定").performClick();
        assertEquals(List.of("确定1"), calls);
        assertSame(dialog, dialogs.get(0));
        assertFalse(dialog.isShowing());
    }
}
