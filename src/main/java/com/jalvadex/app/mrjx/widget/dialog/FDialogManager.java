/*
 * Adds a BaseDialogFragment to a host's fragment manager and shows it right away. The activity
 * overload uses the support fragment manager, and the fragment overload uses the child fragment
 * manager. A null host or dialog does nothing, and any exception from the transaction is printed.
 */
package com.jalvadex.app.mrjx.widget.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class FDialogManager {

    public static void show(FragmentActivity mActivity, BaseDialogFragment frg) {
        if (mActivity == null) return;
        if (frg == null) return;
        try {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            // An instance that is already added is only shown again, since adding the same
            // fragment twice throws. The tag is the class's simple name, so two dialogs of one
            // class share a tag.
            if (!frg.isAdded() && !frg.isVisible()) {
                transaction.add(frg, frg.getClass().getSimpleName());
            }
            transaction.show(frg);
            // Commits at once and still works after the host's state is saved, so the dialog can
            // be looked up as soon as this returns.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Fragment fragment, BaseDialogFragment frg) {
        if (fragment == null) return;
        if (frg == null) return;
        try {
            // Uses the fragment's child manager, so the dialog belongs to that fragment rather
            // than to the activity.
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            if (!frg.isAdded() && !frg.isVisible()) {
                transaction.add(frg, frg.getClass().getSimpleName());
            }
            transaction.show(frg);
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
