package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;

import java.util.List;

/**
 * A free-order activity of the user: its goods, the friends who helped, whether it failed, was
 * granted or is done, its order and the seconds left.
 */
public class FreeInfo implements Parcelable {

    public Long freeId;
    public Goods sku;
    public List<User> users;
    public boolean isFail;
    public boolean isFree;
    public boolean isDone;
    public Long orderId;
    public Long remainSec;

    public FreeInfo() {
    }

    public Long getFreeId() {
        return freeId;
    }

    public void setFreeId(Long freeId) {
        this.freeId = freeId;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getRemainSec() {
        return remainSec;
    }

    public void setRemainSec(Long remainSec) {
        this.remainSec = remainSec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.freeId);
        dest.writeParcelable(this.sku, flags);
        dest.writeTypedList(this.users);
        dest.writeByte(this.isFail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDone ? (byte) 1 : (byte) 0);
        dest.writeValue(this.orderId);
        dest.writeValue(this.remainSec);
    }

    protected FreeInfo(Parcel in) {
        this.freeId = (Long) in.readValue(Long.class.getClassLoader());
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.users = in.createTypedArrayList(User.CREATOR);
        this.isFail = in.readByte() != 0;
        this.isFree = in.readByte() != 0;
        this.isDone = in.readByte() != 0;
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.remainSec = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<FreeInfo> CREATOR = new Parcelable.Creator<FreeInfo>() {
        @Override
        public FreeInfo createFromParcel(Parcel source) {
            return new FreeInfo(source);
        }

        @Override
        public FreeInfo[] newArray(int size) {
            return new FreeInfo[size];
        }
    };
}
