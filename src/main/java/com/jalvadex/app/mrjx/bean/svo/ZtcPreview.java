/*
 * Describes a topic or activity preview card and its goods, and builds display pieces from it.
 * These are a title with one '#' stripped from each end, a cover image taken from the first goods
 * item that has one, and a styled title with a hidden "##" prefix. style decides between topic and
 * activity by comparison with DTKEnum values. Parcel writing and reading share one field order,
 * and actId is preceded by a presence byte because it may be null.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.DTKEnum;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZtcPreview implements Parcelable {
    public Long actId;//活动id
    public int ztcId;//专题id
    public int style;//专题类型
    public String title;//专题标题
    public int type;
    public List<TBGoods> items;//商品列表

    public Long getActId() {
        return actId;
    }

    public void setActId(Long actId) {
        this.actId = actId;
    }

    public int getZtcId() {
        return ztcId;
    }

    public void setZtcId(int ztcId) {
        this.ztcId = ztcId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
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

    public List<TBGoods> getItems() {
        return items;
    }

    public void setItems(List<TBGoods> items) {
        this.items = items;
    }

    public boolean isZtc() {
        return style == DTKEnum.ZTC.value();
    }

    public boolean isAct() {
        return style == DTKEnum.ACT.value();
    }

    /**
     * Strips at most one leading and one trailing '#' and stores the result back in title, so each
     * call can strip further: "##a##" becomes "#a#" on the first call and "a" on the second. The
     * length checks keep a lone "#" intact, and "##" ends as "#". A null or empty title comes back
     * unchanged.
     */
    public String title() {
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 1 && title.startsWith("#")) {
                title = title.substring(1);
            }
            if (title.length() > 1 && title.endsWith("#")) {
                title = title.substring(0, title.length() - 1);
            }
            return title;
        }
        return title;
    }

    /**
     * Looks only at the first three goods and returns the first non-empty image. It returns null
     * when none of them has one or when the list is null or empty.
     */
    public String skuImg() {
        if (items != null && items.size() > 0) {
            if (!TextUtils.isEmpty(items.get(0).img())) {
                return items.get(0).img();
            } else if (items.size() > 1 && !TextUtils.isEmpty(items.get(1).img())) {
                return items.get(1).img();
            } else if (items.size() > 2 && !TextUtils.isEmpty(items.get(2).img())) {
                return items.get(2).img();
            }
        }
        return null;
    }

    /**
     * Equality rests on ztcId alone; actId, style and items are ignored.
     */
    public boolean isEquals(ZtcPreview item) {
        if (item == null) {
            return false;
        }
        return ztcId == item.ztcId;
    }

    /**
     * The two leading '#' characters get the same qb_px_16 size as the title but a transparent
     * color, so they take up space without showing. This calls title(), which also trims the
     * stored title.
     */
    public SpannableString titleSpann() {
        String text = "##" + title();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16))
                , 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent))
                , 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16))
                , 2, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray))
                , 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public String toString() {
        return "ZtcPreview{" +
                "actId=" + actId +
                ", ztcId=" + ztcId +
                ", style=" + style +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", items=" + items +
                '}';
    }

    protected ZtcPreview(Parcel in) {
        // A 0 byte means actId was written as null; otherwise the long value follows, matching
        // writeToParcel.
        if (in.readByte() == 0) {
            this.actId = null;
        } else {
            this.actId = in.readLong();
        }
        this.ztcId = in.readInt();
        this.style = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.items = in.createTypedArrayList(TBGoods.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.actId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.actId);
        }
        dest.writeInt(this.ztcId);
        dest.writeInt(this.style);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZtcPreview> CREATOR = new Creator<ZtcPreview>() {
        @Override
        public ZtcPreview createFromParcel(Parcel source) {
            return new ZtcPreview(source);
        }

        @Override
        public ZtcPreview[] newArray(int size) {
            return new ZtcPreview[size];
        }
    };
}
