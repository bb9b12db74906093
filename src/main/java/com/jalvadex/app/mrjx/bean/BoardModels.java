/*
 * Parcelable holder for a board's title, subtitle, type, params string and paging values, with
 * plain getters and setters. writeToParcel and the Parcel constructor move the six fields in one
 * fixed order, and CREATOR calls that constructor. The object can therefore travel in a Bundle or
 * Intent and be rebuilt field by field.
 */
package com.jalvadex.app.mrjx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BoardModels implements Parcelable {
    public String title;
    public String subTitle;
    public String boardType;
    public String params;
    /**
     * Plain ints that stay 0 when never set.
     */
    public int startPage;
    public int pageSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "BoardModels{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", boardType='" + boardType + '\'' +
                ", params='" + params + '\'' +
                ", startPage=" + startPage +
                ", pageSize=" + pageSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.boardType);
        dest.writeString(this.params);
        dest.writeInt(this.startPage);
        dest.writeInt(this.pageSize);
    }

    /**
     * Lets an instance be created empty and filled through the setters.
     */
    public BoardModels() {
    }

    protected BoardModels(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.boardType = in.readString();
        this.params = in.readString();
        this.startPage = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<BoardModels> CREATOR = new Parcelable.Creator<BoardModels>() {
        @Override
        public BoardModels createFromParcel(Parcel source) {
            return new BoardModels(source);
        }

        @Override
        public BoardModels[] newArray(int size) {
            return new BoardModels[size];
        }
    };
}
