/*
 * Keeps one dialog at a time in a single shared instance. Each public show overload fills the
 * missing data or callback with null and passes everything to the five-argument show. That method
 * creates the dialog through before and createDialog, which first close the dialog showing now. It
 * then sets data and callback and hands the dialog to FDialogManager. onRelease destroys the
 * current dialog and empties the slot.
 */
package com.jalvadex.app.mrjx.widget.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class DialogManager {

    private DialogManager() {
    }

    private BaseDialogFragment mDialog;

    private static class HOLDER {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return HOLDER.INSTANCE;
    }

    private <T extends BaseDialogFragment> void before(Class<T> mClass) {
        mDialog = createDialog(mDialog, mClass);
    }

    /**
     * The old dialog's onDismiss isn't wrapped in a try, so an exception there leaves show at
     * once. If newInstance fails, null is returned and show stops at its null check.
     */
    private <T extends BaseDialogFragment> BaseDialogFragment createDialog(BaseDialogFragment obj, Class<T> mClass) {
        if (obj != null) {
            obj.onDismiss();
            obj = null;
        }
        try {
            obj = mClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public <T extends BaseDialogFragment> void show(Fragment fragment, Class<T> mClass) {
        show(fragment, null, mClass, null, null);
    }

    public <T extends BaseDialogFragment> void show(Fragment fragment, Class<T> mClass, Object data) {
        show(fragment, null, mClass, data, null);
    }

    public <T extends BaseDialogFragment> void show(Fragment fragment, Class<T> mClass, IDCallback callback) {
        show(fragment, null, mClass, null, callback);
    }

    public <T extends BaseDialogFragment> void show(Fragment fragment, Class<T> mClass, Object data, IDCallback callback) {
        show(fragment, null, mClass, data, callback);
    }

    public <T extends BaseDialogFragment> void show(FragmentActivity mActivity, Class<T> mClass) {
        show(null, mActivity, mClass, null, null);
    }

    public <T extends BaseDialogFragment> void show(FragmentActivity mActivity, Class<T> mClass, Object data) {
        show(null, mActivity, mClass, data, null);
    }

    public <T extends BaseDialogFragment> void show(FragmentActivity mActivity, Class<T> mClass, IDCallback callback) {
        show(null, mActivity, mClass, null, callback);
    }

    public <T extends BaseDialogFragment> void show(FragmentActivity mActivity, Class<T> mClass, Object data, IDCallback callback) {
        show(null, mActivity, mClass, data, callback);
    }

    /**
     * A null class returns before anything is touched, so the dialog showing now stays open.
     * Otherwise it is always closed first, even when the new one then fails to build.
     */
    private <T extends BaseDialogFragment> void show(Fragment fragment, FragmentActivity mActivity, Class<T> mClass,
                                                     Object data, IDCallback callback) {
        if (mClass == null) return;
        before(mClass);
        if (mDialog == null) return;
        mDialog.setGoodAndType(data);
        mDialog.setCallback(callback);
        show(fragment, mActivity, mDialog);
    }

    /**
     * With both hosts given, the activity's fragment manager is used, and with neither, nothing is
     * added.
     */
    private void show(Fragment fragment, FragmentActivity mActivity, BaseDialogFragment mDialog) {
        if (mDialog == null) return;
        if (mActivity != null) {
            FDialogManager.show(mActivity, mDialog);
        } else if (fragment != null) {
            FDialogManager.show(fragment, mDialog);
        }
    }

    /**
     * Calls onDestroy directly without dismissing the dialog, then clears the slot so the next
     * show has no old dialog to close.
     */
    public void onRelease() {
        if (mDialog != null) {
            mDialog.onDestroy();
            mDialog = null;
        }
    }

    public static void onDestory() {
        if (HOLDER.INSTANCE != null) HOLDER.INSTANCE.onRelease();
    }

}
