/*
 * Holds a goods item's image, name, sign, description and thumbnail strings, picks display values
 * from them, and moves them through a Parcel and a JsonObject. img() and title() each return the
 * first non-empty of two fields, and PDDGoods uses them for its own img() and title().
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 商品基础信息
 **/
public class PDDGoodsInfo implements Parcelable {
    //商品图片
    public String imageUrl;
    //商品名称
    public String name;
    //商品唯一标示
    public String goodsSign;
    //商品简介
    public String desc;
    // 缩略图
    public String thumbnailUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty imageUrl falls through to
     * thumbnailUrl. If both are empty the result is null, never an empty string.
     */
    public String img() {
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        } else if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        }
        return null;
    }

    /**
     * Follows the same rule as img(): name first, then desc, else null. For example, name "" and
     * desc "Blue mug" give "Blue mug".
     */
    public String title() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else if (!TextUtils.isEmpty(desc)) {
            return desc;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PDDGoodsInfo{" +
                "imageUrl='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                ", goodsSign='" + goodsSign + '\'' +
                ", desc='" + desc + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                '}';
    }

    public JsonElement jsonSerialize() {
        JsonObject json = new JsonObject();
        json.addProperty("imageUrl", this.imageUrl);
        json.addProperty("name", this.name);
        json.addProperty("goodsSign", this.goodsSign);
        json.addProperty("desc", this.desc);
        json.addProperty("thumbnailUrl", this.thumbnailUrl);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings in a fixed order that the Parcel constructor reads back in the same
     * order. Changing the order on one side alone would put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.goodsSign);
        dest.writeString(this.desc);
        dest.writeString(this.thumbnailUrl);
    }

    /**
     * PDDGoods.setGoodsSign uses this to create an info object when none exists. All fields start
     * null.
     */
    public PDDGoodsInfo() {
    }

    protected PDDGoodsInfo(Parcel in) {
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.goodsSign = in.readString();
        this.desc = in.readString();
        this.thumbnailUrl = in.readString();
    }

    public static final Creator<PDDGoodsInfo> CREATOR = new Creator<PDDGoodsInfo>() {
        @Override
        public PDDGoodsInfo createFromParcel(Parcel source) {
            return new PDDGoodsInfo(source);
        }

        @Override
        public PDDGoodsInfo[] newArray(int size) {
            return new PDDGoodsInfo[size];
        }
    };
}
