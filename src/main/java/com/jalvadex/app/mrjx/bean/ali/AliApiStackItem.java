/*
 * Parcelable item with a title, a title icon and a list of AliApiStackItemVideo entries, held as
 * the item part of AliAPiStackValue. The two strings are parceled first, then the videos list goes
 * through writeTypedList and comes back through createTypedArrayList with the video class's
 * CREATOR.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AliApiStackItem implements Parcelable {
    public String title;
    public String titleIcon;
    public List<AliApiStackItemVideo> videos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public List<AliApiStackItemVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<AliApiStackItemVideo> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "AliApiStackItem{" +
                "title='" + title + '\'' +
                ", titleIcon='" + titleIcon + '\'' +
                ", videos=" + videos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.titleIcon);
        // writeTypedList writes a count and then each element without its class name, which is why
        // reading needs AliApiStackItemVideo.CREATOR. A null list is written as a marker and read
        // back as null.
        dest.writeTypedList(this.videos);
    }

    public AliApiStackItem() {
    }

    protected AliApiStackItem(Parcel in) {
        this.title = in.readString();
        this.titleIcon = in.readString();
        this.videos = in.createTypedArrayList(AliApiStackItemVideo.CREATOR);
    }

    public static final Parcelable.Creator<AliApiStackItem> CREATOR = new Parcelable.Creator<AliApiStackItem>() {
        @Override
        public AliApiStackItem createFromParcel(Parcel source) {
            return new AliApiStackItem(source);
        }

        @Override
        public AliApiStackItem[] newArray(int size) {
            return new AliApiStackItem[size];
        }
    };
}
