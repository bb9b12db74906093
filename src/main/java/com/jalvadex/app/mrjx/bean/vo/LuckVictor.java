/*
 * Groups two strings with a nested LuckCode and a User, and parcels them by handing the two
 * objects to their own Parcelable code. The values are written and read in the order joinTime,
 * joindesc, winCode, user, so both methods must change together.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class LuckVictor implements Parcelable {

    public String joinTime;
    public String joindesc;
    public LuckCode winCode;
    public User user;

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

    public LuckCode getWinCode() {
        return winCode;
    }

    public void setWinCode(LuckCode winCode) {
        this.winCode = winCode;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "LuckVictor{" +
                "joinTime='" + joinTime + '\'' +
                ", joindesc='" + joindesc + '\'' +
                ", winCode=" + winCode +
                ", user=" + user +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.joinTime);
        dest.writeString(this.joindesc);
        // Each nested object is written with its class name, so either may be null and reads back
        // as null; LuckCode's own fields follow in its own order.
        dest.writeParcelable(this.winCode, flags);
        dest.writeParcelable(this.user, flags);
    }

    public LuckVictor() {
    }

    protected LuckVictor(Parcel in) {
        this.joinTime = in.readString();
        this.joindesc = in.readString();
        // Each readParcelable gets the class loader of the type expected at that position, so
        // these two lines must stay in the order of the two writeParcelable calls.
        this.winCode = in.readParcelable(LuckCode.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<LuckVictor> CREATOR = new Parcelable.Creator<LuckVictor>() {
        @Override
        public LuckVictor createFromParcel(Parcel source) {
            return new LuckVictor(source);
        }

        @Override
        public LuckVictor[] newArray(int size) {
            return new LuckVictor[size];
        }
    };
}
