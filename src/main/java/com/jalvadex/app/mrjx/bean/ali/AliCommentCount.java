/*
 * Parcelable set of eleven int counters, with a getter and setter for each and a toString listing
 * them all. Nothing is computed from the counters: total is not derived from the others, so each
 * value is only what was set or read from a parcel. writeToParcel and the Parcel constructor move
 * the counters as eleven ints in one shared order, and CREATOR wraps that constructor.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

public class AliCommentCount implements Parcelable {
    /**
     * Counters never set stay 0, the int default, since the no-arg constructor assigns nothing.
     */
    public int normal;
    public int totalFull;
    public int total;
    public int bad;
    public int tryReport;
    public int goodFull;
    public int additional;
    public int pic;
    public int good;
    public int hascontent;
    public int correspond;

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getTotalFull() {
        return totalFull;
    }

    public void setTotalFull(int totalFull) {
        this.totalFull = totalFull;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getBad() {
        return bad;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public int getTryReport() {
        return tryReport;
    }

    public void setTryReport(int tryReport) {
        this.tryReport = tryReport;
    }

    public int getGoodFull() {
        return goodFull;
    }

    public void setGoodFull(int goodFull) {
        this.goodFull = goodFull;
    }

    public int getAdditional() {
        return additional;
    }

    public void setAdditional(int additional) {
        this.additional = additional;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getHascontent() {
        return hascontent;
    }

    public void setHascontent(int hascontent) {
        this.hascontent = hascontent;
    }

    public int getCorrespond() {
        return correspond;
    }

    public void setCorrespond(int correspond) {
        this.correspond = correspond;
    }

    @Override
    public String toString() {
        return "AliCommentCount{" +
                "normal=" + normal +
                ", totalFull=" + totalFull +
                ", total=" + total +
                ", bad=" + bad +
                ", tryReport=" + tryReport +
                ", goodFull=" + goodFull +
                ", additional=" + additional +
                ", pic=" + pic +
                ", good=" + good +
                ", hascontent=" + hascontent +
                ", correspond=" + correspond +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds eleven bare ints with no names, so the order here and in the Parcel
        // constructor must match exactly. Example: if total were written before totalFull here but
        // read in the listed order, a totalFull of 120 and a total of 100 would come back as 100
        // and 120.
        dest.writeInt(this.normal);
        dest.writeInt(this.totalFull);
        dest.writeInt(this.total);
        dest.writeInt(this.bad);
        dest.writeInt(this.tryReport);
        dest.writeInt(this.goodFull);
        dest.writeInt(this.additional);
        dest.writeInt(this.pic);
        dest.writeInt(this.good);
        dest.writeInt(this.hascontent);
        dest.writeInt(this.correspond);
    }

    public AliCommentCount() {
    }

    /**
     * Reads the eleven ints in the order writeToParcel wrote them. A new counter must go at the
     * same position in both methods.
     */
    protected AliCommentCount(Parcel in) {
        this.normal = in.readInt();
        this.totalFull = in.readInt();
        this.total = in.readInt();
        this.bad = in.readInt();
        this.tryReport = in.readInt();
        this.goodFull = in.readInt();
        this.additional = in.readInt();
        this.pic = in.readInt();
        this.good = in.readInt();
        this.hascontent = in.readInt();
        this.correspond = in.readInt();
    }

    public static final Parcelable.Creator<AliCommentCount> CREATOR = new Parcelable.Creator<AliCommentCount>() {
        @Override
        public AliCommentCount createFromParcel(Parcel source) {
            return new AliCommentCount(source);
        }

        @Override
        public AliCommentCount[] newArray(int size) {
            return new AliCommentCount[size];
        }
    };
}
