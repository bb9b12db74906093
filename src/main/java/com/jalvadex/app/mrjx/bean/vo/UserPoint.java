/*
 * Represents a point record with a date, several display names, integer type and status codes, a
 * float point amount and up to four nested objects: a Goods, a PDDGoodsInfo, a TBGoods and a User.
 * writeToParcel writes the plain fields, then the four nested objects with writeParcelable, then
 * point and status. The protected Parcel constructor, reached through CREATOR, reads the same
 * sequence, passing a class loader for each nested type. Any nested object may be null, and
 * nothing here chooses among them by ecType or type.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;

public class UserPoint implements Parcelable {

    public String date;
    public String incomeTypeName;
    /**
     * incomeType, type, ecType and status are raw ints, some paired with a name string such as
     * incomeTypeName or statusName. Each int and its name are set separately, so they can
     * disagree.
     */
    public int incomeType;
    public String typeName;
    public String statusName;
    public String comment;
    public int type;
    public int ecType;
    public Goods sku;
    public PDDGoodsInfo goods;
    public TBGoods itemPlain;
    public User user;
    /**
     * point is a float, so a value like 0.1 is stored only approximately; toString prints it
     * through Float.toString, which shows 0.1.
     */
    public float point;
    public int status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIncomeTypeName() {
        return incomeTypeName;
    }

    public void setIncomeTypeName(String incomeTypeName) {
        this.incomeTypeName = incomeTypeName;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEcType() {
        return ecType;
    }

    public void setEcType(int ecType) {
        this.ecType = ecType;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public TBGoods getItemPlain() {
        return itemPlain;
    }

    public void setItemPlain(TBGoods itemPlain) {
        this.itemPlain = itemPlain;
    }

    public PDDGoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(PDDGoodsInfo goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "UserPoint{" +
                "date='" + date + '\'' +
                ", incomeTypeName='" + incomeTypeName + '\'' +
                ", incomeType=" + incomeType +
                ", typeName='" + typeName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", comment='" + comment + '\'' +
                ", type=" + type +
                ", ecType=" + ecType +
                ", sku=" + sku +
                ", goods=" + goods +
                ", itemPlain=" + itemPlain +
                ", user=" + user +
                ", point=" + point +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.incomeTypeName);
        dest.writeInt(this.incomeType);
        dest.writeString(this.typeName);
        dest.writeString(this.statusName);
        dest.writeString(this.comment);
        dest.writeInt(this.type);
        dest.writeInt(this.ecType);
        // writeParcelable writes the object's class name followed by its fields, or a null marker
        // when the reference is null. Each nested object can therefore be absent without breaking
        // the layout of the fields after it.
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.itemPlain, flags);
        dest.writeParcelable(this.user, flags);
        // point and status follow the nested objects, so their reads in the constructor depend on
        // each nested object consuming exactly what its own writeToParcel wrote.
        dest.writeFloat(this.point);
        dest.writeInt(this.status);
    }

    public UserPoint() {
    }

    protected UserPoint(Parcel in) {
        this.date = in.readString();
        this.incomeTypeName = in.readString();
        this.incomeType = in.readInt();
        this.typeName = in.readString();
        this.statusName = in.readString();
        this.comment = in.readString();
        this.type = in.readInt();
        this.ecType = in.readInt();
        // Each read passes the class loader of the expected type so readParcelable can load the
        // stored class name and find its CREATOR; a null marker yields null.
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.goods = in.readParcelable(PDDGoodsInfo.class.getClassLoader());
        this.itemPlain = in.readParcelable(TBGoods.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.point = in.readFloat();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<UserPoint> CREATOR = new Parcelable.Creator<UserPoint>() {
        @Override
        public UserPoint createFromParcel(Parcel source) {
            return new UserPoint(source);
        }

        @Override
        public UserPoint[] newArray(int size) {
            // Parcel calls this when reading an array of UserPoint; the slots start as null.
            return new UserPoint[size];
        }
    };
}
