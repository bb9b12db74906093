/*
 * Holds a price, a count and two time strings, and can turn them into a Gson JsonObject or move
 * them through an Android Parcel. The JSON property names match the field names. Both read and
 * write use the parcel order price, count, start time, end time.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PingouInfo implements Parcelable {
    public float pingouPrice;
    public int pingouTmCount;
    public String pingouStartTime;
    public String pingouEndTime;

    public float getPingouPrice() {
        return pingouPrice;
    }

    public void setPingouPrice(float pingouPrice) {
        this.pingouPrice = pingouPrice;
    }

    public int getPingouTmCount() {
        return pingouTmCount;
    }

    public void setPingouTmCount(int pingouTmCount) {
        this.pingouTmCount = pingouTmCount;
    }

    public String getPingouStartTime() {
        return pingouStartTime;
    }

    public void setPingouStartTime(String pingouStartTime) {
        this.pingouStartTime = pingouStartTime;
    }

    public String getPingouEndTime() {
        return pingouEndTime;
    }

    public void setPingouEndTime(String pingouEndTime) {
        this.pingouEndTime = pingouEndTime;
    }

    @Override
    public String toString() {
        return "PingouInfo{" +
                "pingouPrice=" + pingouPrice +
                ", pingouTmCount=" + pingouTmCount +
                ", pingouStartTime='" + pingouStartTime + '\'' +
                ", pingouEndTime='" + pingouEndTime + '\'' +
                '}';
    }

    /**
     * Builds a new JsonObject on every call with the four fields as properties; Gson stores a null
     * time string as JSON null.
     */
    public JsonElement jsonSerialize() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pingouPrice", pingouPrice);
        jsonObject.addProperty("pingouTmCount", pingouTmCount);
        jsonObject.addProperty("pingouStartTime", pingouStartTime);
        jsonObject.addProperty("pingouEndTime", pingouEndTime);
        return jsonObject;
    }

    /**
     * Reads a float, an int, then two strings. This must stay in step with writeToParcel, because
     * a Parcel carries no field names.
     */
    protected PingouInfo(Parcel in) {
        pingouPrice = in.readFloat();
        pingouTmCount = in.readInt();
        pingouStartTime = in.readString();
        pingouEndTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(pingouPrice);
        dest.writeInt(pingouTmCount);
        dest.writeString(pingouStartTime);
        dest.writeString(pingouEndTime);
    }

    public static final Creator<PingouInfo> CREATOR = new Creator<PingouInfo>() {
        @Override
        public PingouInfo createFromParcel(Parcel in) {
            return new PingouInfo(in);
        }

        @Override
        public PingouInfo[] newArray(int size) {
            return new PingouInfo[size];
        }
    };

    /**
     * Leaves the price at 0f, the count at 0 and both time strings null.
     */
    public PingouInfo() {
    }
}
