/*
 * LotteryJoinUser pairs one user with that user's LotteryStat. LotteryActive uses it as the
 * element type of its joinUser and ranking lists and rebuilds those lists through this CREATOR.
 * Parcelling writes the stat and then the user as nested Parcelables, and the constructor reads
 * them back in that order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;

public class LotteryJoinUser implements Parcelable {

    public LotteryStat stat;
    public User user;

    public LotteryStat getStat() {
        return stat;
    }

    public void setStat(LotteryStat stat) {
        this.stat = stat;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "LotteryJoinUser{" +
                "stat=" + stat +
                ", user=" + user +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stat is written before the user, and the constructor reads them in the same order.
        // Swapping one side would hand each field the other's data.
        dest.writeParcelable(this.stat, flags);
        dest.writeParcelable(this.user, flags);
    }

    public LotteryJoinUser() {
    }

    protected LotteryJoinUser(Parcel in) {
        this.stat = in.readParcelable(LotteryStat.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<LotteryJoinUser> CREATOR = new Creator<LotteryJoinUser>() {
        @Override
        public LotteryJoinUser createFromParcel(Parcel source) {
            return new LotteryJoinUser(source);
        }

        @Override
        public LotteryJoinUser[] newArray(int size) {
            return new LotteryJoinUser[size];
        }
    };
}
