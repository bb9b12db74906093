/*
 * Keeps one shared lottery dialog and shows whichever dialog class matches a MissionPage code. If
 * the same class is asked for again, the current instance is reused. show first picks or creates
 * the dialog through showBefore and changeDialog, then gives it the callback and payload, and
 * displays it with FrgManager from a Fragment or a FragmentActivity. mLuckDialog is the only
 * shared state, and onRelease or the static onDestory clear it.
 */
package com.jalvadex.app.mrjx.ui.luck.manager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.util.frg.FrgManager;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.app.mrjx.widget.luck.LuckCardDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckCardListDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckFailedDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckForecastDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckMoreCardDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckSuccessAddDialog;
import com.jalvadex.app.mrjx.widget.luck.LuckSuccessDialog;

/**
 * 抽奖相关弹窗的管理类，同一时间只保留一个弹窗实例
 */
public class LuckCodeManager {
    /**
     * The dialog currently held. It survives between show calls, so a later request for the same
     * class gets this same object back, with a fresh callback and fresh data set on it.
     */
    private BaseDialogFragment mLuckDialog;

    private LuckCodeManager() {
    }

    public static LuckCodeManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Compares code.getValue() with each known MissionPage value in turn. A code that matches none
     * leaves mLuckDialog as it was, so show then displays whatever dialog was last created, or
     * nothing if none exists.
     */
    private void showBefore(MissionPage code) {
        //编辑收货地址
        if (TextUtils.equals(MissionPage.success_address.getValue(), code.getValue())) {
            changeDialog(LuckSuccessAddDialog.class);
        }

        else if (TextUtils.equals(MissionPage.success.getValue(), code.getValue())) {
            changeDialog(LuckSuccessDialog.class);
        }
        //未中奖提示
        else if (TextUtils.equals(MissionPage.failed.getValue(), code.getValue())) {
            changeDialog(LuckFailedDialog.class);
        }

        else if (TextUtils.equals(MissionPage.card.getValue(), code.getValue())) {
            changeDialog(LuckCardDialog.class);
        }

        else if (TextUtils.equals(MissionPage.more.getValue(), code.getValue())) {
            changeDialog(LuckMoreCardDialog.class);
        }

        else if (TextUtils.equals(MissionPage.mime.getValue(), code.getValue())){
            changeDialog(LuckCardListDialog.class);
        }

        else if (TextUtils.equals(MissionPage.forecast.getValue(), code.getValue())){
            changeDialog(LuckForecastDialog.class);
        }
    }

    /**
     * Identity is decided by simple class name. The same name returns early and keeps the existing
     * instance. Otherwise the old dialog gets onDestroy and is dropped, and a new one is built
     * through its no-argument constructor. If reflection throws, the exception is only printed and
     * mLuckDialog stays null, so show returns without displaying anything.
     */
    private void changeDialog(Class<?> clz) {
        if (mLuckDialog != null) {
            if (TextUtils.equals(mLuckDialog.getClass().getSimpleName(), clz.getSimpleName())) {
                return;
            } else {
                mLuckDialog.onDestroy();
                mLuckDialog = null;
            }
        }
        try {
            mLuckDialog = (BaseDialogFragment) clz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * showBefore must run first so that mLuckDialog points at the right dialog. The callback and
     * payload are set before FrgManager.show, so the dialog holds them when it appears.
     */
    public <T> void show(Fragment context, MissionPage code, T t, ILuckCallback callback) {
        showBefore(code);
        if (mLuckDialog == null) {
            return;
        }
        mLuckDialog.setCallback(callback);
        mLuckDialog.setGoodAndType(t);
        FrgManager.show(context, mLuckDialog);
    }

    /**
     * Same steps as the Fragment overload, for a host activity.
     */
    public <T> void show(FragmentActivity context, MissionPage code, T t, ILuckCallback callback) {
        showBefore(code);
        if (mLuckDialog == null) {
            return;
        }
        mLuckDialog.setCallback(callback);
        mLuckDialog.setGoodAndType(t);
        FrgManager.show(context, mLuckDialog);
    }

    /**
     * Destroys and forgets the held dialog, so the next show builds a fresh instance even for the
     * same code.
     */
    public void onRelease() {
        if (mLuckDialog != null) {
            mLuckDialog.onDestroy();
            mLuckDialog = null;
        }
    }

    /**
     * Static shortcut to onRelease on the singleton. Referencing HOLDER here creates the instance
     * if it did not exist yet.
     */
    public static void onDestory(){
        if (HOLDER.INSTANCE != null){
            HOLDER.INSTANCE.onRelease();
        }
    }

    /**
     * Holder idiom: INSTANCE is built once, when HOLDER is first initialized, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class HOLDER {
        private static final LuckCodeManager INSTANCE = new LuckCodeManager();
    }
}
