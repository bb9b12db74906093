/*
 * Holds a flash-sale offer's original price, sale price and start and end time strings. It can
 * cross Android process or component boundaries through Parcel, and it can become a Gson
 * JsonObject through jsonSerialize. The four public fields are written and read in the same order
 * on both Parcel paths.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class SeckillInfo implements Parcelable{

    // 秒杀原价
    public float seckillOriPrice;
    // 秒杀现价
    public float seckillPrice;

    //秒杀开始时间
    public String seckillStartTime;
    //秒杀结束时间
    public String seckillEndTime;

    /**
     * Widens the stored float to double, so callers see a double but the precision is still that
     * of a float.
     */
    public double getSeckillOriPrice() {
        return seckillOriPrice;
    }

    public void setSeckillOriPrice(float seckillOriPrice) {
        this.seckillOriPrice = seckillOriPrice;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(float seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getSeckillStartTime() {
        return seckillStartTime;
    }

    public void setSeckillStartTime(String seckillStartTime) {
        this.seckillStartTime = seckillStartTime;
    }

    public String getSeckillEndTime() {
        return seckillEndTime;
    }

    public void setSeckillEndTime(String seckillEndTime) {
        this.seckillEndTime = seckillEndTime;
    }

    @Override
    public String toString() {
        return "SeckillInfo{" +
                "seckillOriPrice=" + seckillOriPrice +
                ", seckillPrice=" + seckillPrice +
                ", seckillStartTime='" + seckillStartTime + '\'' +
                ", seckillEndTime='" + seckillEndTime + '\'' +
                '}';
    }

    /**
     * Builds one flat Gson object whose keys match the field names, so the output keys change if a
     * field is renamed only when this method is also edited. A null time string is added as a JSON
     * null rather than being left out.
     */
    public JsonObject jsonSerialize() {
        JsonObject parent = new JsonObject();
        parent.addProperty("seckillOriPrice", seckillOriPrice);
        parent.addProperty("seckillPrice", seckillPrice);
        parent.addProperty("seckillStartTime", seckillStartTime);
        parent.addProperty("seckillEndTime", seckillEndTime);
        return parent;
    }

    public SeckillInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two floats, then two strings. Changing one
     * side without the other shifts every later value.
     */
    protected SeckillInfo(Parcel in) {
        seckillOriPrice = in.readFloat();
        seckillPrice = in.readFloat();
        seckillStartTime = in.readString();
        seckillEndTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<SeckillInfo> CREATOR = new Creator<SeckillInfo>() {
        @Override
        public SeckillInfo createFromParcel(Parcel in) {
            return new SeckillInfo(in);
        }

        @Override
        public SeckillInfo[] newArray(int size) {
            return new SeckillInfo[size];
        }
    };

    /**
     * Zero means the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(seckillOriPrice);
        dest.writeFloat(seckillPrice);
        dest.writeString(seckillStartTime);
        dest.writeString(seckillEndTime);
    }
}
