/*
 * Holds a type int and a content string. Outside the Parcel path, instances come only from the two
 * static create methods, because the other constructors are private.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchMutiKey implements Parcelable {
    private int type;
    private String content;

    private SearchMutiKey() {
    }

    /**
     * Marks a text key with type 0 and stores the given content.
     */
    private SearchMutiKey(String content) {
        this.type = 0;
        this.content = content;
    }

    /**
     * Marks the key with type 1 and leaves content null.
     */
    private SearchMutiKey(int cate) {
        this.type = 1;
    }

    public static SearchMutiKey create(String content) {
        return new SearchMutiKey(content);
    }

    public static SearchMutiKey create(int cate) {
        return new SearchMutiKey(cate);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SearchMutiKey{" +
                "type=" + type +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Reads type and then content, the same order writeToParcel writes them.
     */
    protected SearchMutiKey(Parcel in) {
        type = in.readInt();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
    }

    public static final Creator<SearchMutiKey> CREATOR = new Creator<SearchMutiKey>() {
        @Override
        public SearchMutiKey createFromParcel(Parcel in) {
            return new SearchMutiKey(in);
        }

        @Override
        public SearchMutiKey[] newArray(int size) {
            return new SearchMutiKey[size];
        }
    };
}
