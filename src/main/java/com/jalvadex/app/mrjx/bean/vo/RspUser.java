/*
 * Wraps a server reply around a User. Code "0" means success; other codes produce a toast whose
 * message is chosen by the code. check() calls success() and, on failure, error(). responseData()
 * returns the user field on success, or shows errmsg and returns null. Toasts are handed to
 * GlobalThreadQueue.postToMain.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

public class RspUser implements Parcelable {
    /**
     * code : 0
     * errmsg : null
     */

    public      User       data;
    public      String     code;
    public      String     errmsg;
    public      User       user;
    public      boolean    hasMore;
    public      int        total;

    public void check() {
        if (!success()) {
            error();
        }
    }

    public boolean success() {
        // The constant goes first, so a null code yields false rather than a NullPointerException.
        return "0".equals(code);
    }

    public void error() {
        // Codes "-99" and "-9999" get fixed texts (not logged in, server error). Every other
        // nonzero code shows errmsg, and ""+errmsg turns a null errmsg into the text null.
        if (!"0".equals(code)) {
            if ("-99".equals(code)) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("未登录异常");
                    }
                });
            } else if ("-9999".equals(code)) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("服务器异常");
                    }
                });
            } else {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(""+errmsg);
                    }
                });
            }
        }
    }

    public User responseData() {
        // Unlike error(), a failure here always shows errmsg, even for -99 or -9999, and the
        // caller must handle the null return.
        if ("0".equals(code)) {
            return user;
        } else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(""+errmsg);
                }
            });
            return null;
        }
    }

    @Override
    public String toString() {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", user=" + user +
                ", hasMore=" + hasMore +
                ", total=" + total +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is code, errmsg, user, hasMore as a byte, then total; the Parcel
        // constructor reads them back in this order.
        dest.writeString(this.code);
        dest.writeString(this.errmsg);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeInt(this.total);
    }

    public RspUser() {
    }

    protected RspUser(Parcel in) {
        this.code = in.readString();
        this.errmsg = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.hasMore = in.readByte() != 0;
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<RspUser> CREATOR = new Parcelable.Creator<RspUser>() {
        @Override
        public RspUser createFromParcel(Parcel source) {
            return new RspUser(source);
        }

        @Override
        public RspUser[] newArray(int size) {
            return new RspUser[size];
        }
    };
}
