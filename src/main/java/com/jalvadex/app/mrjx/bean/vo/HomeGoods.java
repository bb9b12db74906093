/*
 * Wraps one home-feed entry as an int type plus a Goods and a Banner reference, either of which
 * may be left null. The nested objects are parcelled with writeParcelable and read back with their
 * own class loaders, in the order type, good, banner.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;

public class HomeGoods implements Parcelable {

    public int type;
    public Goods good;
    public Banner banner;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Goods getGood() {
        return good;
    }

    public void setGood(Goods good) {
        this.good = good;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    @Override
    public String toString() {
        return "HomeGoods{" +
                "type=" + type +
                ", good=" + good +
                ", banner=" + banner +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable stores the object's class name before its data and writes a null marker
        // for a null reference, so an entry holding only one of good or banner still round-trips;
        // flags are passed on to the nested writes.
        dest.writeParcelable(this.good, flags);
        dest.writeParcelable(this.banner, flags);
    }

    public HomeGoods() {
    }

    /**
     * Sets all three fields at once with no checks, so a null good or banner is accepted as is.
     */
    public HomeGoods(int type, Goods good, Banner banner) {
        this.type = type;
        this.good = good;
        this.banner = banner;
    }

    protected HomeGoods(Parcel in) {
        this.type = in.readInt();
        // The class loader lets the Parcel find the nested CREATOR from the stored class name;
        // readParcelable gives null where a null was written.
        this.good = in.readParcelable(Goods.class.getClassLoader());
        this.banner = in.readParcelable(Banner.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeGoods> CREATOR = new Parcelable.Creator<HomeGoods>() {
        @Override
        public HomeGoods createFromParcel(Parcel source) {
            return new HomeGoods(source);
        }

        @Override
        public HomeGoods[] newArray(int size) {
            return new HomeGoods[size];
        }
    };
}
