/*
 * Describes one promotional banner: several image URLs, group and own ids, an optional linked
 * Goods, a link, position, title, and a dataType code that selects how a tap is handled. It also
 * carries an optional e-commerce platform code and free-form extra parameters. The boolean checks
 * form two families: isTB, isPdd, isJD and isJT test ecPlatform and are false while it is null,
 * whereas isNone, isSku, isH5 and the rest test only dataType against BannerType values. The two
 * convert-link checks combine dataType 2 with a platform. The class is Parcelable, with reads and
 * writes in one shared order.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.enums.BannerType;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;

import java.util.Map;

/**
 * imagetwoV2 and _extParams come last in the parcel, after searchPageTab, although their fields
 * are declared earlier. Parcel order, not declaration order, is what reader and writer must share.
 */
public class Banner implements Parcelable {

    /**
     * 图片地址
     */
    public String image;
    /**
     * 图片地址
     */
    public String imagetwo;
    /**
     * Has no accessor here; it is set through the field or by unparceling.
     */
    public String imagetwoV2;
    /**
     * 图片地址
     */
    public String image3;
    /**
     * 图片地址
     */
    public String smallImage;
    /**
     * Exposed through get_extParams and set_extParams and scanned by value().
     */
    private Map<String, String> _extParams;

    /**
     * 所在分组id
     */
    public int bannerId;

    /**
     * banner  id
     */
    public int id;

    public Goods sku;

    /**
     * html链接地址
     */
    public String link;

    /**
     * 位置
     */
    public int position;

    /**
     * 标题
     */
    public String title;

    /**
     * 类型
     */
    public int type;

    /**
     * 第三方分类映射
     */
    public String thirdCats;

    /**
     * 描述
     */
    public String desc;

    /**
     * 数据类型，2-转链接
     */
    public int dataType;

    /**
     * 若不为空跳转的电商平台
     */
    public Integer ecPlatform;

    public String searchPageTab;

    public Banner() {
    }

