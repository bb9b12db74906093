/*
 * Describes a hint with an int action, a long time, an int type and a description, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must agree on the sequence int, long, int,
 * string, because a Parcel carries no field names. CREATOR is the hook Android uses to call that
 * constructor.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemHint implements Parcelable {

    public int action;
    public long time;
    public int type;
    public String description;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "SystemHint{" +
                "action=" + action +
                ", time=" + time +
                ", type=" + type +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping any two writes here without the same swap in the Parcel constructor shifts
        // every later read. For example, reading time as an int would take only part of the long
        // and misalign type and description.
        dest.writeInt(this.action);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.description);
    }

    public SystemHint() {
    }

    protected SystemHint(Parcel in) {
        this.action = in.readInt();
        this.time = in.readLong();
        this.type = in.readInt();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<SystemHint> CREATOR = new Parcelable.Creator<SystemHint>() {
        @Override
        public SystemHint createFromParcel(Parcel source) {
            return new SystemHint(source);
        }

        @Override
        public SystemHint[] newArray(int size) {
            return new SystemHint[size];
        }
    };
}
