/*
 * Wraps one order with an int type and a list position, and passes them between components as a
 * Parcelable; the order object is nested via writeParcelable, so it may be null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;

public class MimeOrder implements Parcelable {
    public OrderInfo order;
    public int type;
    public int position;

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "MimeOrder{" +
                "order=" + order +
                ", type=" + type +
                ", position=" + position +
                '}';
    }

    public MimeOrder() {
    }

    /**
     * Reads order, type and position in the same order writeToParcel writes them; a mismatch would
     * swap type and position.
     */
    protected MimeOrder(Parcel in) {
        order = in.readParcelable(OrderInfo.class.getClassLoader());
        type = in.readInt();
        position = in.readInt();
    }

    public static final Creator<MimeOrder> CREATOR = new Creator<MimeOrder>() {
        @Override
        public MimeOrder createFromParcel(Parcel in) {
            return new MimeOrder(in);
        }

        @Override
        public MimeOrder[] newArray(int size) {
            return new MimeOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(order, flags);
        dest.writeInt(type);
        dest.writeInt(position);
    }
}
