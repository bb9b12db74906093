/*
 * A category record with an id, a master id and a title, copied across Parcels. writeToParcel and
 * the Parcel constructor use the same order, masterId, id, title, and must be changed together.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class TBCategorys implements Parcelable {
    /**
     * A plain int with no null state. An unset value is 0, and that 0 survives the Parcel round
     * trip.
     */
    public int masterId;
    public int id;
    public String title;

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TBCategorys{" +
                "masterId=" + masterId +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    public TBCategorys() {
    }

    /**
     * Reads two ints, then one string. Swapping the two int reads would silently exchange masterId
     * and id, since both have the same type.
     */
    protected TBCategorys(Parcel in) {
        masterId = in.readInt();
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(masterId);
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TBCategorys> CREATOR = new Creator<TBCategorys>() {
        @Override
        public TBCategorys createFromParcel(Parcel in) {
            return new TBCategorys(in);
        }

        @Override
        public TBCategorys[] newArray(int size) {
            return new TBCategorys[size];
        }
    };
}
