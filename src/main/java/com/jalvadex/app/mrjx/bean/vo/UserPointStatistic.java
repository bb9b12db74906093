/*
 * Holds one user's point, order, invite, commission and profile figures as public fields with
 * plain accessors, and passes them between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed sequence, and the protected Parcel constructor reads them back in
 * that same sequence with the same types, so the two must always be changed together. CREATOR
 * connects that constructor to the platform. Booleans travel as single bytes, while the two
 * wrapper fields isBindTbk and tbkSpecialId carry an extra leading byte so that null survives the
 * round trip.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPointStatistic implements Parcelable {

    /**
     * All fields are public as well as reachable through setters, so any caller can change them
     * directly. Neither path validates anything, so negative counts or amounts are stored as
     * given.
     */
    public double estimateFreeshopPoint;
    public double freeshopPoint;
    public double monthPromotePoint;
    public int invitatoryTotal;
    public double point;
    public double availFreeshopPoint;
    public int allFreeOrderCount;
    public boolean needInviteCode;
    public double estimateMonthPoint;
    public int joinSolitaireCount;
    public double backPoint;
    public String nickname;
    public int todayBuyOrderCount;
    public double estimateTodayPoint;
    public int jdOrderTotal;
    public double saveAmount;
    public String registerDate;
    public int jdECardTotal;
    public String unionId;
    public boolean isEnableFree;
    public int todayPromoteOrderCount;
    public String avatar;
    public int userId;
    public boolean push;
    public double monthBuyReturnPoint;
    public boolean hasQrcode;
    public boolean isPublicer;
    public int todayInviteCount;
    public boolean isSpreader;
    public double todayPromotePoint;
    public double todayBuyReturnPoint;
    public String inviteCode;
    public int mySolitaireCount;
    public int todayFreeOrderCount;
    public boolean hasShop;
    public boolean device;
    public double allFreeshopPoint;
    public boolean hasFirstFreeshop;

    /**
     * This group is float rather than double and is parcelled with writeFloat, so it keeps only
     * float precision. For example, 1234567.89 is held as 1234567.875.
     */
    public float monthCommission;
    public float monthBackPoint;
    public float totalBackPoint;
    public float monthTotalPoint;
    public float totalPreviousMonthPoint;
    public float previousMonthCommission;
    public float totalRevenue;
    public float previousMonthBackPoint;
    public float totalCommission;
    /**
     * As a wrapper this has three states: null when never set, true, or false. isBindTbk()
     * collapses null to false, while the parcel code keeps all three apart.
     */
    public Boolean isBindTbk;
    /**
     * Nullable wrapper, where null means no id. The parcel writes a presence byte ahead of the
     * long so that null is not turned into 0.
     */
    public Long tbkSpecialId;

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

    public double getAvailFreeshopPoint() {
        return availFreeshopPoint;
    }

    public void setAvailFreeshopPoint(double availFreeshopPoint) {
        this.availFreeshopPoint = availFreeshopPoint;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    /**
     * This accessor pair drops the is prefix of the field (isEnableFree/setEnableFree), so
     * bean-style property names derived from the methods read enableFree while the field is
     * isEnableFree. isPublicer and isSpreader follow the same pattern.
     */
    public boolean isEnableFree() {
        return isEnableFree;
    }

    public void setEnableFree(boolean enableFree) {
        isEnableFree = enableFree;
    }

    public int getTodayPromoteOrderCount() {
        return todayPromoteOrderCount;
    }

    public void setTodayPromoteOrderCount(int todayPromoteOrderCount) {
        this.todayPromoteOrderCount = todayPromoteOrderCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public boolean isPublicer() {
        return isPublicer;
    }

    public void setPublicer(boolean publicer) {
        isPublicer = publicer;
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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public double getAllFreeshopPoint() {
        return allFreeshopPoint;
    }

    public void setAllFreeshopPoint(double allFreeshopPoint) {
        this.allFreeshopPoint = allFreeshopPoint;
    }

    public boolean isHasFirstFreeshop() {
        return hasFirstFreeshop;
    }

    public void setHasFirstFreeshop(boolean hasFirstFreeshop) {
        this.hasFirstFreeshop = hasFirstFreeshop;
    }

    public float getMonthCommission() {
        return monthCommission;
    }

    public void setMonthCommission(float monthCommission) {
        this.monthCommission = monthCommission;
    }

    public float getMonthBackPoint() {
        return monthBackPoint;
    }

    public void setMonthBackPoint(float monthBackPoint) {
        this.monthBackPoint = monthBackPoint;
    }

    public float getTotalBackPoint() {
        return totalBackPoint;
    }

    public void setTotalBackPoint(float totalBackPoint) {
        this.totalBackPoint = totalBackPoint;
    }

    public float getMonthTotalPoint() {
        return monthTotalPoint;
    }

    public void setMonthTotalPoint(float monthTotalPoint) {
        this.monthTotalPoint = monthTotalPoint;
    }

    public float getTotalPreviousMonthPoint() {
        return totalPreviousMonthPoint;
    }

    public void setTotalPreviousMonthPoint(float totalPreviousMonthPoint) {
        this.totalPreviousMonthPoint = totalPreviousMonthPoint;
    }

    public float getPreviousMonthCommission() {
        return previousMonthCommission;
    }

    public void setPreviousMonthCommission(float previousMonthCommission) {
        this.previousMonthCommission = previousMonthCommission;
    }

    public float getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(float totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public float getPreviousMonthBackPoint() {
        return previousMonthBackPoint;
    }

    public void setPreviousMonthBackPoint(float previousMonthBackPoint) {
        this.previousMonthBackPoint = previousMonthBackPoint;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    /**
     * Unboxes the wrapper and returns false when it is null, so a caller using this method cannot
     * tell unset from false. Read the public field to see null.
     */
    public boolean isBindTbk() {
        return isBindTbk != null ? isBindTbk : false;
    }

    /**
     * Takes a primitive that is autoboxed on assignment, so this setter can only store true or
     * false. Putting null back requires assigning the field directly.
     */
    public void setBindTbk(boolean bindTbk) {
        isBindTbk = bindTbk;
    }

    /**
     * Accepts null, which writeToParcel encodes as a single 0 byte with no long after it.
     */
    public void setTbkSpecialId(Long tbkSpecialId) {
        this.tbkSpecialId = tbkSpecialId;
    }

    public Long getTbkSpecialId() {
        return tbkSpecialId;
    }

    @Override
    public String toString() {
        // Lists every field by name and wraps the String fields in single quotes, so a null string
        // prints as 'null'. isBindTbk is printed as its raw wrapper and can show null where
        // isBindTbk() would return false. The output includes nickname, avatar, unionId and
        // inviteCode as they are stored.
        return "UserPointStatistic{" +
                "estimateFreeshopPoint=" + estimateFreeshopPoint +
                ", freeshopPoint=" + freeshopPoint +
                ", monthPromotePoint=" + monthPromotePoint +
                ", invitatoryTotal=" + invitatoryTotal +
                ", point=" + point +
                ", availFreeshopPoint=" + availFreeshopPoint +
                ", allFreeOrderCount=" + allFreeOrderCount +
                ", needInviteCode=" + needInviteCode +
                ", estimateMonthPoint=" + estimateMonthPoint +
                ", joinSolitaireCount=" + joinSolitaireCount +
                ", backPoint=" + backPoint +
                ", nickname='" + nickname + '\'' +
                ", todayBuyOrderCount=" + todayBuyOrderCount +
                ", estimateTodayPoint=" + estimateTodayPoint +
                ", jdOrderTotal=" + jdOrderTotal +
                ", saveAmount=" + saveAmount +
                ", registerDate='" + registerDate + '\'' +
                ", jdECardTotal=" + jdECardTotal +
                ", unionId='" + unionId + '\'' +
                ", isEnableFree=" + isEnableFree +
                ", todayPromoteOrderCount=" + todayPromoteOrderCount +
                ", avatar='" + avatar + '\'' +
                ", userId=" + userId +
                ", push=" + push +
                ", monthBuyReturnPoint=" + monthBuyReturnPoint +
                ", hasQrcode=" + hasQrcode +
                ", isPublicer=" + isPublicer +
                ", todayInviteCount=" + todayInviteCount +
                ", isSpreader=" + isSpreader +
                ", todayPromotePoint=" + todayPromotePoint +
                ", todayBuyReturnPoint=" + todayBuyReturnPoint +
                ", inviteCode='" + inviteCode + '\'' +
                ", mySolitaireCount=" + mySolitaireCount +
                ", todayFreeOrderCount=" + todayFreeOrderCount +
                ", hasShop=" + hasShop +
                ", device=" + device +
                ", allFreeshopPoint=" + allFreeshopPoint +
                ", hasFirstFreeshop=" + hasFirstFreeshop +
                ", monthCommission=" + monthCommission +
                ", monthBackPoint=" + monthBackPoint +
                ", totalBackPoint=" + totalBackPoint +
                ", monthTotalPoint=" + monthTotalPoint +
                ", totalPreviousMonthPoint=" + totalPreviousMonthPoint +
                ", previousMonthCommission=" + previousMonthCommission +
                ", totalRevenue=" + totalRevenue +
                ", previousMonthBackPoint=" + previousMonthBackPoint +
                ", totalCommission=" + totalCommission +
                ", isBindTbk=" + isBindTbk +
                ", tbkSpecialId=" + tbkSpecialId +
                '}';
    }

    /**
     * Writes the fields in declaration order. A Parcel carries no field names, so the Parcel
     * constructor must read the same sequence with matching types, and a single mismatch shifts
     * every later read. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.estimateFreeshopPoint);
        dest.writeDouble(this.freeshopPoint);
        dest.writeDouble(this.monthPromotePoint);
        dest.writeInt(this.invitatoryTotal);
        dest.writeDouble(this.point);
        dest.writeDouble(this.availFreeshopPoint);
        dest.writeInt(this.allFreeOrderCount);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needInviteCode ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.estimateMonthPoint);
        dest.writeInt(this.joinSolitaireCount);
        dest.writeDouble(this.backPoint);
        // writeString accepts null and readString on the other side returns null for it, so an
        // unset string round-trips as null rather than as an empty string.
        dest.writeString(this.nickname);
        dest.writeInt(this.todayBuyOrderCount);
        dest.writeDouble(this.estimateTodayPoint);
        dest.writeInt(this.jdOrderTotal);
        dest.writeDouble(this.saveAmount);
        dest.writeString(this.registerDate);
        dest.writeInt(this.jdECardTotal);
        dest.writeString(this.unionId);
        dest.writeByte(this.isEnableFree ? (byte) 1 : (byte) 0);
        dest.writeInt(this.todayPromoteOrderCount);
        dest.writeString(this.avatar);
        dest.writeInt(this.userId);
        dest.writeByte(this.push ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.monthBuyReturnPoint);
        dest.writeByte(this.hasQrcode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPublicer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.todayInviteCount);
        dest.writeByte(this.isSpreader ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.todayPromotePoint);
        dest.writeDouble(this.todayBuyReturnPoint);
        dest.writeString(this.inviteCode);
        dest.writeInt(this.mySolitaireCount);
        dest.writeInt(this.todayFreeOrderCount);
        dest.writeByte(this.hasShop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.device ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.allFreeshopPoint);
        dest.writeByte(this.hasFirstFreeshop ? (byte) 1 : (byte) 0);
        // The float group starts here and must be read back with readFloat. Reading these slots
        // with readDouble would consume eight bytes per value and misalign everything after them.
        dest.writeFloat(this.monthCommission);
        dest.writeFloat(this.monthBackPoint);
        dest.writeFloat(this.totalBackPoint);
        dest.writeFloat(this.monthTotalPoint);
        dest.writeFloat(this.totalPreviousMonthPoint);
        dest.writeFloat(this.previousMonthCommission);
        dest.writeFloat(this.totalRevenue);
        dest.writeFloat(this.previousMonthBackPoint);
        dest.writeFloat(this.totalCommission);
        // Encodes three states in one byte: null becomes 0, true becomes 1 and false becomes 2.
        // Using 2 rather than 0 for false is what keeps false distinct from null. For example,
        // false is written as 2, read back as nonzero, then compared with 1, which gives false.
        dest.writeByte((byte) ((this.isBindTbk == null) ? 0 : (this.isBindTbk ? 1 : 2)));
        // Writes the presence flag first. When an id exists, a 1 is followed by the eight-byte
        // long; when it is null, only a 0 is written. The reader uses the flag to decide whether a
        // long follows.
        if (tbkSpecialId != null) {
            dest.writeByte((byte) 1);
            dest.writeLong(this.tbkSpecialId);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    /**
     * Leaves every numeric field at 0, every boolean at false, and every reference, including
     * isBindTbk and tbkSpecialId, at null. isBindTbk() on a fresh instance therefore returns
     * false.
     */
    public UserPointStatistic() {
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field must be done at the same position in both methods, or values land in the
     * wrong fields.
     */
    protected UserPointStatistic(Parcel in) {
        this.estimateFreeshopPoint = in.readDouble();
        this.freeshopPoint = in.readDouble();
        this.monthPromotePoint = in.readDouble();
        this.invitatoryTotal = in.readInt();
        this.point = in.readDouble();
        this.availFreeshopPoint = in.readDouble();
        this.allFreeOrderCount = in.readInt();
        // Any nonzero byte counts as true, matching the 1/0 written for booleans.
        this.needInviteCode = in.readByte() != 0;
        this.estimateMonthPoint = in.readDouble();
        this.joinSolitaireCount = in.readInt();
        this.backPoint = in.readDouble();
        this.nickname = in.readString();
        this.todayBuyOrderCount = in.readInt();
        this.estimateTodayPoint = in.readDouble();
        this.jdOrderTotal = in.readInt();
        this.saveAmount = in.readDouble();
        this.registerDate = in.readString();
        this.jdECardTotal = in.readInt();
        this.unionId = in.readString();
        this.isEnableFree = in.readByte() != 0;
        this.todayPromoteOrderCount = in.readInt();
        this.avatar = in.readString();
        this.userId = in.readInt();
        this.push = in.readByte() != 0;
        this.monthBuyReturnPoint = in.readDouble();
        this.hasQrcode = in.readByte() != 0;
        this.isPublicer = in.readByte() != 0;
        this.todayInviteCount = in.readInt();
        this.isSpreader = in.readByte() != 0;
        this.todayPromotePoint = in.readDouble();
        this.todayBuyReturnPoint = in.readDouble();
        this.inviteCode = in.readString();
        this.mySolitaireCount = in.readInt();
        this.todayFreeOrderCount = in.readInt();
        this.hasShop = in.readByte() != 0;
        this.device = in.readByte() != 0;
        this.allFreeshopPoint = in.readDouble();
        this.hasFirstFreeshop = in.readByte() != 0;
        this.monthCommission = in.readFloat();
        this.monthBackPoint = in.readFloat();
        this.totalBackPoint = in.readFloat();
        this.monthTotalPoint = in.readFloat();
        this.totalPreviousMonthPoint = in.readFloat();
        this.previousMonthCommission = in.readFloat();
        this.totalRevenue = in.readFloat();
        this.previousMonthBackPoint = in.readFloat();
        this.totalCommission = in.readFloat();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, which
        // writeToParcel only ever sets to 2, gives false.
        byte tmpIsBindTbk = in.readByte();
        isBindTbk = tmpIsBindTbk == 0 ? null : tmpIsBindTbk == 1;
        // Reads the presence flag and consumes the following long only when the flag is nonzero.
        // Reading the long unconditionally would take eight bytes that belong to whatever follows
        // in the parcel.
        byte is = in.readByte();
        if (is == 0) {
            tbkSpecialId = null;
        } else {
            tbkSpecialId = in.readLong();
        }
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose elements are all null.
     */
    public static final Creator<UserPointStatistic> CREATOR = new Creator<UserPointStatistic>() {
        @Override
        public UserPointStatistic createFromParcel(Parcel source) {
            return new UserPointStatistic(source);
        }

        @Override
        public UserPointStatistic[] newArray(int size) {
            return new UserPointStatistic[size];
        }
    };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
