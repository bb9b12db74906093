/*
 * An order entry holding ids, a status code, a point value, date and order strings, a BuyInfo, a
 * Goods, and a flag for whether a like succeeded. The entry is parcelable. Each status helper
 * compares status with one fixed code. canShareLike combines one of those checks with the like
 * fields. writeToParcel and the protected Parcel constructor must keep the same field order and
 * encodings. CREATOR rebuilds instances through that constructor.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.svo.Goods;

public class OrderGoods implements Parcelable {
    public Long oid;
    public Long likeRecordId;
    public String statusName;
    /**
     * A Boolean with three states; isLikeSuc() treats null as false, but the Parcel keeps null
     * distinct.
     */
    public Boolean isLikeSuc;
    public double point;
    public String jdOrderId;
    public String createDate;
    public int status;
    public BuyInfo buyInfo;
    public Goods sku;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getLikeRecordId() {
        return likeRecordId;
    }

    public void setLikeRecordId(Long likeRecordId) {
        this.likeRecordId = likeRecordId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * The null guard makes a missing value read as false instead of throwing on unboxing.
     */
    public boolean isLikeSuc() {
        return isLikeSuc != null ? isLikeSuc.booleanValue() : false;
    }

    public void setLikeSuc(Boolean likeSuc) {
        isLikeSuc = likeSuc;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    /**
     * True only when status is 4. The helpers below test 10, 1 and 2 in the same way. A status
     * matching none of these codes makes all four helpers false.
     */
    public boolean isReturnCash() {
        return status == 4;
    }

    public boolean isOrderCancel() {
        return status == 10;
    }

    public boolean isWaitToPay() {
        return status == 1;
    }

    public boolean isPaid() {
        return status == 2;
    }

    /**
     * Requires that the like has not already succeeded (null counts as not succeeded), that status
     * is not 10, and that likeRecordId is positive. Example: isLikeSuc null, status 2 and
     * likeRecordId 15 give true. The same order with likeRecordId 0 or null gives false, and so
     * does status 10.
     */
    public boolean canShareLike() {
        return !isLikeSuc() && !isOrderCancel() && likeRecordId != null && likeRecordId > 0;
    }

    @Override
    public String toString() {
        return "OrderGoods{" +
                "oid=" + oid +
                ", likeRecordId=" + likeRecordId +
                ", statusName='" + statusName + '\'' +
                ", isLikeSuc=" + isLikeSuc +
                ", point=" + point +
                ", jdOrderId='" + jdOrderId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", status=" + status +
                ", buyInfo=" + buyInfo +
                ", sku=" + sku +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // oid and likeRecordId each get a flag byte, 0 for null or 1 for present, before the long;
        // the constructor reads the flag first.
        if (this.oid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.oid);
        }
        if (this.likeRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.likeRecordId);
        }
        dest.writeString(this.statusName);
        // Stores the three states in one byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte(this.isLikeSuc == null ? (byte) 0 : this.isLikeSuc ? (byte) 1 : (byte) 2);
        dest.writeDouble(this.point);
        dest.writeString(this.jdOrderId);
        dest.writeString(this.createDate);
        dest.writeInt(this.status);
        dest.writeParcelable(this.buyInfo, flags);
        dest.writeParcelable(this.sku, flags);
    }

    public OrderGoods() {
    }

    protected OrderGoods(Parcel in) {
        if (in.readByte() == 0) {
            this.oid = null;
        } else {
            this.oid = in.readLong();
        }
        if (in.readByte() == 0) {
            this.likeRecordId = null;
        } else {
            this.likeRecordId = in.readLong();
        }
        this.statusName = in.readString();
        byte tmpIsLikeSuc = in.readByte();
        // Decodes that byte: 0 gives null, 1 gives true, and any other byte, including the 2
        // written for false, gives false.
        this.isLikeSuc = tmpIsLikeSuc == 0 ? null : tmpIsLikeSuc == 1;
        this.point = in.readDouble();
        this.jdOrderId = in.readString();
        this.createDate = in.readString();
        this.status = in.readInt();
        // The nested objects are read with their own class loaders, in the same order they were
        // written.
        this.buyInfo = in.readParcelable(BuyInfo.class.getClassLoader());
        this.sku = in.readParcelable(Goods.class.getClassLoader());
    }

    public static final Creator<OrderGoods> CREATOR = new Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };
}
