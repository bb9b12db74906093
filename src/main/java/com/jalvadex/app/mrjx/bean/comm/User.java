/*
 * Carries one user's profile, session strings and many counters and point totals, and moves them
 * between components as an Android Parcel or as a Gson JsonObject. writeToParcel and the Parcel
 * constructor form a pair that must list fields in the same order. The nullable boxed fields
 * (userId, isNew, isBindTbk, tbkSpecialId, withdrawTotal) get a leading marker byte so that null
 * survives the round trip. getNew, isBindTbk and withdrawTotal() turn null into false or 0 for
 * callers that want a primitive. jsonSerialize writes each field under its own name.
 */
package com.jalvadex.app.mrjx.bean.comm;

import com.jalvadex.app.mrjx.gson.IGson;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class User implements Parcelable, IGson {
    /**
     * Boxed so that it can be null. writeToParcel therefore writes a presence byte before the long
     * value.
     */
    public Long userId;

    public String nickname;

    public String mobile;

    public String avatar;

    public String sessionId;

    public String tmpSessionId;
    public String inviteCode;
    /**
     * Three-state: null, true or false. It is parceled as one byte: 0 for null, 1 for true, 2 for
     * false.
     */
    public Boolean isNew;
    /**
     * Primitive counters and point totals like this one start at 0 or 0.0 and can never be null.
     * They are parceled directly, with no presence byte.
     */
    public double estimateFreeshopPoint;
    public double freeshopPoint;
    public double monthPromotePoint;
    public int invitatoryTotal;
    public double point;
    public int allFreeOrderCount;
    public boolean needInviteCode;
    public double estimateMonthPoint;
    public int joinSolitaireCount;
    public double backPoint;
    public int todayBuyOrderCount;
    public double estimateTodayPoint;
    public double totalRevenue;
    public int jdOrderTotal;
    public double saveAmount;
    public String registerDate;
    public int jdECardTotal;

    public String unionId;

    public boolean isBindWechat;

    public double totalBackPoint;
    public int todayPromoteOrderCount;
    public boolean push;
    public double monthBuyReturnPoint;
    public boolean hasQrcode;
    public int todayInviteCount;

    public boolean isSpreader;

    public double todayPromotePoint;
    public double todayBuyReturnPoint;
    public int mySolitaireCount;
    public int todayFreeOrderCount;
    public boolean hasShop;
    public double allFreeshopPoint;

    public boolean device;

    /**
     * Boxed Boolean with the same three-state byte encoding as isNew. The public getter, however,
     * reports null as false.
     */
    public Boolean isBindTbk;
    public Long tbkSpecialId;
    /**
     * Nullable Double. Read it through withdrawTotal() when a plain number is wanted, and through
     * getWithdrawTotal() when null must stay visible.
     */
    public Double withdrawTotal;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTmpSessionId() {
        return tmpSessionId;
    }

    public void setTmpSessionId(String tmpSessionId) {
        this.tmpSessionId = tmpSessionId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Folds the three states into two: null and false both return false, so callers can't tell
     * "unknown" from "not new" here.
     */
    public boolean getNew() {
        return isNew != null && isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public double getEstimateFreeshopPoint() {
        return estimateFreeshopPoint;
    }

    public void setEstimateFreeshopPoint(double estimateFreeshopPoint) {
        this.estimateFreeshopPoint = estimateFreeshopPoint;
    }

    public double getFreeshopPoint() {
        return freeshopPoint;
    }

    public void setFreeshopPoint(double freeshopPoint) {
        this.freeshopPoint = freeshopPoint;
    }

    public double getMonthPromotePoint() {
        return monthPromotePoint;
    }

    public void setMonthPromotePoint(double monthPromotePoint) {
        this.monthPromotePoint = monthPromotePoint;
    }

    public int getInvitatoryTotal() {
        return invitatoryTotal;
    }

    public void setInvitatoryTotal(int invitatoryTotal) {
        this.invitatoryTotal = invitatoryTotal;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getAllFreeOrderCount() {
        return allFreeOrderCount;
    }

    public void setAllFreeOrderCount(int allFreeOrderCount) {
        this.allFreeOrderCount = allFreeOrderCount;
    }

    public boolean isNeedInviteCode() {
        return needInviteCode;
    }

    public void setNeedInviteCode(boolean needInviteCode) {
        this.needInviteCode = needInviteCode;
    }

    public double getEstimateMonthPoint() {
        return estimateMonthPoint;
    }

    public void setEstimateMonthPoint(double estimateMonthPoint) {
        this.estimateMonthPoint = estimateMonthPoint;
    }

    public int getJoinSolitaireCount() {
        return joinSolitaireCount;
    }

    public void setJoinSolitaireCount(int joinSolitaireCount) {
        this.joinSolitaireCount = joinSolitaireCount;
    }

    public double getBackPoint() {
        return backPoint;
    }

    public void setBackPoint(double backPoint) {
        this.backPoint = backPoint;
    }

    public int getTodayBuyOrderCount() {
        return todayBuyOrderCount;
    }

    public void setTodayBuyOrderCount(int todayBuyOrderCount) {
        this.todayBuyOrderCount = todayBuyOrderCount;
    }

    public double getEstimateTodayPoint() {
        return estimateTodayPoint;
    }

    public void setEstimateTodayPoint(double estimateTodayPoint) {
        this.estimateTodayPoint = estimateTodayPoint;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public int getJdOrderTotal() {
        return jdOrderTotal;
    }

    public void setJdOrderTotal(int jdOrderTotal) {
        this.jdOrderTotal = jdOrderTotal;
    }

    public double getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public int getJdECardTotal() {
        return jdECardTotal;
    }

    public void setJdECardTotal(int jdECardTotal) {
        this.jdECardTotal = jdECardTotal;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public boolean isBindWechat() {
        return isBindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        isBindWechat = bindWechat;
    }

    public double getTotalBackPoint() {
        return totalBackPoint;
    }

    public void setTotalBackPoint(double totalBackPoint) {
        this.totalBackPoint = totalBackPoint;
    }

    public int getTodayPromoteOrderCount() {
        return todayPromoteOrderCount;
    }

    public void setTodayPromoteOrderCount(int todayPromoteOrderCount) {
        this.todayPromoteOrderCount = todayPromoteOrderCount;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public double getMonthBuyReturnPoint() {
        return monthBuyReturnPoint;
    }

    public void setMonthBuyReturnPoint(double monthBuyReturnPoint) {
        this.monthBuyReturnPoint = monthBuyReturnPoint;
    }

    public boolean isHasQrcode() {
        return hasQrcode;
    }

    public void setHasQrcode(boolean hasQrcode) {
        this.hasQrcode = hasQrcode;
    }

    public int getTodayInviteCount() {
        return todayInviteCount;
    }

    public void setTodayInviteCount(int todayInviteCount) {
        this.todayInviteCount = todayInviteCount;
    }

    public boolean isSpreader() {
        return isSpreader;
    }

    public void setSpreader(boolean spreader) {
        isSpreader = spreader;
    }

    public double getTodayPromotePoint() {
        return todayPromotePoint;
    }

    public void setTodayPromotePoint(double todayPromotePoint) {
        this.todayPromotePoint = todayPromotePoint;
    }

    public double getTodayBuyReturnPoint() {
        return todayBuyReturnPoint;
    }

    public void setTodayBuyReturnPoint(double todayBuyReturnPoint) {
        this.todayBuyReturnPoint = todayBuyReturnPoint;
    }

    public int getMySolitaireCount() {
        return mySolitaireCount;
    }

    public void setMySolitaireCount(int mySolitaireCount) {
        this.mySolitaireCount = mySolitaireCount;
    }

    public int getTodayFreeOrderCount() {
        return todayFreeOrderCount;
    }

    public void setTodayFreeOrderCount(int todayFreeOrderCount) {
        this.todayFreeOrderCount = todayFreeOrderCount;
    }

    public boolean isHasShop() {
        return hasShop;
    }

    public void setHasShop(boolean hasShop) {
        this.hasShop = hasShop;
    }

    public double getAllFreeshopPoint() {
        return allFreeshopPoint;
    }

    public void setAllFreeshopPoint(double allFreeshopPoint) {
        this.allFreeshopPoint = allFreeshopPoint;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public Double getWithdrawTotal() {
        return withdrawTotal;
    }

    /**
     * Null-defaulting variant of getWithdrawTotal: null gives 0.0 and anything else is unboxed, so
     * 12.5 returns 12.5.
     */
    public double withdrawTotal() {
        return withdrawTotal != null ? withdrawTotal : 0;
    }

    public void setWithdrawTotal(Double withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }

    /**
     * Returns false when isBindTbk is null, so the getter never throws on unboxing even if the
     * field was never set.
     */
    public boolean isBindTbk() {
        return isBindTbk != null ? isBindTbk : false;
    }

    /**
     * Takes a primitive, so it always stores true or false. Once it has been called, the field
     * can't return to null through this setter.
     */
    public void setBindTbk(boolean bindTbk) {
        isBindTbk = bindTbk;
    }

    public Long getTbkSpecialId() {
        return tbkSpecialId;
    }

    public void setTbkSpecialId(Long tbkSpecialId) {
    }

    /**
     * Every field is printed; String values are wrapped in single quotes and null values print as
     * the word null.
     */
    @Override
    public String toString() {
        return "User{"
                + "userId=" + userId
                + ", nickname='" + nickname + '\''
                + ", mobile='" + mobile + '\''
                + ", avatar='" + avatar + '\''
                + ", sessionId='" + sessionId + '\''
                + ", tmpSessionId='" + tmpSessionId + '\''
                + ", inviteCode='" + inviteCode + '\''
                + ", isNew=" + isNew
                + ", estimateFreeshopPoint=" + estimateFreeshopPoint
                + ", freeshopPoint=" + freeshopPoint
                + ", monthPromotePoint=" + monthPromotePoint
                + ", invitatoryTotal=" + invitatoryTotal
                + ", point=" + point
                + ", allFreeOrderCount=" + allFreeOrderCount
                + ", needInviteCode=" + needInviteCode
                + ", estimateMonthPoint=" + estimateMonthPoint
                + ", joinSolitaireCount=" + joinSolitaireCount
                + ", backPoint=" + backPoint
                + ", todayBuyOrderCount=" + todayBuyOrderCount
                + ", estimateTodayPoint=" + estimateTodayPoint
                + ", totalRevenue=" + totalRevenue
                + ", jdOrderTotal=" + jdOrderTotal
                + ", saveAmount=" + saveAmount
                + ", registerDate='" + registerDate + '\''
                + ", jdECardTotal=" + jdECardTotal
                + ", unionId='" + unionId + '\''
                + ", isBindWechat=" + isBindWechat
                + ", totalBackPoint=" + totalBackPoint
                + ", todayPromoteOrderCount=" + todayPromoteOrderCount
                + ", push=" + push
                + ", monthBuyReturnPoint=" + monthBuyReturnPoint
                + ", hasQrcode=" + hasQrcode
                + ", todayInviteCount=" + todayInviteCount
                + ", isSpreader=" + isSpreader
                + ", todayPromotePoint=" + todayPromotePoint
                + ", todayBuyReturnPoint=" + todayBuyReturnPoint
                + ", mySolitaireCount=" + mySolitaireCount
                + ", todayFreeOrderCount=" + todayFreeOrderCount
                + ", hasShop=" + hasShop
                + ", allFreeshopPoint=" + allFreeshopPoint
                + ", device=" + device
                + ", isBindTbk=" + isBindTbk
                + ", tbkSpecialId=" + tbkSpecialId
                + ", withdrawTotal=" + withdrawTotal
                + '}';
    }

    /**
     * Builds a flat JsonObject whose keys match the field names. For boxed fields and Strings,
     * Gson's addProperty stores a null value as JsonNull, so the key is still present.
     */
    public JsonObject jsonSerialize() {
        JsonObject jsonObject = new JsonObject();

        // A Long userId is added as a JSON number. A null userId becomes JsonNull rather than
        // being skipped.
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("nickname", nickname);
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("avatar", avatar);
        jsonObject.addProperty("sessionId", sessionId);
        jsonObject.addProperty("tmpSessionId", tmpSessionId);
        jsonObject.addProperty("inviteCode", inviteCode);
        // Here isNew is added in its raw three-state form, not through getNew(), so null stays
        // null in the JSON.
        jsonObject.addProperty("isNew", isNew);
        jsonObject.addProperty("estimateFreeshopPoint", estimateFreeshopPoint);
        jsonObject.addProperty("freeshopPoint", freeshopPoint);
        jsonObject.addProperty("monthPromotePoint", monthPromotePoint);
        jsonObject.addProperty("invitatoryTotal", invitatoryTotal);
        jsonObject.addProperty("point", point);
        jsonObject.addProperty("allFreeOrderCount", allFreeOrderCount);
        jsonObject.addProperty("needInviteCode", needInviteCode);
        jsonObject.addProperty("estimateMonthPoint", estimateMonthPoint);
        jsonObject.addProperty("joinSolitaireCount", joinSolitaireCount);
        jsonObject.addProperty("backPoint", backPoint);
        jsonObject.addProperty("todayBuyOrderCount", todayBuyOrderCount);
        jsonObject.addProperty("estimateTodayPoint", estimateTodayPoint);
        jsonObject.addProperty("totalRevenue", totalRevenue);
        jsonObject.addProperty("jdOrderTotal", jdOrderTotal);
        jsonObject.addProperty("saveAmount", saveAmount);
        jsonObject.addProperty("registerDate", registerDate);
        jsonObject.addProperty("jdECardTotal", jdECardTotal);
        jsonObject.addProperty("unionId", unionId);
        jsonObject.addProperty("isBindWechat", isBindWechat);
        jsonObject.addProperty("totalBackPoint", totalBackPoint);
        jsonObject.addProperty("todayPromoteOrderCount", todayPromoteOrderCount);
        jsonObject.addProperty("push", push);
        jsonObject.addProperty("monthBuyReturnPoint", monthBuyReturnPoint);
        jsonObject.addProperty("hasQrcode", hasQrcode);
        jsonObject.addProperty("todayInviteCount", todayInviteCount);
        jsonObject.addProperty("isSpreader", isSpreader);
        jsonObject.addProperty("todayPromotePoint", todayPromotePoint);
        jsonObject.addProperty("todayBuyReturnPoint", todayBuyReturnPoint);
        jsonObject.addProperty("mySolitaireCount", mySolitaireCount);
        jsonObject.addProperty("todayFreeOrderCount", todayFreeOrderCount);
        jsonObject.addProperty("hasShop", hasShop);
        jsonObject.addProperty("allFreeshopPoint", allFreeshopPoint);
        jsonObject.addProperty("device", device);
        // Uses the raw isBindTbk field, not the false-defaulting getter, so an unset value appears
        // as JSON null.
        jsonObject.addProperty("isBindTbk", isBindTbk);
        jsonObject.addProperty("tbkSpecialId", tbkSpecialId);
        jsonObject.addProperty("withdrawTotal", withdrawTotal);

        jsonObject.addProperty("withdrawTotal", withdrawTotal);

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one. Any change
     * here needs the matching change there, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte for a nullable Long: 0 means null with nothing after it, and 1 means a
        // long follows. For example, userId 42 writes 1 and then 42.
        if (this.userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.userId);
        }
        // writeString accepts null, and readString gives it back as null, so the String fields
        // need no marker byte.
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.sessionId);
        dest.writeString(this.tmpSessionId);
        dest.writeString(this.inviteCode);
        // Three-state encoding. For example, isNew = false writes 2; on reading, 2 is not 0, so
        // the value is 2 == 1, which is false.
        dest.writeByte((byte) (isNew == null ? 0 : isNew ? 1 : 2));
        dest.writeDouble(this.estimateFreeshopPoint);
        dest.writeDouble(this.freeshopPoint);
        dest.writeDouble(this.monthPromotePoint);
        dest.writeInt(this.invitatoryTotal);
        dest.writeDouble(this.point);
        dest.writeInt(this.allFreeOrderCount);
        // Primitive booleans use one byte, 1 or 0. The constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.needInviteCode ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.estimateMonthPoint);
        dest.writeInt(this.joinSolitaireCount);
        dest.writeDouble(this.backPoint);
        dest.writeInt(this.todayBuyOrderCount);
        dest.writeDouble(this.estimateTodayPoint);
        dest.writeDouble(this.totalRevenue);
        dest.writeInt(this.jdOrderTotal);
        dest.writeDouble(this.saveAmount);
        dest.writeString(this.registerDate);
        dest.writeInt(this.jdECardTotal);
        dest.writeString(this.unionId);
        dest.writeByte(this.isBindWechat ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.totalBackPoint);
        dest.writeInt(this.todayPromoteOrderCount);
        dest.writeByte(this.push ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.monthBuyReturnPoint);
        dest.writeByte(this.hasQrcode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.todayInviteCount);
        dest.writeByte(this.isSpreader ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.todayPromotePoint);
        dest.writeDouble(this.todayBuyReturnPoint);
        dest.writeInt(this.mySolitaireCount);
        dest.writeInt(this.todayFreeOrderCount);
        dest.writeByte(this.hasShop ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.allFreeshopPoint);
        dest.writeByte(this.device ? (byte) 1 : (byte) 0);
        // Same 0/1/2 encoding as isNew, applied to the raw field so that null is kept.
        dest.writeByte((byte) (isBindTbk == null ? 0 : isBindTbk ? 1 : 2));
        // Presence byte then long, mirroring userId. The reader checks for 0 before it reads the
        // long.
        if (this.tbkSpecialId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.tbkSpecialId);
        }
        // Presence byte then double for the nullable withdrawTotal. It is the last value written,
        // so it must also be the last read.
        if (this.withdrawTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.withdrawTotal);
        }
    }

    /**
     * No-arg constructor: numbers start at zero, primitive booleans at false, and boxed fields and
     * Strings at null.
     */
    public User() {
    }

    /**
     * Mirrors writeToParcel step by step. Each marker byte is consumed before the value it guards,
     * and the value is skipped when the marker is 0.
     */
    protected User(Parcel in) {
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readLong();
        }
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.sessionId = in.readString();
        this.tmpSessionId = in.readString();
        this.inviteCode = in.readString();
        byte tmpIsNew = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (normally
        // 2) gives false.
        isNew = tmpIsNew == 0 ? null : tmpIsNew == 1;
        this.estimateFreeshopPoint = in.readDouble();
        this.freeshopPoint = in.readDouble();
        this.monthPromotePoint = in.readDouble();
        this.invitatoryTotal = in.readInt();
        this.point = in.readDouble();
        this.allFreeOrderCount = in.readInt();
        this.needInviteCode = in.readByte() != 0;
        this.estimateMonthPoint = in.readDouble();
        this.joinSolitaireCount = in.readInt();
        this.backPoint = in.readDouble();
        this.todayBuyOrderCount = in.readInt();
        this.estimateTodayPoint = in.readDouble();
        this.totalRevenue = in.readDouble();
        this.jdOrderTotal = in.readInt();
        this.saveAmount = in.readDouble();
        this.registerDate = in.readString();
        this.jdECardTotal = in.readInt();
        this.unionId = in.readString();
        this.isBindWechat = in.readByte() != 0;
        this.totalBackPoint = in.readDouble();
        this.todayPromoteOrderCount = in.readInt();
        this.push = in.readByte() != 0;
        this.monthBuyReturnPoint = in.readDouble();
        this.hasQrcode = in.readByte() != 0;
        this.todayInviteCount = in.readInt();
        this.isSpreader = in.readByte() != 0;
        this.todayPromotePoint = in.readDouble();
        this.todayBuyReturnPoint = in.readDouble();
        this.mySolitaireCount = in.readInt();
        this.todayFreeOrderCount = in.readInt();
        this.hasShop = in.readByte() != 0;
        this.allFreeshopPoint = in.readDouble();
        this.device = in.readByte() != 0;
        byte tmpIsBindTbk = in.readByte();
        // Same decoding as isNew. It must come right after device and before the tbkSpecialId
        // marker, to match the write order.
        isBindTbk = tmpIsBindTbk == 0 ? null : tmpIsBindTbk == 1;
        if (in.readByte() == 0) {
            this.tbkSpecialId = null;
        } else {
            this.tbkSpecialId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.withdrawTotal = null;
        } else {
            this.withdrawTotal = in.readDouble();
        }
    }

    /**
     * The framework looks up this static field by the name CREATOR. It rebuilds single User
     * objects and sizes arrays when parcels hold several users, such as a Member's two references.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
