package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop of a PDD goods.
 */
public class PDDMallInfo implements Parcelable {

    public Long mallId;
    public String name;

    public PDDMallInfo() {
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JsonElement jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("mallId", mallId);
        json.addProperty("name", name);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mallId);
        dest.writeString(this.name);
    }

    protected PDDMallInfo(Parcel in) {
        this.mallId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PDDMallInfo> CREATOR = new Parcelable.Creator<PDDMallInfo>() {
        @Override
        public PDDMallInfo createFromParcel(Parcel source) {
            return new PDDMallInfo(source);
        }

        @Override
        public PDDMallInfo[] newArray(int size) {
            return new PDDMallInfo[size];
        }
    };
}
