package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The content of a system notice.
 */
public class NoticeContent implements Parcelable {

    public String title;
    public String content;
    public String image;
    public String link;

    public NoticeContent() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeString(this.link);
    }

    protected NoticeContent(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.image = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<NoticeContent> CREATOR = new Parcelable.Creator<NoticeContent>() {
        @Override
        public NoticeContent createFromParcel(Parcel source) {
            return new NoticeContent(source);
        }

        @Override
        public NoticeContent[] newArray(int size) {
            return new NoticeContent[size];
        }
    };
}
