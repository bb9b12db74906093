/*
 * Models one product review: flags, text fields, counts, and three lists of images, videos and
 * media entries. Each list element is itself Parcelable, and the lists are written with
 * writeTypedList, which stores no class names. So the Parcel constructor must name each element's
 * CREATOR, and it reads all fields in write order.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JDComment implements Parcelable {


    /**
     * The getter and setter for this flag use the boolean isX/setX form: isDelete() and setDelete.
     */
    public boolean isDelete;
    public String creationTime;
    public String content;
    public String userImage;
    public String nickname;
    public String userImageUrl;
    /**
     * The ints score, replyCount and days default to 0 when unset and are parcelled as plain ints.
     */
    public int score;
    public String productSize;
    public int replyCount;
    public int days;
    /**
     * Any of the three lists may be null or empty; the parcel code keeps null and empty apart.
     */
    public List<JDCommentImg> images;
    public List<JDCommentVideo> videos;
    public List<GoodMedia> medias;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<JDCommentImg> getImages() {
        return images;
    }

    public void setImages(List<JDCommentImg> images) {
        this.images = images;
    }

    public List<JDCommentVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<JDCommentVideo> videos) {
        this.videos = videos;
    }

    public List<GoodMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<GoodMedia> medias) {
        this.medias = medias;
    }

    @Override
    public String toString() {
        return "JDComment{" +
                "isDelete=" + isDelete +
                ", creationTime='" + creationTime + '\'' +
                ", content='" + content + '\'' +
                ", userImage='" + userImage + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userImageUrl='" + userImageUrl + '\'' +
                ", score=" + score +
                ", productSize='" + productSize + '\'' +
                ", replyCount=" + replyCount +
                ", days=" + days +
                ", images=" + images +
                ", videos=" + videos +
                ", medias=" + medias +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel here stores the boolean as a single byte, 1 or 0; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.creationTime);
        dest.writeString(this.content);
        dest.writeString(this.userImage);
        dest.writeString(this.nickname);
        dest.writeString(this.userImageUrl);
        dest.writeInt(this.score);
        dest.writeString(this.productSize);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.days);
        // writeTypedList writes the element count, or -1 for a null list, then each element's own
        // writeToParcel output without a class name. This is why the reader must supply the
        // matching CREATOR.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.medias);
    }

    public JDComment() {
    }

    /**
     * Reads fields in write order. The three lists come last: images, videos, then medias.
     */
    protected JDComment(Parcel in) {
        // Reverses the one-byte flag: 1 gives true and 0 gives false.
        this.isDelete = in.readByte() != 0;
        this.creationTime = in.readString();
        this.content = in.readString();
        this.userImage = in.readString();
        this.nickname = in.readString();
        this.userImageUrl = in.readString();
        this.score = in.readInt();
        this.productSize = in.readString();
        this.replyCount = in.readInt();
        this.days = in.readInt();
        // createTypedArrayList returns null when -1 was written, so a null list stays null, while
        // an empty list comes back as an empty ArrayList.
        this.images = in.createTypedArrayList(JDCommentImg.CREATOR);
        this.videos = in.createTypedArrayList(JDCommentVideo.CREATOR);
        // GoodMedia.CREATOR replays GoodMedia's own int, string, string layout for each element.
        this.medias = in.createTypedArrayList(GoodMedia.CREATOR);
    }

    public static final Parcelable.Creator<JDComment> CREATOR = new Parcelable.Creator<JDComment>() {
        @Override
        public JDComment createFromParcel(Parcel source) {
            return new JDComment(source);
        }

        @Override
        public JDComment[] newArray(int size) {
            return new JDComment[size];
        }
    };
}
