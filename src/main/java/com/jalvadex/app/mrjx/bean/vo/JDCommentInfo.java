/*
 * Aggregates a product's review page: a summary object, hot-tag statistics, paging and score ints,
 * and the review list itself. Parcelling nests several layouts. The summary goes through
 * writeParcelable with its class name, while the tag and comment lists go through writeTypedList
 * and are rebuilt with their element CREATORs. The Parcel constructor reads them all in write
 * order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JDCommentInfo implements Parcelable {

    public JDCommentSummary productCommentSummary;
    public List<JDHotCommentTag> hotCommentTagStatistics;
    /**
     * maxPage, score, soType and imageListCount are plain ints and default to 0.
     */
    public int maxPage;
    public int score;
    public int soType;
    public int imageListCount;
    /**
     * comments has no accessor pair here, so it is read and written only through the public field,
     * yet it is still included in toString and the parcel.
     */
    public List<JDComment> comments;

    public JDCommentSummary getProductCommentSummary() {
        return productCommentSummary;
    }

    public void setProductCommentSummary(JDCommentSummary productCommentSummary) {
        this.productCommentSummary = productCommentSummary;
    }

    public List<JDHotCommentTag> getHotCommentTagStatistics() {
        return hotCommentTagStatistics;
    }

    public void setHotCommentTagStatistics(List<JDHotCommentTag> hotCommentTagStatistics) {
        this.hotCommentTagStatistics = hotCommentTagStatistics;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSoType() {
        return soType;
    }

    public void setSoType(int soType) {
        this.soType = soType;
    }

    public int getImageListCount() {
        return imageListCount;
    }

    public void setImageListCount(int imageListCount) {
        this.imageListCount = imageListCount;
    }

    @Override
    public String toString() {
        return "JDCommentInfo{" +
                "productCommentSummary=" + productCommentSummary +
                ", hotCommentTagStatistics=" + hotCommentTagStatistics +
                ", maxPage=" + maxPage +
                ", score=" + score +
                ", soType=" + soType +
                ", imageListCount=" + imageListCount +
                ", comments=" + comments +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the summary's class name and writes a null marker for a null
        // summary.
        dest.writeParcelable(this.productCommentSummary, flags);
        // The typed list carries a count, or -1 for null, and no class names, so the reader must
        // pass JDHotCommentTag.CREATOR.
        dest.writeTypedList(this.hotCommentTagStatistics);
        dest.writeInt(this.maxPage);
        dest.writeInt(this.score);
        dest.writeInt(this.soType);
        dest.writeInt(this.imageListCount);
        // Each comment writes its full JDComment layout, including its own three nested lists, so
        // this one call can carry most of the parcel's size.
        dest.writeTypedList(this.comments);
    }

    public JDCommentInfo() {
    }

    protected JDCommentInfo(Parcel in) {
        // The class loader resolves the stored class name back to JDCommentSummary; a null summary
        // reads back as null.
        this.productCommentSummary = in.readParcelable(JDCommentSummary.class.getClassLoader());
        this.hotCommentTagStatistics = in.createTypedArrayList(JDHotCommentTag.CREATOR);
        this.maxPage = in.readInt();
        this.score = in.readInt();
        this.soType = in.readInt();
        this.imageListCount = in.readInt();
        // Rebuilds the review list through JDComment.CREATOR, which itself reads images, videos
        // and medias for every comment.
        this.comments = in.createTypedArrayList(JDComment.CREATOR);
    }

    public static final Parcelable.Creator<JDCommentInfo> CREATOR = new Parcelable.Creator<JDCommentInfo>() {
        @Override
        public JDCommentInfo createFromParcel(Parcel source) {
            return new JDCommentInfo(source);
        }

        @Override
        public JDCommentInfo[] newArray(int size) {
            return new JDCommentInfo[size];
        }
    };
}
