/*
 * Holds an order-type code, a flag and an optional OrderInfo, and passes them between Android
 * components as a Parcelable whose writeToParcel and Parcel constructor use the same field order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;

public class LastPointChange implements Parcelable {
    private int orderType; // 1 淘宝 2京东
    private boolean hasOrder; // 是否有积分
    private OrderInfo order; // 惊喜的订单信息

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "LastPointChange{" +
                "orderType=" + orderType +
                ", hasOrder=" + hasOrder +
                ", order=" + order +
                '}';
    }

    public LastPointChange() {
    }

    protected LastPointChange(Parcel in) {
        orderType = in.readInt();
        // The boolean travels as a byte, and any non-zero byte reads back as true, matching the 1
        // or 0 that writeToParcel writes.
        hasOrder = in.readByte() != 0;
        // readParcelable returns null when writeParcelable was given null, so a missing order
        // survives the trip; the OrderInfo class loader lets it resolve that app class.
        order = in.readParcelable(OrderInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeInt(orderType);
        dest.writeByte((byte)(hasOrder ? 1 : 0));
        // The incoming flags are passed on to the nested OrderInfo.
        dest.writeParcelable(order, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LastPointChange> CREATOR = new Creator<LastPointChange>() {
        @Override
        public LastPointChange createFromParcel(Parcel in) {
            return new LastPointChange(in);
        }

        @Override
        public LastPointChange[] newArray(int size) {
            return new LastPointChange[size];
        }
    };
}
