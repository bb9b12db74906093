/*
 * Holds one entry that pairs a User with a share-code count, a join time and a join description,
 * and can travel between components as a Parcel. The nested User is written with writeParcelable
 * and read back with readParcelable using User's class loader, so User must itself be Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order: int, two strings, then the
 * user.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class LearderBorad implements Parcelable {


    /** 分享码数 */
    public int codeCount;

    /** 加入时间 */
    public String joinTime;

    public String joindesc;

    public User user;

    public int getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(int codeCount) {
        this.codeCount = codeCount;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getJoindesc() {
        return joindesc;
    }

    public void setJoindesc(String joindesc) {
        this.joindesc = joindesc;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "LearderBorad{" +
                "codeCount=" + codeCount +
                ", joinTime='" + joinTime + '\'' +
                ", joindesc='" + joindesc + '\'' +
                ", user=" + user +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.codeCount);
        dest.writeString(this.joinTime);
        dest.writeString(this.joindesc);
        // writeParcelable records the object's class name ahead of its data, which lets
        // readParcelable pick the right Creator and lets a null user be written and read back as
        // null.
        dest.writeParcelable(this.user, flags);
    }

    public LearderBorad() {
    }

    protected LearderBorad(Parcel in) {
        this.codeCount = in.readInt();
        this.joinTime = in.readString();
        this.joindesc = in.readString();
        // The class loader given here is used to find User's CREATOR when the parcel is unpacked
        // in another component.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<LearderBorad> CREATOR = new Creator<LearderBorad>() {
        @Override
        public LearderBorad createFromParcel(Parcel source) {
            return new LearderBorad(source);
        }

        @Override
        public LearderBorad[] newArray(int size) {
            return new LearderBorad[size];
        }
    };
}
