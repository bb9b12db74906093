package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.bean.chat.group.GCoupons;
import com.jalvadex.app.mrjx.gson.IGson;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

/**
 * A goods coupon: the fields of GCoupons, plus the texts the goods views show and its JSON form.
 */
public class Coupons extends GCoupons implements IGson {

    public Coupons() {
    }

    protected Coupons(Parcel in) {
        super(in);
    }

    /**
     * The amount off, e.g. 5f gives "5".
     */
    public String discountStr() {
        return NumFormatUtils.format(discount);
    }

    /**
     * The spend the coupon needs, e.g. 99f gives "99"; null when there is none.
     */
    public String quotaStr() {
        return quota > 0 ? NumFormatUtils.format(quota) : null;
    }

    @Override
    public JsonElement jsonSerialize() {
        JsonObject obj = new JsonObject();
        obj.addProperty("id", id);
        obj.addProperty("couponId", couponId);
        obj.addProperty("discount", discount);
        obj.addProperty("buyLink", buyLink);
        obj.addProperty("link", link);
        obj.addProperty("quota", quota);
        obj.addProperty("isWechatOnly", isWechatOnly);
        obj.addProperty("startDate", startDate);
        obj.addProperty("endDate", endDate);
        obj.addProperty("capture", capture);
        obj.addProperty("sendContent", sendContent);
        return obj;
    }

    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
        }

        @Override
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };
}
