/*
 * Wraps either a menu or a goods item and assigns an int type: 3 for a menu whose isMenu2() is
 * true, 2 for any other menu, 1 for goods that CouponsUtils marks as shown or as a seckill item,
 * and 0 otherwise. create stores the type, and itemType derives the same value again from the
 * fields. The object predicates check the stored type against the menu, while the int overloads
 * test only the number. type, goods and menu cross Parcel boundaries in a fixed order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.util.good.CouponsUtils;

import java.util.List;

public class NewGiftNewly implements Parcelable {

    public int type;
    public Goods goods;
    public ListMenu menu;

    public List<Goods> menuSkus;

    public NewGiftNewly() {}

    /**
     * A menu takes precedence over goods, so when both are passed, goods are not stored. When both
     * are null the result has type 0 and no fields set.
     */
    public static NewGiftNewly create(Goods goods, ListMenu menu) {
        NewGiftNewly newly = new NewGiftNewly();
        if (menu != null) {
            if (menu.isMenu2()) {
                newly.type = 3;
            } else {
                newly.type = 2;
            }
            newly.menu = menu;
        } else if (goods != null) {
            // Either CouponsUtils check is enough for type 1. Goods that pass neither still get
            // stored, but with type 0.
            if (CouponsUtils.isShow(goods) || CouponsUtils.isShowSeckill(goods)) {
                newly.type = 1;
            } else newly.type = 0;
            newly.goods = goods;
        }
        return newly;
    }

    /**
     * Works from the menu and goods fields and ignores the stored type. A null newly, an object
     * with neither field, and goods that pass neither CouponsUtils check all return 0, so these
     * cases cannot be told apart by the result.
     */
    public static int itemType(NewGiftNewly newly) {
        if (newly != null) {
            if (newly.menu != null) {
                if (newly.menu.isMenu2()) {
                    return 3;
                }
                return 2;
            } else if (newly.goods != null) {
                if (CouponsUtils.isShow(newly.goods) || CouponsUtils.isShowSeckill(newly.goods)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public static boolean isCouponSku(int type) {
        return type == 1;
    }

    /**
     * True only when the stored type and the menu's isMenu2() agree. An object whose type was
     * changed through setType after create fails this check.
     */
    public static boolean isMenu(NewGiftNewly newly) {
        return newly != null
                && newly.type == 2
                && newly.menu != null
                && !newly.menu.isMenu2();
    }

    public static boolean isMenu2(NewGiftNewly newly) {
        return newly != null
                && newly.type == 3
                && newly.menu != null &&
                newly.menu.isMenu2();
    }

    /**
     * Tests only the number and looks at no object, for callers that already hold a type, such as
     * one from itemType.
     */
    public static boolean isMenu(int type) {
        return type == 2;
    }

    public static boolean isMenu2(int type) {
        return type == 3;
    }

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

    public ListMenu getMenu() {
        return menu;
    }

    public void setMenu(ListMenu menu) {
        this.menu = menu;
    }

    @Override
    public String toString() {
        return "NewGiftNewly{" +
                "type=" + type +
                ", goods=" + goods +
                ", menu=" + menu +
                '}';
    }

    /**
     * Reads type, goods and menu in the order writeToParcel writes them, using each class's loader
     * to rebuild the nested parcelables.
     */
    protected NewGiftNewly(Parcel in) {
        type = in.readInt();
        goods = in.readParcelable(Goods.class.getClassLoader());
        menu = in.readParcelable(ListMenu.class.getClassLoader());
    }

    public static final Creator<NewGiftNewly> CREATOR = new Creator<NewGiftNewly>() {
        @Override
        public NewGiftNewly createFromParcel(Parcel in) {
            return new NewGiftNewly(in);
        }

        @Override
        public NewGiftNewly[] newArray(int size) {
            return new NewGiftNewly[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field of this object holds a file descriptor itself.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(goods, flags);
        dest.writeParcelable(menu, flags);
    }
}
