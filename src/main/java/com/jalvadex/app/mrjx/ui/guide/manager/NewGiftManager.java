/*
 * Tracks a user's progress through the new-user gift flow as an integer stage stored in the
 * default MMKV instance, plus a separate flag under its own key, and opens the screen that matches
 * the stage. The singleton holds no fields, so all state lives in MMKV and survives onDestory.
 * Every read and write goes through getStatusImpl and setStatusImpl, which initialise MMKV first
 * and swallow errors.
 */
package com.jalvadex.app.mrjx.ui.guide.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NewGiftActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.commonutils.MMKVUtil;
import com.jalvadex.commonutils.UIUtils;

public class NewGiftManager {

    /**
     * MMKV key holding the flow stage, one of the int constants below.
     */
    public static final String STATUS = "NEWGIFT_STATUS";

    /**
     * MMKV key for a second flag, which counts as set when its stored value is above zero.
     */
    public static final String LJSTATUS = "LJ_STATUS";
    public static final int DEFAULT = 0;
    public static final int LOGIN = 1;
    public static final int GIFT1 = 2;
    public static final int GIFT2 = 3;
    public static final int SHOUYE = 4;

    private static NewGiftManager mInstance;

    private NewGiftManager() {
    }

    /**
     * Double-checked lock: the outer check skips locking once the instance exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    public static NewGiftManager getInstance() {
        if (mInstance == null) {
            synchronized (NewGiftManager.class) {
                if (mInstance == null) {
                    mInstance = new NewGiftManager();
                }
            }
        }
        return mInstance;
    }

    public void login(final AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        // A missing stored value reads as LOGIN, not DEFAULT, so a fresh install goes straight to
        // NewGiftActivity.
        int status = getInstance().getStatus();
        switch (status) {
            case LOGIN:
                NewGiftActivity.startAction(activity);
                break;

            case GIFT1:
                NGiftCateActivity.startAction(activity);
                break;

            // DEFAULT hands off to the login flow, and the gift screen opens whether login
            // succeeds or fails. GIFT2, SHOUYE and any other value match no case and open nothing.
            case DEFAULT:
                LoginManager.setLoginCallback(activity, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        NewGiftActivity.startAction(activity);
                    }

                    @Override
                    public void onFailed() {
                        NewGiftActivity.startAction(activity);
                    }
                });
                break;
        }
    }

    public boolean showZTDialog() {
        // Logged-out users have the flag key reset to DEFAULT and still get the dialog; logged-in
        // users get it only when marked new.
        if (!UserConstant.isLogIn()) {
            setStatusImpl(LJSTATUS, DEFAULT);
            return true;
        }
        if (UserConstant.isNew()) {
            return true;
        }
        return false;
    }

    public boolean needShowGift() {
        try {
            int status = getStatus();
            // A negative stored stage is repaired to LOGIN and saved. Stage 2 (GIFT1) then returns
            // true, and stage 3 (GIFT2) or higher returns false.
            if (status < DEFAULT) {
                setStatus(LOGIN);
                status = LOGIN;
            }
            return status < GIFT2;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getStatus() {
        // Two fallbacks: LOGIN when the key is absent, GIFT2 when the read throws, so a storage
        // failure makes needShowGift return false.
        return getStatusImpl(STATUS, LOGIN, GIFT2);
    }

    public void setStatus(int status) {
        setStatusImpl(STATUS, status);
    }

    private void setStatusImpl(String key, int status) {
        try {
            // MMKV is initialised before each defaultMMKV access, so callers do not have to do it
            // first.
            MMKVUtil.init(UIUtils.getContext());
            MMKV.defaultMMKV().encode(key, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getStatusImpl(String key, int def, int value) {
        try {
            MMKVUtil.init(UIUtils.getContext());
            return MMKV.defaultMMKV().decodeInt(key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    public void setLJStatus() {
        // The flag is written only while the stage is below SHOUYE; from SHOUYE on it is left
        // unchanged.
        if (getStatus() < SHOUYE)
            setStatusImpl(LJSTATUS, 1);
    }

    public boolean isLJStatus() {
        // An absent key and a failed read both give 0, which counts as not set.
        int status = getStatusImpl(LJSTATUS, 0, 0);
        return status > 0;
    }

    /**
     * Drops the singleton so the next getInstance builds a new one; values stored in MMKV are
     * untouched.
     */
    public static void onDestory() {
        mInstance = null;
    }

}
