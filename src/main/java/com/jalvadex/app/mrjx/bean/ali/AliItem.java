package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The item part of a Taobao detail: id, title, sales text, pictures.
 */
public class AliItem implements Parcelable {

    public String itemId;
    public String title;
    public String sellCount;
    public List<String> images;

    public AliItem() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.sellCount);
        dest.writeStringList(this.images);
    }

    protected AliItem(Parcel in) {
        this.itemId = in.readString();
        this.title = in.readString();
        this.sellCount = in.readString();
        this.images = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AliItem> CREATOR = new Parcelable.Creator<AliItem>() {
        @Override
        public AliItem createFromParcel(Parcel source) {
            return new AliItem(source);
        }

        @Override
        public AliItem[] newArray(int size) {
            return new AliItem[size];
        }
    };
}
