/*
 * Holds a money value, a nullable user id and a nested User, and moves them through an Android
 * Parcel. The id is written behind a presence byte so that null is kept, and the User is written
 * as a nested parcelable.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class SafeUser implements Parcelable {
    /**
     * 账户预估返利
     */
    public double saveMoney;
    /**
     * 用户ID
     */
    public Long userId;

    /**
     * 用户信息
     */
    public User user;

    public double getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(double saveMoney) {
        this.saveMoney = saveMoney;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "SafeUser{" +
                "saveMoney=" + saveMoney +
                ", userId=" + userId +
                ", user=" + user +
                '}';
    }

    /**
     * Reads the double, then a marker byte, where 0 means the id is null and no long follows, then
     * the nested User using User's class loader. This order matches writeToParcel.
     */
    protected SafeUser(Parcel in) {
        saveMoney = in.readDouble();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 0 for a null id, or 1 followed by the long, so the reader knows whether to consume a
     * long before the nested User.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(saveMoney);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeParcelable(user, flags);
    }

    public static final Creator<SafeUser> CREATOR = new Creator<SafeUser>() {
        @Override
        public SafeUser createFromParcel(Parcel in) {
            return new SafeUser(in);
        }

        @Override
        public SafeUser[] newArray(int size) {
            return new SafeUser[size];
        }
    };

    /**
     * Leaves saveMoney at 0 and both userId and user null.
     */
    public SafeUser() {
    }
}
