/*
 * Carries one entry with an expected fee, a remaining daily count, a rights id, a send URL and a
 * signature, and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five fields in one fixed order, and CREATOR calls that constructor.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only plain fields with no derived values. available_fee is kept as text and
 * item_today_num_left as a double, exactly as they were set.
 */
public class TBLJ implements Parcelable {

    /**
     * 预计获得利金金额
     */
    public String available_fee;
    /**
     * 该商品今日剩余数量
     */
    public double item_today_num_left;
    /**
     * 权益id
     */
    public String rights_id;
    /**
     * 发放利金url
     */
    public String send_url;
    /**
     * 签名，集体验签作用
     */
    public String vegas_code;

    public String getAvailable_fee() {
        return available_fee;
    }

    public void setAvailable_fee(String available_fee) {
        this.available_fee = available_fee;
    }

    public double getItem_today_num_left() {
        return item_today_num_left;
    }

    public void setItem_today_num_left(double item_today_num_left) {
        this.item_today_num_left = item_today_num_left;
    }

    public String getRights_id() {
        return rights_id;
    }

    public void setRights_id(String rights_id) {
        this.rights_id = rights_id;
    }

    public String getSend_url() {
        return send_url;
    }

    public void setSend_url(String send_url) {
        this.send_url = send_url;
    }

    public String getVegas_code() {
        return vegas_code;
    }

    public void setVegas_code(String vegas_code) {
        this.vegas_code = vegas_code;
    }

    @Override
    public String toString() {
        return "TBLJ{" +
                "available_fee='" + available_fee + '\'' +
                ", item_today_num_left=" + item_today_num_left +
                ", rights_id='" + rights_id + '\'' +
                ", send_url='" + send_url + '\'' +
                ", vegas_code='" + vegas_code + '\'' +
                '}';
    }

    public TBLJ() {
    }

    /**
     * Reads the five fields in the order writeToParcel writes them. No field carries a null flag,
     * so a null string survives through readString, but the double always comes back as a number,
     * 0 if it was never set.
     */
    protected TBLJ(Parcel in) {
        available_fee = in.readString();
        item_today_num_left = in.readDouble();
        rights_id = in.readString();
        send_url = in.readString();
        vegas_code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout and must stay aligned with the constructor
     * above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(available_fee);
        dest.writeDouble(item_today_num_left);
        dest.writeString(rights_id);
        dest.writeString(send_url);
        dest.writeString(vegas_code);
    }

    /**
     * Used by Android to rebuild TBLJ objects and arrays from a parcel.
     */
    public static final Creator<TBLJ> CREATOR = new Creator<TBLJ>() {
        @Override
        public TBLJ createFromParcel(Parcel in) {
            return new TBLJ(in);
        }

        @Override
        public TBLJ[] newArray(int size) {
            return new TBLJ[size];
        }
    };
}
