/*
 * Holds a quan with an id and a value, and derives a discount range from that value. Both
 * constructors call discountInfo, so discountStart and discountEnd are always set once an object
 * exists. Only id and value go into the Parcel; the range is worked out again when the object is
 * read back, so the table in discountInfo is the single place where the ranges are defined.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class NewGiftQuan implements Parcelable {

    private int id;
    private int value;
    /**
     * Set only by discountInfo. Boxed, but both are always filled once a constructor finishes.
     */
    public Integer discountStart;
    public Integer discountEnd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "NewGiftQuan{" +
                "id=" + id +
                ", value=" + value +
                '}';
    }

    /**
     * Leaves id at its default of 0; setId can change it afterwards.
     */
    public NewGiftQuan(int value) {
        this.value = value;
        discountInfo(value);
    }

    /**
     * Maps each listed value to an inclusive-looking start and end pair. For example, value 50
     * gives 30 to 79 and value 500 gives 300 to 800.
     */
    private void discountInfo(int value) {
        switch (value) {
            case 10:
                discountStart = 5;
                discountEnd = 14;
                break;
            case 20:
                discountStart = 15;
                discountEnd = 29;
                break;
            case 50:
                discountStart = 30;
                discountEnd = 79;
                break;
            case 100:
                discountStart = 80;
                discountEnd = 149;
                break;
            case 200:
                discountStart = 150;
                discountEnd = 299;
                break;
            case 500:
                discountStart = 300;
                discountEnd = 800;
                break;
            // Any value not listed, such as 30 or 0, falls back to the same 5 to 14 range used for
            // 10.
            default:
                discountStart = 5;
                discountEnd = 14;
                break;
        }
    }

    /**
     * Recomputes the range from the value read in, because writeToParcel never stores the range.
     */
    protected NewGiftQuan(Parcel in) {
        id = in.readInt();
        value = in.readInt();
        discountInfo(value);
    }

    public static final Creator<NewGiftQuan> CREATOR = new Creator<NewGiftQuan>() {
        @Override
        public NewGiftQuan createFromParcel(Parcel in) {
            return new NewGiftQuan(in);
        }

        @Override
        public NewGiftQuan[] newArray(int size) {
            return new NewGiftQuan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id before value, matching the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(value);
    }
}
