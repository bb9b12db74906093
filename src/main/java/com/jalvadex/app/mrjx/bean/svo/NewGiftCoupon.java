/*
 * Holds one entry of a list whose kind is chosen by an int type: 3 carries goods, 2 carries a list
 * of NewGiftQuan, and 1 carries neither. create picks the type from whichever input is present,
 * and isBanner and isQuans test a type value. The whole object, including the nested goods and
 * quans, crosses Parcel boundaries through writeToParcel and CREATOR.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewGiftCoupon implements Parcelable {

    public int type;
    public Goods goods;
    public List<NewGiftQuan> quans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public List<NewGiftQuan> getQuans() {
        return quans;
    }

    public void setQuans(List<NewGiftQuan> quans) {
        this.quans = quans;
    }

    @Override
    public String toString() {
        return "NewGiftCoupon{" +
                "type=" + type +
                ", goods=" + goods +
                ", quans=" + quans +
                '}';
    }

    public NewGiftCoupon() {}

    /**
     * Goods take precedence over quans. For example, goods present with three quans gives type 3
     * with quans left null, and goods null with an empty list gives type 1. Only the field that
     * matches the chosen type is set.
     */
    public static NewGiftCoupon create(List<NewGiftQuan> quans, Goods goods) {
        NewGiftCoupon newGiftCoupon = new NewGiftCoupon();
        if (goods != null) {
            newGiftCoupon.type = 3;
            newGiftCoupon.goods = goods;
        } else if (quans != null && quans.size() > 0) {
            newGiftCoupon.type = 2;
            newGiftCoupon.quans = quans;
        } else {
            newGiftCoupon.type = 1;
        }
        return newGiftCoupon;
    }

    /**
     * Reads type, goods and quans in the order writeToParcel wrote them. goods uses Goods' class
     * loader to rebuild the nested parcelable, and quans is rebuilt through NewGiftQuan.CREATOR.
     */
    protected NewGiftCoupon(Parcel in) {
        type = in.readInt();
        goods = in.readParcelable(Goods.class.getClassLoader());
        quans = in.createTypedArrayList(NewGiftQuan.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(goods, flags);
        // writeTypedList writes the list without class names, which is why the reader needs
        // NewGiftQuan.CREATOR and cannot discover the type itself.
        dest.writeTypedList(quans);
    }

    /**
     * Type 1 is the value create assigns when it has neither goods nor a non-empty quan list.
     */
    public static boolean isBanner(int type) {
        return type == 1;
    }

    public static boolean isQuans(int type) {
        return type == 2;
    }

    public static final Creator<NewGiftCoupon> CREATOR = new Creator<NewGiftCoupon>() {
        @Override
        public NewGiftCoupon createFromParcel(Parcel in) {
            return new NewGiftCoupon(in);
        }

        @Override
        public NewGiftCoupon[] newArray(int size) {
            return new NewGiftCoupon[size];
        }
    };
}
