/*
 * Pairs an image path with an integer index, travels between components as a Parcelable, and sorts
 * by index.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexImg implements Parcelable ,Comparable<IndexImg>{

    public int index;
    public String path;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "IndexImg{" +
                "index=" + index +
                ", path='" + path + '\'' +
                '}';
    }

    public IndexImg() {
    }



    /**
     * Reads index and then path, matching writeToParcel's order.
     */
    protected IndexImg(Parcel in) {
        index = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndexImg> CREATOR = new Creator<IndexImg>() {
        @Override
        public IndexImg createFromParcel(Parcel in) {
            return new IndexImg(in);
        }

        @Override
        public IndexImg[] newArray(int size) {
            return new IndexImg[size];
        }
    };

    /**
     * Orders ascending by index using the difference of the two values. For example, index 2
     * against 5 gives -3, so 2 sorts first. Equal indexes give 0 whatever the paths are.
     */
    @Override
    public int compareTo(IndexImg o) {
        return this.index - o.index;
    }
}
