/*
 * Carries title and body styling for a notice: colours as strings, sizes as ints, plus colour ints
 * that are parsed lazily. bodyColorInt() and titleColorInt() turn a colour string into an ARGB int
 * on first use and cache it in the matching field. Only the two strings and two sizes cross a
 * Parcel, so a rebuilt object starts with both caches back at -1 and parses again on demand.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NoticeContentStyle implements Parcelable {
    /**
     * Cache for bodyColorInt(): -1 makes the next call parse bodyColor, -2 marks an empty or
     * unusable string, and any other value is returned as is; titleColorInt below works the same
     * way.
     */
    public int bodyColorInt = -1;
    public int titleColorInt = -1;
    public String bodyColor;
    public String titleColor;
    public int bodySize;
    public int titleSize;

    public String getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getBodySize() {
        return bodySize;
    }

    public void setBodySize(int bodySize) {
        this.bodySize = bodySize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * Example: "#336699" has length 7 and becomes "#FF336699", giving 0xFF336699; "#80336699"
     * keeps its alpha of 0x80; "red" has length 3 and yields -2 without being parsed.
     */
    public int bodyColorInt() {
        if (bodyColorInt != -1) {
            return bodyColorInt;
        }
        if (TextUtils.isEmpty(bodyColor)) {
            bodyColorInt = -2;
            return bodyColorInt;
        }
        try {
            // "#RRGGBB" gets full alpha; "#AARRGGBB" is parsed as is
            if (bodyColor.length() == 7) {
                bodyColorInt = Color.parseColor("#FF" + bodyColor.substring(1));
            } else if (bodyColor.length() == 9) {
                bodyColorInt = Color.parseColor(bodyColor);
            } else {
                bodyColorInt = -2;
            }
        } catch (Exception e) {
            bodyColorInt = -2;
            e.printStackTrace();
        }
        return bodyColorInt;
    }

    /**
     * Same rules as bodyColorInt(), applied to titleColor and cached in titleColorInt.
     */
    public int titleColorInt() {
        if (titleColorInt != -1) {
            return titleColorInt;
        }
        if (TextUtils.isEmpty(titleColor)) {
            titleColorInt = -2;
            return titleColorInt;
        }
        try {
            // "#RRGGBB" gets full alpha; "#AARRGGBB" is parsed as is
            if (titleColor.length() == 7) {
                titleColorInt = Color.parseColor("#FF" + titleColor.substring(1));
            } else if (titleColor.length() == 9) {
                titleColorInt = Color.parseColor(titleColor);
            } else {
                titleColorInt = -2;
            }
        } catch (Exception e) {
            titleColorInt = -2;
            e.printStackTrace();
        }
        return titleColorInt;
    }

    @Override
    public String toString() {
        return "NoticeContentStyle{" +
            "bodyColor='" + bodyColor + '\'' +
            ", titleColor='" + titleColor + '\'' +
            ", bodySize=" + bodySize +
            ", titleSize=" + titleSize +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The colour caches are left out, so only these four values travel, in this order, matched
        // by the Parcel constructor below.
        dest.writeString(this.bodyColor);
        dest.writeString(this.titleColor);
        dest.writeInt(this.bodySize);
        dest.writeInt(this.titleSize);
    }

    protected NoticeContentStyle(Parcel in) {
        this.bodyColor = in.readString();
        this.titleColor = in.readString();
        this.bodySize = in.readInt();
        this.titleSize = in.readInt();
    }

    public static final Creator<NoticeContentStyle> CREATOR = new Creator<NoticeContentStyle>() {
        @Override
        public NoticeContentStyle createFromParcel(Parcel source) {
            return new NoticeContentStyle(source);
        }

        @Override
        public NoticeContentStyle[] newArray(int size) {
            return new NoticeContentStyle[size];
        }
    };
}
