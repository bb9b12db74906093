/*
 * Keeps one lazily created dialog manager that holds a single click listener and shows three
 * styles of AlertDialog: confirm plus cancel, cancel only, or confirm only. In each dialog the
 * message is the title. Button clicks forward to the listener, dismiss the dialog and then call
 * onDestory, which clears both the listener and the shared instance. After any click, the next
 * getInstance() returns a fresh manager with no listener, so setOnClickListener must be called
 * again before each show.
 */
package com.jalvadex.app.mrjx.utils;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class SystemDialogManager {
    private static SystemDialogManager instance;
    private OnClickListener listener;

    private SystemDialogManager() {
    }

    /**
     * The null check runs both outside and inside the class lock, so the lock is only taken while
     * no instance exists yet.
     */
    public static SystemDialogManager getInstance() {
        if (instance == null) {
            synchronized (SystemDialogManager.class) {
                if (instance == null)
                    instance = new SystemDialogManager();
            }
        }
        return instance;
    }

    /**
     * Also called from every button handler, so one click ends this manager's life and drops its
     * listener.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.listener = null;
            instance = null;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void showAllDialog(Context context, String message) {
        // A null context or empty message shows nothing and leaves the listener in place.
        if (context == null || TextUtils.isEmpty(message)) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The listener is optional; with none set, the click only dismisses and
                        // tears down.
                        if (listener != null)
                            listener.onSureClick();
                        dialogInterface.dismiss();
                        onDestory();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onCancleClick();
                        }
                        dialogInterface.dismiss();
                        onDestory();
                    }
                }).create();
        // AlertDialog creates its buttons only once shown, so the colouring has to follow show().
        alertDialog.show();
        // Despite the variable names, this holds the positive button, which gets the red colour,
        // while the negative one gets the cancel colour.
        Button leftNegativeBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button rightNegativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        leftNegativeBtn.setTextColor(UIUtils.getColor(R.color.jt_red));
        rightNegativeBtn.setTextColor(UIUtils.getColor(R.color.jt_dialog_cancle));
    }

    public void showCancleDialog(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onCancleClick();
                        }
                        dialogInterface.dismiss();
                        onDestory();
                    }
                }).create();
        alertDialog.show();
        Button rightNegativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        rightNegativeBtn.setTextColor(UIUtils.getColor(R.color.jt_dialog_cancle));
    }

    public void showSureDialog(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null)
                            listener.onSureClick();
                        dialogInterface.dismiss();
                        onDestory();
                    }
                }).create();
        alertDialog.show();
        // In the confirm-only dialog, the positive button takes the cancel colour, not the red
        // one.
        Button rightNegativeBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        rightNegativeBtn.setTextColor(UIUtils.getColor(R.color.jt_dialog_cancle));
    }

    /**
     * One callback per button; a dialog without a given button never calls that method.
     */
    public interface OnClickListener {
        void onCancleClick();

        void onSureClick();
    }
}
