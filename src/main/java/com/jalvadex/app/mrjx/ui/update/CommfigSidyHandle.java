/*
 * Shows the update prompt through UpdateManager.showSidy once two flags, the config result and the
 * first-clipboard result, are both true. Each setter re-checks, so whichever of them arrives
 * second triggers the prompt, in either order.
 */
package com.jalvadex.app.mrjx.ui.update;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.util.UriParse;

public class CommfigSidyHandle {

    private boolean mIsConfigOk = false;
    private boolean mFirstClipBoard = false;

    public CommfigSidyHandle() {
        this.mIsConfigOk = false;
        this.mFirstClipBoard = false;
    }

    public void commonConfig(AppCompatActivity activity, boolean configOk) {
        mIsConfigOk = configOk;
        execSidy(activity);
    }

    public void firstClipBoard(AppCompatActivity activity, boolean onlyIn) {
        mFirstClipBoard = onlyIn;
        execSidy(activity);
    }

    public boolean isConfigAndFirstClipBoardOk() {
        return mFirstClipBoard && mIsConfigOk;
    }

    private void execSidy(AppCompatActivity activity) {
        // Example: commonConfig(a, true) alone does nothing; a later firstClipBoard(a, true) shows
        // the prompt. It is skipped while UriParse is loading or when the activity is null.
        if (mIsConfigOk && mFirstClipBoard) {
            if (activity == null) {
                return;
            }
            if (UriParse.getInstance().isLoading()) {
                return;
            }
            UpdateManager.getInstance().showSidy(activity);
        }
    }
}
