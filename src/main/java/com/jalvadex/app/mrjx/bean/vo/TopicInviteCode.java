/*
 * Wraps a single invite code string so it can be passed between Android components. writeToParcel
 * writes the string, and the Parcel constructor, invoked through CREATOR, reads it back.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicInviteCode implements Parcelable {

    public String topicUserInviteCode;

    public String getTopicUserInviteCode() {
        return topicUserInviteCode;
    }

    public void setTopicUserInviteCode(String topicUserInviteCode) {
        this.topicUserInviteCode = topicUserInviteCode;
    }

    @Override
    public String toString() {
        return "TopicInviteCode{" +
                "topicUserInviteCode='" + topicUserInviteCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps a null code distinct from an empty one, and readString returns null
        // for it, so check for null after unparceling.
        dest.writeString(this.topicUserInviteCode);
    }

    public TopicInviteCode() {
    }

    protected TopicInviteCode(Parcel in) {
        this.topicUserInviteCode = in.readString();
    }

    public static final Parcelable.Creator<TopicInviteCode> CREATOR = new Parcelable.Creator<TopicInviteCode>() {
        @Override
        public TopicInviteCode createFromParcel(Parcel source) {
            return new TopicInviteCode(source);
        }

        @Override
        public TopicInviteCode[] newArray(int size) {
            return new TopicInviteCode[size];
        }
    };
}
