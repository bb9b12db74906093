package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment counts of a JD goods.
 */
public class JDCommentSummary implements Parcelable {

    public long commentCount;
    public long goodCount;
    public long generalCount;
    public long poorCount;
    public int goodRateShow;

    public JDCommentSummary() {
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(long goodCount) {
        this.goodCount = goodCount;
    }

    public long getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(long generalCount) {
        this.generalCount = generalCount;
    }

    public long getPoorCount() {
        return poorCount;
    }

    public void setPoorCount(long poorCount) {
        this.poorCount = poorCount;
    }

    public int getGoodRateShow() {
        return goodRateShow;
    }

    public void setGoodRateShow(int goodRateShow) {
        this.goodRateShow = goodRateShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentCount);
        dest.writeLong(this.goodCount);
        dest.writeLong(this.generalCount);
        dest.writeLong(this.poorCount);
        dest.writeInt(this.goodRateShow);
    }

    protected JDCommentSummary(Parcel in) {
        this.commentCount = in.readLong();
        this.goodCount = in.readLong();
        this.generalCount = in.readLong();
        this.poorCount = in.readLong();
        this.goodRateShow = in.readInt();
    }

    public static final Parcelable.Creator<JDCommentSummary> CREATOR = new Parcelable.Creator<JDCommentSummary>() {
        @Override
        public JDCommentSummary createFromParcel(Parcel source) {
            return new JDCommentSummary(source);
        }

        @Override
        public JDCommentSummary[] newArray(int size) {
            return new JDCommentSummary[size];
        }
    };
}
