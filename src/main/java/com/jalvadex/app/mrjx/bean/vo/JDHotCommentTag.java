package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A frequent comment tag of a JD goods and how often it was given.
 */
public class JDHotCommentTag implements Parcelable {

    public String id;
    public String name;
    public int count;

    public JDHotCommentTag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    protected JDHotCommentTag(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<JDHotCommentTag> CREATOR = new Parcelable.Creator<JDHotCommentTag>() {
        @Override
        public JDHotCommentTag createFromParcel(Parcel source) {
            return new JDHotCommentTag(source);
        }

        @Override
        public JDHotCommentTag[] newArray(int size) {
            return new JDHotCommentTag[size];
        }
    };
}
