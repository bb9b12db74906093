/*
 * Keeps one dialog in each of three named slots (base, notice, like-order) plus a list of dialogs
 * that may be open side by side, all in one shared instance. Every show call makes a new dialog
 * through showBefore, which first closes whatever that slot held. The private show then gives the
 * dialog its callback and data and opens it through FrgManager. The register calls store up to two
 * dismiss listeners and attach a forwarding listener to each dialog still open, so its later
 * dismissal reaches both. checkDismiss counts the open dialogs, and onRelease closes them all and
 * drops the listeners.
 */
package com.jalvadex.app.mrjx.widget.base;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.util.frg.FrgManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogFragmentManager {

    private DialogFragmentManager() {
    }

    private BaseDialogFragment mBaseDialog;
    private BaseDialogFragment mNoticeDialog;
    private BaseDialogFragment mLikeOrderDialog;
    /**
     * Holds the dialogs from showMutil, which never replace one another. onRelease sets this to
     * null, and showMutil builds a new list when it next runs.
     */
    private List<BaseDialogFragment> mListMutilDialog = new ArrayList<>();
    /**
     * Only one listener of each kind is kept, and a new registration replaces the old one;
     * disCallback calls this one first.
     */
    private DialogInterface.OnDismissListener mHomeDismissListener = null;
    private DialogInterface.OnDismissListener mSidyDismissListener = null;

    private static class HOLDER {
        private static final DialogFragmentManager INSTANCE = new DialogFragmentManager();
    }

    public static DialogFragmentManager getInstance() {
        return DialogFragmentManager.HOLDER.INSTANCE;
    }

    /**
     * Synchronized so two callers can't close and replace the same slot at the same time. A
     * non-null obj gets onDismiss, and any exception from it is printed and ignored. The new
     * dialog comes from the class's no-argument constructor, and if newInstance fails the result
     * is null. Then the slot is emptied and the caller's show does nothing. For example, showing
     * class A and then class B in the base slot closes the A dialog and leaves only B there.
     */
    private synchronized BaseDialogFragment showBefore(Class<? extends BaseDialogFragment> mClass, BaseDialogFragment obj) {
        if (obj != null) {
            try{
                obj.onDismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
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

    private <T> void show(FragmentActivity mActivity, Fragment mFragment, BaseDialogFragment mDialog,
                          T data, IDCallback callback) {
        // Null only when showBefore couldn't build the dialog, and then nothing is shown.
        if (mDialog == null) return;
        mDialog.setCallback(callback);
        mDialog.setGoodAndType(data);
        // If both hosts are given, the activity wins; with neither, the dialog is configured but
        // never added.
        if (mActivity != null) {
            FrgManager.show(mActivity, mDialog);
        } else if (mFragment != null) {
            FrgManager.show(mFragment, mDialog);
        }
    }

    /**
     * Uses the base slot, so each call closes the base dialog opened by the call before it.
     */
    public <T> void show(FragmentActivity mActivity, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mBaseDialog = showBefore(mClass, mBaseDialog);
        show(mActivity, null, mBaseDialog, data, callback);
    }

    public <T> void show(Fragment mFragment, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mBaseDialog = showBefore(mClass, mBaseDialog);
        show(null, mFragment, mBaseDialog, data, callback);
    }

    /**
     * The notice slot is separate from the base slot, so a notice can stay open over a base
     * dialog, but a second notice replaces the first.
     */
    public <T> void showNotice(FragmentActivity mActivity, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mNoticeDialog = showBefore(mClass, mNoticeDialog);
        show(mActivity, null, mNoticeDialog, data, callback);
    }

    public <T> void showNotice(Fragment mFragment, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mNoticeDialog = showBefore(mClass, mNoticeDialog);
        show(null, mFragment, mNoticeDialog, data, callback);
    }

    public <T> void showLikeOrder(FragmentActivity mActivity, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mLikeOrderDialog = showBefore(mClass, mLikeOrderDialog);
        show(mActivity, null, mLikeOrderDialog, data, callback);
    }

    public <T> void showLikeOrder(Fragment mFragment, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        mLikeOrderDialog = showBefore(mClass, mLikeOrderDialog);
        show(null, mFragment, mLikeOrderDialog, data, callback);
    }

    /**
     * Passes null to showBefore so no earlier dialog is closed; each call adds one more entry to
     * the list.
     */
    public <T> void showMutil(FragmentActivity mActivity, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        BaseDialogFragment dialog = showBefore(mClass, null);
        if (dialog == null) return;
        if (mListMutilDialog == null) {
            mListMutilDialog = new ArrayList<>();
        }
        mListMutilDialog.add(dialog);
        show(mActivity, null, dialog, data, callback);
    }

    public <T> void showMutil(Fragment mFragment, Class<? extends BaseDialogFragment> mClass, T data, IDCallback callback) {
        BaseDialogFragment dialog = showBefore(mClass, null);
        if (dialog == null) return;
        if (mListMutilDialog == null) {
            mListMutilDialog = new ArrayList<>();
        }
        mListMutilDialog.add(dialog);
        show(null, mFragment, dialog, data, callback);
    }

    /**
     * A null listener is ignored and the earlier one kept. Only dialogs open at this moment get
     * the forwarding listener, so a dialog shown later isn't wired until a register call runs
     * again.
     */
    public void registerHomeDissCallback(DialogInterface.OnDismissListener mListener) {
        if (mListener == null) return;
        mHomeDismissListener = null;
        mHomeDismissListener = mListener;
        dismissDialogImpl();
    }

    public void registerDissCallback(DialogInterface.OnDismissListener mListener) {
        if (mListener == null) return;
        mSidyDismissListener = null;
        mSidyDismissListener = mListener;
        dismissDialogImpl();
    }

    /**
     * checkDetach returning false means the dialog is still open, and only those dialogs get a
     * listener that forwards to disCallback.
     */
    private void dismissDialogImpl() {
        if (!checkDetach(mBaseDialog)) {
            mBaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    disCallback(dialog);
                }
            });
        }
        if (!checkDetach(mNoticeDialog)) {
            mNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    disCallback(dialog);
                }
            });
        }
        if (!checkDetach(mLikeOrderDialog)) {
            mLikeOrderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    disCallback(dialog);
                }
            });
        }
        // Null or already dismissed entries are dropped from the list while the live ones are
        // wired.
        if (mListMutilDialog != null && mListMutilDialog.size() > 0) {
            Iterator<BaseDialogFragment> iterator = mListMutilDialog.iterator();
            while (iterator.hasNext()) {
                BaseDialogFragment tempDialog = iterator.next();
                if (tempDialog == null) {
                    iterator.remove();
                } else if (!checkDetach(tempDialog)) {
                    tempDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // the loop's iterator is finished by now, so remove this dialog directly
                            if (mListMutilDialog != null) mListMutilDialog.remove(tempDialog);
                            disCallback(dialog);
                        }
                    });
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns how many managed dialogs are still open, from 0 up to 3 plus the list size, and
     * drops dead list entries on the way. Example: base open, notice null, like-order dismissed,
     * and a list of one dismissed and one open dialog gives 1 + 1 = 2, and the list shrinks to
     * one.
     */
    public int checkDismiss() {
        int count = 0;
        if (!checkDetach(mBaseDialog)) {
            count++;
        }
        if (!checkDetach(mNoticeDialog)) {
            count++;
        }
        if (!checkDetach(mLikeOrderDialog)) {
            count++;
        }
        if (mListMutilDialog != null && mListMutilDialog.size() > 0) {
            Iterator<BaseDialogFragment> iterator = mListMutilDialog.iterator();
            while (iterator.hasNext()) {
                BaseDialogFragment tempDialog = iterator.next();
                if (tempDialog == null) {
                    iterator.remove();
                } else if (checkDetach(tempDialog)) {
                    iterator.remove();
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts a dialog as gone when it is null, detached, or its private mDismissed flag in
     * androidx DialogFragment is true. The flag is read by reflection. If that read fails, the
     * method returns false, so the dialog is taken as still open.
     */
    private boolean checkDetach(DialogFragment mDialog) {
        if (mDialog == null) return true;
        if (mDialog.isDetached()) return true;
        try {
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            return (boolean) field.get(mDialog);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each listener runs in its own try, so an exception in the home listener doesn't stop the
     * other one from being called.
     */
    private void disCallback(DialogInterface dialog) {
        if (mHomeDismissListener != null) {
            try {
                mHomeDismissListener.onDismiss(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mSidyDismissListener != null) {
            try {
                mSidyDismissListener.onDismiss(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a normal dismiss raises after the state is
     * saved. If it throws, onDestroy is skipped, and every Throwable is printed rather than passed
     * on.
     */
    private void releaseDialog(BaseDialogFragment mDialog) {
        if (mDialog != null) {
            try {
                mDialog.dismissAllowingStateLoss();
                mDialog.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The three slot fields keep their references, so the next show into a slot still calls
     * onDismiss on the released dialog before it replaces it.
     */
    public void onRelease() {
        releaseDialog(mBaseDialog);
        releaseDialog(mNoticeDialog);
        releaseDialog(mLikeOrderDialog);
        if (mListMutilDialog != null) {
            removeAll();
            mListMutilDialog = null;
        }
        mSidyDismissListener = null;
        mHomeDismissListener = null;
    }

    /**
     * Each dialog is released before it is taken out of the list. A failed removal is printed and
     * the loop goes on to the next entry.
     */
    private void removeAll() {
        try {
            if (mListMutilDialog.size() > 0) {
                for (Iterator<BaseDialogFragment> iterator = mListMutilDialog.iterator(); iterator.hasNext(); ) {
                    releaseDialog(iterator.next());
                    try {
                        iterator.remove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDestory() {
    }

}
