/*
 * Shows a BaseDialogFragment through a fragment transaction, using either an activity's support
 * fragment manager or a parent fragment's child manager. Both overloads return silently on a null
 * host or dialog, add the dialog only when it is neither added nor visible, then show it and
 * commit at once with commitNowAllowingStateLoss, which runs synchronously and tolerates a saved
 * host state. Any exception from the transaction is caught and printed, so a failed show never
 * reaches the caller.
 */
package com.jalvadex.app.mrjx.util.frg;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class FrgManager {
    public static void show(FragmentActivity context, BaseDialogFragment fragment) {
        {
            if (context == null) {
                return;
            }
            if (fragment == null) {
                return;
            }
            try {
                FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
                // The tag is the dialog's simple class name, so instances of one class share a
                // tag; an already added dialog is only shown again.
                if (!fragment.isAdded() && !fragment.isVisible()) {
                    fragmentTransaction.add(fragment, fragment.getClass().getSimpleName());
                }
                fragmentTransaction.show(fragment);
                fragmentTransaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void show(Fragment context, BaseDialogFragment fragment) {
        {
            if (context == null) {
                return;
            }
            if (fragment == null) {
                return;
            }
            try {
                FragmentTransaction fragmentTransaction = context.getChildFragmentManager().beginTransaction();
                if (!fragment.isAdded() && !fragment.isVisible()) {
                    fragmentTransaction.add(fragment, fragment.getClass().getSimpleName());
                }
                fragmentTransaction.show(fragment);
                fragmentTransaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
