/*
 * Holds one promotional entry (title, image, links for web, Android and iOS, and an end time) and
 * decides whether it should be displayed. isShow parses endTime with TimeUtil and requires a
 * future end plus non-empty img and android_link, while isInit only checks that img, android_link
 * and endTime are present, without parsing the time. The object travels as a Parcelable, and the
 * write and read order must stay identical.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.commonutils.TimeUtil;

public class JDActive implements Parcelable {

    public String title;
    public String img;
    public String link;
    public String android_link;
    public String ios_link;
    /**
     * Text end time parsed with TimeUtil.dateFormatYMDHMS. It has no accessor, so it is set
     * directly or restored from the parcel.
     */
    public String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAndroid_link() {
        return android_link;
    }

    public void setAndroid_link(String android_link) {
        this.android_link = android_link;
    }

    public String getIos_link() {
        return ios_link;
    }

    public void setIos_link(String ios_link) {
        this.ios_link = ios_link;
    }


    /**
     * Returns false at the first check that fails: empty endTime, a non-positive parsed value, an
     * end at or before the current clock time, or a missing img or android_link. link and ios_link
     * are not consulted.
     */
    public boolean isShow() {
        if(TextUtils.isEmpty(endTime)) {
            return false;
        }
        long endTimeMill = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS,endTime);
        if(endTimeMill<=0){
            return false;
        }
        if(endTimeMill<=System.currentTimeMillis()) {
            return false;
        }
        if(TextUtils.isEmpty(img) || TextUtils.isEmpty(android_link)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike isShow, an expired or unparsable endTime still counts as initialized here, because
     * only emptiness is tested.
     */
    public boolean isInit(){
        return !TextUtils.isEmpty(img) && !TextUtils.isEmpty(android_link) && !TextUtils.isEmpty(endTime);
    }

    @Override
    public String toString() {
        return "JDActive{" +
                "title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", link='" + link + '\'' +
                ", android_link='" + android_link + '\'' +
                ", ios_link='" + ios_link + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    public JDActive() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in a fixed order that the Parcel constructor below reads
        // back one-to-one.
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.link);
        dest.writeString(this.android_link);
        dest.writeString(this.ios_link);
        dest.writeString(this.endTime);
    }

    protected JDActive(Parcel in) {
        this.title = in.readString();
        this.img = in.readString();
        this.link = in.readString();
        this.android_link = in.readString();
        this.ios_link = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<JDActive> CREATOR = new Creator<JDActive>() {
        @Override
        public JDActive createFromParcel(Parcel source) {
            return new JDActive(source);
        }

        @Override
        public JDActive[] newArray(int size) {
            return new JDActive[size];
        }
    };
}