    /**
     * Field order here must match writeToParcel. Inserting a field on one side only would make
     * every later read pick up the wrong bytes.
     */
    protected Banner(Parcel in) {
        this.image = in.readString();
        this.imagetwo = in.readString();
        this.image3 = in.readString();
        this.smallImage = in.readString();
        this.bannerId = in.readInt();
        this.id = in.readInt();
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.link = in.readString();
        this.position = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.thirdCats = in.readString();
        this.desc = in.readString();
        this.dataType = in.readInt();
        // A 0 byte means ecPlatform was null and no int follows; any other value means an int
        // follows.
        if (in.readByte() == 0) {
            ecPlatform = null;
        } else {
            ecPlatform = in.readInt();
        }
        this.searchPageTab = in.readString();
        this.imagetwoV2 = in.readString();
        // readHashMap returns a HashMap, or null when null was written. After unparceling,
        // iteration follows HashMap ordering rather than the original map's order, which changes
        // which entry value() picks when several are non-empty.
        this._extParams = in.readHashMap(String.class.getClassLoader());
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagetwo() {
        return imagetwo;
    }

    public void setImagetwo(String imagetwo) {
        this.imagetwo = imagetwo;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThirdCats() {
        return thirdCats;
    }

    public void setThirdCats(String thirdCats) {
        this.thirdCats = thirdCats;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Maps null to 0, so callers cannot tell an unset platform from an explicit 0. The isTB-style
     * checks read the field directly to keep that distinction.
     */
    public int getEcPlatform() {
        return null != ecPlatform ? ecPlatform : 0;
    }

    /**
     * Two overloads exist: an int argument picks this one and boxes it, while null or an Integer
     * argument picks the next one.
     */
    public void setEcPlatform(int ecPlatform) {
        this.ecPlatform = ecPlatform;
    }

    public void setEcPlatform(Integer ecPlatform) {
        this.ecPlatform = ecPlatform;
    }

    public String getSearchPageTab() {
        return searchPageTab;
    }

    public void setSearchPageTab(String searchPageTab) {
        this.searchPageTab = searchPageTab;
    }

    public Map<String, String> get_extParams() {
        return _extParams;
    }

    public void set_extParams(Map<String, String> _extParams) {
        this._extParams = _extParams;
    }

    /**
     * Comparing Integer with int unboxes ecPlatform, so the null check must come first to avoid a
     * NullPointerException.
     */
    public boolean isTB() {
        return null != ecPlatform && ecPlatform == GoodsPlatEnum.TB.value();
    }

    public boolean isPdd() {
        return null != ecPlatform && ecPlatform == GoodsPlatEnum.PDD.value();
    }

    public boolean isJD() {
        return null != ecPlatform && ecPlatform == GoodsPlatEnum.JD.value();
    }

    public boolean isJT() {
        return null != ecPlatform && ecPlatform == GoodsPlatEnum.JT.value();
    }

    /**
     * Per the field doc, dataType 2 means a converted link. For example, dataType 2 with
     * ecPlatform equal to the TB value gives true, while dataType 2 with ecPlatform null gives
     * false.
     */
    public boolean isTBKConvertLink() {
        return dataType == 2 && isTB();
    }

    public boolean isPddConvertLink() {
        return dataType == 2 && isPdd();
    }

    /**
     * These checks compare only dataType, regardless of ecPlatform.
     */
    public boolean isNone() {
        return dataType == BannerType.NONE.value();
    }

    public boolean isSku() {
        return dataType == BannerType.SKU.value();
    }

    public boolean isH5() {
        return dataType == BannerType.LINK.value();
    }

    public boolean isZHMName() {
        return dataType == BannerType.ZHMname.value();
    }

    public boolean isShaidan() {
        return dataType == BannerType.SHAIDAN.value();
    }

    public boolean isZhmId() {
        return dataType == BannerType.ZHMid.value();
    }

    public boolean isUrl() {
        return dataType == BannerType.URL.value();
    }

    /**
     * 返回扩展参数中第一个非空的值
     */
    public String value() {
        // Returns "" when the map is null or every value is null or empty. With several non-empty
        // values, the result depends on the map's iteration order.
        if (null != _extParams) {
            for (Map.Entry<String, String> entry : _extParams.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    return entry.getValue();
                }
            }
        }
        return "";
    }

    @Override
    public String toString() {
        return "Banner{" +
                "image='" + image + '\'' +
                ", imagetwo='" + imagetwo + '\'' +
                ", image3='" + image3 + '\'' +
                ", smallImage='" + smallImage + '\'' +
                ", bannerId=" + bannerId +
                ", id=" + id +
                ", sku=" + sku +
                ", link='" + link + '\'' +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", thirdCats='" + thirdCats + '\'' +
                ", desc='" + desc + '\'' +
                ", dataType=" + dataType +
                ", ecPlatform=" + ecPlatform +
                ", searchPageTab='" + searchPageTab + '\'' +
                ", _extParams='" + _extParams + '\'' +
                '}';
    }

    /**
     * True only when both image and link are non-empty; isInit below tests the same two fields.
     */
    public boolean isShow() {
        return !TextUtils.isEmpty(image) && !TextUtils.isEmpty(link);
    }

    public boolean isInit() {
        return !TextUtils.isEmpty(image) && !TextUtils.isEmpty(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.imagetwo);
        dest.writeString(this.image3);
        dest.writeString(this.smallImage);
        dest.writeInt(this.bannerId);
        dest.writeInt(this.id);
        dest.writeParcelable(this.sku, flags);
        dest.writeString(this.link);
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.thirdCats);
        dest.writeString(this.desc);
        dest.writeInt(this.dataType);
        // Writes the presence byte the reader expects: 0 alone for null, or 1 followed by the int.
        if (ecPlatform == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecPlatform);
        }
        dest.writeString(this.searchPageTab);
        dest.writeString(this.imagetwoV2);
        // writeMap writes a null map as a marker that readHashMap turns back into null.
        dest.writeMap(this._extParams);
    }
}
