/*
 * Keeps one EditTextDialog per manager and reuses it across show calls, refreshing its title,
 * content, hint and confirm callback each time. Subclasses receive confirmed text through
 * onTextConfirmed. onDestory destroys the dialog, so the next show builds a new one.
 */
package com.jalvadex.app.mrjx.ui.setting.wedgit;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

public abstract class EditTextManager {

    private EditTextDialog editTextDialog;

    /**
     * Null-safe setter for any TextView; a null text is shown as "null".
     */
    public static void showText(TextView view, String text) {
        if (view != null) {
            view.setText("" + text);
        }
    }

    /**
     * The first call builds the dialog from these arguments. Later calls reuse it and apply only a
     * non-empty title or hint, so an empty title keeps the previous one, while the content is
     * always overwritten. The lock is on the class and shared by all managers, but the dialog
     * field belongs to each instance.
     */
    public void show(Activity activity, String title, String content, String contentHint) {
        if (editTextDialog == null) {
            synchronized (EditTextManager.class) {
                if (editTextDialog == null)
                    editTextDialog = new EditTextDialog(activity, title, content, contentHint);
            }
        }

        if (editTextDialog != null && !editTextDialog.isShowing()) {
            editTextDialog.show();
        }


        if (!TextUtils.isEmpty(title)) {
            editTextDialog.setTitle(title);
        }

        // Null content is passed as "" because setContent would otherwise show "null".
        editTextDialog.setContent(content == null ? "" : content);

        if (!TextUtils.isEmpty(contentHint))
            editTextDialog.setContentHint(contentHint);

        // A new callback is set on every show and replaces the previous one; it forwards only
        // confirmed text.
        editTextDialog.setOnEditTextClickListener(new EditTextDialog.OnEditTextClickListener() {
            @Override
            public void onClickConfirmButton(String content, boolean isConfirm) {
                if (isConfirm)
                    onTextConfirmed(content);
            }
        });
    }

    public String getTitle() {
        return editTextDialog != null ? editTextDialog.getTitle() : "";
    }



    public void onDestory() {

        if (editTextDialog != null) {
            editTextDialog.onDestory();
            editTextDialog = null;
        }

    }

    protected abstract void onTextConfirmed(String content);

}
