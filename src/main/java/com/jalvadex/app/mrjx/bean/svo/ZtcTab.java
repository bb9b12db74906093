/*
 * Holds one album tab of an activity, with its id, style, title and type, and moves it between
 * Android components as a Parcelable. title() strips one '#' from each end of the stored title and
 * writes the result back to the field.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 专题tab项
 */
public class ZtcTab implements Parcelable {
    public int ztcId;//专题ID
    public int style;//专题类型
    public String title;//专题标题
    public int type;

    public int getZtcId() {
        return ztcId;
    }

    public void setZtcId(int ztcId) {
        this.ztcId = ztcId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Trims the same way as ZtcPreview.title(): the stripped value replaces the field, so "#a#"
     * gives "a". Repeated calls on "##a##" keep removing one '#' from each end, and the length
     * checks keep a lone "#".
     */
    public String title() {
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 1 && title.startsWith("#")) {
                title = title.substring(1);
            }
            if (title.length() > 1 && title.endsWith("#")) {
                title = title.substring(0, title.length() - 1);
            }
            return title;
        }
        return title;
    }

    @Override
    public String toString() {
        return "ZtcTab{" +
                "ztcId=" + ztcId +
                ", style=" + style +
                ", title='" + title + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Reads the four fields in the same order writeToParcel writes them; changing one side alone
     * would misread every later field.
     */
    protected ZtcTab(Parcel in) {
        this.ztcId = in.readInt();
        this.style = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ztcId);
        dest.writeInt(this.style);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZtcTab> CREATOR = new Creator<ZtcTab>() {
        @Override
        public ZtcTab createFromParcel(Parcel source) {
            return new ZtcTab(source);
        }

        @Override
        public ZtcTab[] newArray(int size) {
            return new ZtcTab[size];
        }
    };
}
