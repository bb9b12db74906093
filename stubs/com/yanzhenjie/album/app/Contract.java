// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): the picker screen's presenter and view contracts.
package com.yanzhenjie.album.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.widget.CheckTextView;

import java.util.List;

public final class Contract {

    private Contract() {
    }

    /** What the picker view asks of its activity. Positions index the shown folder's files. */
    public interface AlbumPresenter {
        void clickFolderSwitch();

        void clickCamera(View view);

        void tryCheckItem(CheckTextView button, int position);

        void tryPreviewItem(int position);

        void tryPreviewChecked();

        /** The "complete" button of the title bar. */
        void complete();

        /** The "next"/"send" button of the bottom bar. */
        void next();
    }

    /** The picker screen's views. */
    public abstract static class AlbumView {

        protected final Activity mActivity;
        protected final AlbumPresenter mPresenter;

        protected AlbumView(Activity activity, AlbumPresenter presenter) {
            mActivity = activity;
            mPresenter = presenter;
        }

        /** {@code title} null gives the default title; choiceMode 1 multiple, 2 single. */
        public abstract void setupViews(CharSequence title, int column, boolean hasCamera, int choiceMode, boolean isAvator);

        /** Direct send: the bottom button sends the selection as it is. */
        public abstract void dircentSend(boolean dircentSend);

        public abstract void setCompleteDisplay(boolean display);

        public abstract void setLoadingDisplay(boolean display);

        public abstract void bindAlbumFolder(AlbumFolder albumFolder);

        /** Adapter positions, counting the camera tile when there is one. */
        public abstract void notifyInsertItem(int position);

        public abstract void notifyItem(int position);

        /** The current selection, in selection order. */
        public abstract void notifySelectItem(List<AlbumFile> checkedList);

        public abstract void setCheckedCount(int count);

        public abstract void setSubTitle(String subTitle);

        /** Turns the folder arrow: true while the folder list is open. */
        public abstract void startAnim(boolean open);

        public abstract View getView();

        public abstract void onConfigurationChanged(Configuration newConfig);

        public abstract void onDestory();

        public void toast(String message) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }

        public void toast(int resId) {
            Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
