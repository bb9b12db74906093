/*
 * Holds one membership record: three boolean flags and two User references, packed into an Android
 * Parcel and rebuilt from one. Parcel data carries no field names and is read back in sequence, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * framework rebuilds instances through the static CREATOR.
 */
package com.jalvadex.app.mrjx.bean.comm;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {
    public boolean isBlock;

    public boolean isManager;

    public boolean isSubscribe;

    public User user;

    public User inviteInTopicUser;

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getInviteInTopicUser() {
        return inviteInTopicUser;
    }

    public void setInviteInTopicUser(User inviteInTopicUser) {
        this.inviteInTopicUser = inviteInTopicUser;
    }

    @Override
    public String toString() {
        return "Member{"
                + "isBlock=" + isBlock
                + ", isManager=" + isManager
                + ", isSubscribe=" + isSubscribe
                + ", user=" + user
                + ", inviteInTopicUser=" + inviteInTopicUser
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false. The reading constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        // Each User is written through its own writeToParcel. A null reference is allowed and
        // reads back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.inviteInTopicUser, flags);
    }

    public Member() {
    }

    /**
     * Reads the five values in exactly the order writeToParcel wrote them. A field added to only
     * one side would shift every later read.
     */
    protected Member(Parcel in) {
        this.isBlock = in.readByte() != 0;
        this.isManager = in.readByte() != 0;
        this.isSubscribe = in.readByte() != 0;
        // User's class loader lets readParcelable resolve the User class recorded in the parcel
        // when it rebuilds the object.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.inviteInTopicUser = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild Member objects and
     * arrays of them.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
