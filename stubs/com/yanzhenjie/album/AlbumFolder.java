// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): a folder (bucket) of media files.
package com.yanzhenjie.album;

import java.util.ArrayList;

public class AlbumFolder {

    private String name;
    private final ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The folder's own list; changes to it change the folder. */
    public ArrayList<AlbumFile> getAlbumFiles() {
        return mAlbumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        mAlbumFiles.add(albumFile);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
