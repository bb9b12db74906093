/*
 * Carries a group of goods for display: text fields, a total count, an optional album id, and two
 * GoodsList lists, goodsList and headSku. Besides plain accessors it derives values from that
 * data: indexHeadSku picks the default head entry, img takes the first goodsList entry's image,
 * and isEquals compares two instances by album id. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, with albumId preceded by a presence byte.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SuperSku implements Parcelable {
    private String btnTxt;
    private int goodsTotal;
    private String subtitle;
    private List<GoodsList> goodsList;
    /**
     * May be null. A null or non-positive id makes isEquals return false, and albumId() cannot
     * unbox a null.
     */
    private Long albumId;
    private String iconTxt;
    private String title;
    private String titleIcon;
    private String img;
    private List<GoodsList> headSku;

    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    /**
     * Unboxes albumId to a primitive, so it throws NullPointerException when the id is null. Use
     * getAlbumId when the id may be absent.
     */
    public long albumId() {
        return albumId;
    }

    public String getIconTxt() {
        return iconTxt;
    }

    public void setIconTxt(String iconTxt) {
        this.iconTxt = iconTxt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<GoodsList> getHeadSku() {
        return headSku;
    }

    public void setHeadSku(List<GoodsList> headSku) {
        this.headSku = headSku;
    }

    /**
     * Returns the position of the first headSku entry whose isDefault() is true. It returns 0 when
     * the list is null, empty or has no default, so for defaults false, true, true the result is
     * 1.
     */
    public int indexHeadSku() {
        int index = 0;
        if (headSku != null && headSku.size() > 0) {
            for (int i = 0; i < headSku.size(); i++) {
                if (headSku.get(i).isDefault()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Takes the image from the first goodsList entry, not from the img field. Returns null when
     * goodsList is null or empty.
     */
    public String img() {
        if (goodsList != null && goodsList.size() > 0) {
            return goodsList.get(0).img();
        }
        return null;
    }

    @Override
    public String toString() {
        return "SuperSku{" +
                "btnTxt='" + btnTxt + '\'' +
                ", goodsTotal=" + goodsTotal +
                ", subtitle='" + subtitle + '\'' +
                ", goodsList=" + goodsList +
                ", albumId=" + albumId +
                ", iconTxt='" + iconTxt + '\'' +
                ", title='" + title + '\'' +
                ", titleIcon='" + titleIcon + '\'' +
                ", img='" + img + '\'' +
                ", headSku=" + headSku +
                '}';
    }

    /**
     * Two instances match only when both album ids are present, positive and equal. Ids 7 and 7
     * give true, while 0 and 0, or any null, give false. No other field is compared.
     */
    public boolean isEquals(SuperSku skuList) {
        if (albumId == null || albumId <= 0) return false;
        if (skuList == null) return false;
        if (skuList.albumId != null && skuList.albumId > 0 && albumId.longValue() == skuList.albumId.longValue()) return true;
        return false;
    }

    public SuperSku() {
    }

    protected SuperSku(Parcel in) {
        btnTxt = in.readString();
        goodsTotal = in.readInt();
        subtitle = in.readString();
        goodsList = in.createTypedArrayList(GoodsList.CREATOR);
        // A leading 0 byte means albumId was null and no long follows; a 1 means the long comes
        // next.
        if (in.readByte() == 0) {
            albumId = null;
        } else {
            albumId = in.readLong();
        }
        iconTxt = in.readString();
        title = in.readString();
        titleIcon = in.readString();
        img = in.readString();
        headSku = in.createTypedArrayList(GoodsList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(btnTxt);
        dest.writeInt(goodsTotal);
        dest.writeString(subtitle);
        dest.writeTypedList(goodsList);
        if (albumId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(albumId);
        }
        dest.writeString(iconTxt);
        dest.writeString(title);
        dest.writeString(titleIcon);
        dest.writeString(img);
        dest.writeTypedList(headSku);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuperSku> CREATOR = new Creator<SuperSku>() {
        @Override
        public SuperSku createFromParcel(Parcel in) {
            return new SuperSku(in);
        }

        @Override
        public SuperSku[] newArray(int size) {
            return new SuperSku[size];
        }
    };
}
