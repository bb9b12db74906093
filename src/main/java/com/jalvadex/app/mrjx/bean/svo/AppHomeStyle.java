/*
 * Describes the visual style of a home screen: five ImgPath images plus four strings for colors
 * and status bar style. All fields are private, reached through getters and setters, and start out
 * null with the no-arg constructor. Parceling writes the five images with writeParcelable and then
 * the four strings. The Parcel constructor reads them back in exactly that order using ImgPath's
 * class loader, so the two methods must change together.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class AppHomeStyle implements Parcelable {
    /**
     * Declared explicitly because the Parcel constructor below would otherwise leave the class
     * without a no-argument constructor; every field starts as null.
     */
    public AppHomeStyle() {
    }

    private ImgPath searchImage; // 搜索框背景图
    private ImgPath topImage;  // 顶部图片
    private ImgPath bottomImage; // 底部图片
    private ImgPath largeLogo; // 中间大的logo
    private ImgPath topImage_big; // 头部大图片
    /**
     * Stored as text; nothing in this class parses or checks the color format, and the same holds
     * for the other color and style strings.
     */
    private String backgroundColor; // 整体背景颜色
    private String searchTextColor; // 搜索文本颜色
    private String statusBarStyle; // 通知栏样式
    private String textColor; // 文本颜色

    public ImgPath getSearchImage() {
        return searchImage;
    }

    public void setSearchImage(ImgPath searchImage) {
        this.searchImage = searchImage;
    }

    public ImgPath getTopImage() {
        return topImage;
    }

    public void setTopImage(ImgPath topImage) {
        this.topImage = topImage;
    }

    public ImgPath getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(ImgPath bottomImage) {
        this.bottomImage = bottomImage;
    }

    public ImgPath getLargeLogo() {
        return largeLogo;
    }

    public void setLargeLogo(ImgPath largeLogo) {
        this.largeLogo = largeLogo;
    }

    public ImgPath getTopImage_big() {
        return topImage_big;
    }

    public void setTopImage_big(ImgPath topImage_big) {
        this.topImage_big = topImage_big;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSearchTextColor() {
        return searchTextColor;
    }

    public void setSearchTextColor(String searchTextColor) {
        this.searchTextColor = searchTextColor;
    }

    public String getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(String statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        // Image fields print through ImgPath's own toString, while string fields are quoted, so an
        // unset one shows as 'null'.
        return "AppHomeStyle{" +
                "searchImage=" + searchImage +
                ", topImage=" + topImage +
                ", bottomImage=" + bottomImage +
                ", largeLogo=" + largeLogo +
                ", topImage_big=" + topImage_big +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", searchTextColor='" + searchTextColor + '\'' +
                ", statusBarStyle='" + statusBarStyle + '\'' +
                ", textColor='" + textColor + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each image's class along with its data and accepts null, so an
        // unset image is written as null and comes back as null.
        dest.writeParcelable(this.searchImage, flags);
        dest.writeParcelable(this.topImage, flags);
        dest.writeParcelable(this.bottomImage, flags);
        dest.writeParcelable(this.largeLogo, flags);
        dest.writeParcelable(this.topImage_big, flags);
        // The strings follow the five images; moving any write here requires the same move in the
        // Parcel constructor.
        dest.writeString(this.backgroundColor);
        dest.writeString(this.searchTextColor);
        dest.writeString(this.statusBarStyle);
        dest.writeString(this.textColor);
    }

    protected AppHomeStyle(Parcel in) {
        // Passing ImgPath's class loader lets readParcelable locate that class when unmarshalling;
        // each read must match the write at the same position above.
        this.searchImage = in.readParcelable(ImgPath.class.getClassLoader());
        this.topImage = in.readParcelable(ImgPath.class.getClassLoader());
        this.bottomImage = in.readParcelable(ImgPath.class.getClassLoader());
        this.largeLogo = in.readParcelable(ImgPath.class.getClassLoader());
        this.topImage_big = in.readParcelable(ImgPath.class.getClassLoader());
        // If the image block were read short or long, these strings would pick up the wrong bytes.
        this.backgroundColor = in.readString();
        this.searchTextColor = in.readString();
        this.statusBarStyle = in.readString();
        this.textColor = in.readString();
    }

    /**
     * Android uses this to rebuild AppHomeStyle objects and arrays from a Parcel through the
     * protected constructor above.
     */
    public static final Creator<AppHomeStyle> CREATOR = new Creator<AppHomeStyle>() {
        @Override
        public AppHomeStyle createFromParcel(Parcel source) {
            return new AppHomeStyle(source);
        }

        @Override
        public AppHomeStyle[] newArray(int size) {
            return new AppHomeStyle[size];
        }
    };
}
