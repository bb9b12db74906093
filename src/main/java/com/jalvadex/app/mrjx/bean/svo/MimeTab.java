/*
 * Holds a count paired with a title that can travel inside a Parcel. writeToParcel writes the
 * count and then the title, and CREATOR rebuilds an object through the Parcel constructor, which
 * reads the two values back in the same order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class MimeTab implements Parcelable {

    public int count;
    public String title;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MimeTab{" +
                "count=" + count +
                ", title='" + title + '\'' +
                '}';
    }

    public MimeTab() {}

    public MimeTab(int count, String title) {
        this.count = count;
        this.title = title;
    }

    /**
     * Reads the int before the string, matching writeToParcel; swapping the two reads would
     * misread the stream.
     */
    protected MimeTab(Parcel in) {
        count = in.readInt();
        title = in.readString();
    }

    public static final Creator<MimeTab> CREATOR = new Creator<MimeTab>() {
        @Override
        public MimeTab createFromParcel(Parcel in) {
            return new MimeTab(in);
        }

        @Override
        public MimeTab[] newArray(int size) {
            return new MimeTab[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(title);
    }
}
