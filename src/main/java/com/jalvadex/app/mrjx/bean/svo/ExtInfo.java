/*
 * Carries a user's account counters, earnings figures and three per-platform detail objects (pdd,
 * jd, tbk) between Android components as a Parcelable. saveMoney and weekMoney add up the figures
 * of whichever platform objects are present. saveMoney also writes its total back into the user
 * info held by UserConstant. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and each nullable boxed field is preceded by a presence byte. Any field that is
 * added, removed or reordered therefore has to change in both places together.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.util.MathUtils;

public class ExtInfo implements Parcelable {
    public int freeTotal;//免单总次数(可免单次数)
    public BindAgentInfo bindAgentInfo;
    public int collectTotal;//收藏总数
    /**
     * Boxed so it can be absent; nullable boxed fields like this one travel through the parcel
     * behind a presence byte.
     */
    public Double unSettlementTotal;//预计收益总额
    public int publishedArticleTotal; //发布的文章总数
    public int commentTotal;//评论总数
    public int lotteryTotal;//中奖总数
    public Privilege privilege;
    public Long userId;
    public int orderTotal;
    public Float point;

    public Double weekPoint;
    public Float totalRevenue;//累计收益
    public Float saveAmount;//帮你省
    /**
     * Three states: null for unknown, true and false. isBindAgent() folds null into false, while
     * getBindAgent() returns the raw value.
     */
    public Boolean isBindAgent;//是否绑定代理
    public Integer lotteryResidueDegress;//抽奖剩余次数

    /**
     * Per-platform details, any of which may be null; saveMoney and weekMoney skip the null ones.
     */
    public PddExtInfo pdd;
    public JdExtInfo jd;
    public TbkExtInfo tbk;

    public Double getWeekPoint() {
        return weekPoint;
    }

    public void setWeekPoint(Double weekPoint) {
        this.weekPoint = weekPoint;
    }

    public int getFreeTotal() {
        return freeTotal;
    }

    public void setFreeTotal(int freeTotal) {
        this.freeTotal = freeTotal;
    }

    public BindAgentInfo getBindAgentInfo() {
        return bindAgentInfo;
    }

    public void setBindAgentInfo(BindAgentInfo bindAgentInfo) {
        this.bindAgentInfo = bindAgentInfo;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    /**
     * Unboxes the Double field, so it throws NullPointerException while the field is still null; a
     * value must be set first.
     */
    public double getUnSettlementTotal() {
        return unSettlementTotal;
    }

    /**
     * This primitive overload always stores a non-null value, while the Double overload further
     * down can store null.
     */
    public void setUnSettlementTotal(double unSettlementTotal) {
        this.unSettlementTotal = unSettlementTotal;
    }

    public int getPublishedArticleTotal() {
        return publishedArticleTotal;
    }

    public void setPublishedArticleTotal(int publishedArticleTotal) {
        this.publishedArticleTotal = publishedArticleTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getLotteryTotal() {
        return lotteryTotal;
    }

    public void setLotteryTotal(int lotteryTotal) {
        this.lotteryTotal = lotteryTotal;
    }

    public Privilege getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    /**
     * Returns false when the flag was never set, so callers can test it without a null check.
     */
    public boolean isBindAgent() {
        return isBindAgent != null ? isBindAgent : false;
    }

    public void setBindAgent(Boolean bindAgent) {
        isBindAgent = bindAgent;
    }

    public Integer getLotteryResidueDegress() {
        return lotteryResidueDegress;
    }

    public void setLotteryResidueDegress(Integer lotteryResidueDegress) {
        this.lotteryResidueDegress = lotteryResidueDegress;
    }

    public void setUnSettlementTotal(Double unSettlementTotal) {
        this.unSettlementTotal = unSettlementTotal;
    }

    public Float getPoint() {
        return point;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

    public Float getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(Float totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public Float getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(Float saveAmount) {
        this.saveAmount = saveAmount;
    }

    /**
     * Unlike isBindAgent(), this returns null when the flag is unknown.
     */
    public Boolean getBindAgent() {
        return isBindAgent;
    }

    public PddExtInfo getPdd() {
        return pdd;
    }

    public void setPdd(PddExtInfo pdd) {
        this.pdd = pdd;
    }

    public JdExtInfo getJd() {
        return jd;
    }

    public void setJd(JdExtInfo jd) {
        this.jd = jd;
    }

    public TbkExtInfo getTbk() {
        return tbk;
    }

    public void setTbk(TbkExtInfo tbk) {
        this.tbk = tbk;
    }

    /**
     * Prints every field, with the nested objects shown through their own toString.
     */
    @Override
    public String toString() {
        return "ExtInfo{" +
                "freeTotal=" + freeTotal +
                ", bindAgentInfo=" + bindAgentInfo +
                ", collectTotal=" + collectTotal +
                ", unSettlementTotal=" + unSettlementTotal +
                ", publishedArticleTotal=" + publishedArticleTotal +
                ", commentTotal=" + commentTotal +
                ", lotteryTotal=" + lotteryTotal +
                ", privilege=" + privilege +
                ", userId=" + userId +
                ", orderTotal=" + orderTotal +
                ", point=" + point +
                ", weekPoint=" + weekPoint +
                ", totalRevenue=" + totalRevenue +
                ", saveAmount=" + saveAmount +
                ", isBindAgent=" + isBindAgent +
                ", lotteryResidueDegress=" + lotteryResidueDegress +
                ", pdd=" + pdd +
                ", jd=" + jd +
                ", tbk=" + tbk +
                '}';
    }

    /**
     * Starts from the jd figure as is, then adds the tbk and pdd figures only when each is above
     * zero. Example: jd 2.5, tbk 1.0 and pdd 0 give 3.5, with pdd left out. With no platform
     * objects the result is 0.
     */
    public float saveMoney() {
        float saveMoney = 0f;
        if (jd != null) {
            saveMoney = jd.saveMoney();
        }
        // tbk.saveMoney() is called twice, once for the test and once for the sum, and the same
        // holds for pdd below.
        if (tbk != null && tbk.saveMoney() > 0f) {
            saveMoney = MathUtils.add(saveMoney, tbk.saveMoney());
        }
        if (pdd != null && pdd.saveMoney() > 0f) {
            saveMoney = MathUtils.add(saveMoney, pdd.saveMoney());
        }
        // Stores the total in the user info from UserConstant and hands that object back to
        // UserConstant.setUserInfo, so calling this method changes shared user state as well as
        // returning a number.
        if (UserConstant.getUserInfo() != null) {
            UserConstant.getUserInfo().saveAmount = saveMoney;
            UserConstant.setUserInfo(UserConstant.getUserInfo());
        }
        return saveMoney;
    }

    /**
     * Uses the same summing rule as saveMoney, applied to the weekly figures: jd as is, tbk and
     * pdd only when positive. It does not write to shared user state.
     */
    public float weekMoney() {
        float weekMoney = 0f;
        if (jd != null) {
            weekMoney = jd.weekMoney();
        }
        if (tbk != null && tbk.weekMoney() > 0f) {
            weekMoney = MathUtils.add(weekMoney, tbk.weekMoney());
        }
        if (pdd != null && pdd.weekMoney() > 0f) {
            weekMoney = MathUtils.add(weekMoney, pdd.weekMoney());
        }
        return weekMoney;
    }

    /**
     * Null-safe read of the remaining draw count; null becomes 0.
     */
    public int lotteryResidueDegress() {
        return lotteryResidueDegress != null ? lotteryResidueDegress : 0;
    }

    public ExtInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in declaration order. A Parcel carries no field names, so the Parcel
     * constructor must read them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.freeTotal);
        dest.writeParcelable(this.bindAgentInfo, flags);
        dest.writeInt(this.collectTotal);
        // A nullable boxed value is written as byte 0 for null, or as byte 1 followed by the
        // value, so the reader knows whether a value follows.
        if (this.unSettlementTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.unSettlementTotal);
        }
        dest.writeInt(this.publishedArticleTotal);
        dest.writeInt(this.commentTotal);
        dest.writeInt(this.lotteryTotal);
        dest.writeParcelable(this.privilege, flags);
        if (this.userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.userId);
        }
        dest.writeInt(this.orderTotal);
        if (this.point == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.point);
        }
        if (this.weekPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.weekPoint);
        }
        if (this.totalRevenue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.totalRevenue);
        }
        if (this.saveAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.saveAmount);
        }
        // Packs the three states into one byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte(this.isBindAgent == null ? (byte) 0 : this.isBindAgent ? (byte) 1 : (byte) 2);
        if (this.lotteryResidueDegress == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lotteryResidueDegress);
        }
        // writeParcelable accepts null for any of the platform objects, and that null reads back
        // as null.
        dest.writeParcelable(this.pdd, flags);
        dest.writeParcelable(this.jd, flags);
        dest.writeParcelable(this.tbk, flags);
    }

    /**
     * Restores an instance from a Parcel written by writeToParcel. Each read must match the write
     * order, or every later field is misread.
     */
    protected ExtInfo(Parcel in) {
        this.freeTotal = in.readInt();
        // Passing the nested type's class loader lets the Parcel find that type's CREATOR.
        this.bindAgentInfo = in.readParcelable(BindAgentInfo.class.getClassLoader());
        this.collectTotal = in.readInt();
        // A presence byte of 0 means the value was null and nothing more was written for it.
        if (in.readByte() == 0) {
            this.unSettlementTotal = null;
        } else {
            this.unSettlementTotal = in.readDouble();
        }
        this.publishedArticleTotal = in.readInt();
        this.commentTotal = in.readInt();
        this.lotteryTotal = in.readInt();
        this.privilege = in.readParcelable(Privilege.class.getClassLoader());
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readLong();
        }
        this.orderTotal = in.readInt();
        if (in.readByte() == 0) {
            this.point = null;
        } else {
            this.point = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.weekPoint = null;
        } else {
            this.weekPoint = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.totalRevenue = null;
        } else {
            this.totalRevenue = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.saveAmount = null;
        } else {
            this.saveAmount = in.readFloat();
        }
        byte tmpIsBindAgent = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, such as the
        // writer's 2, gives false.
        this.isBindAgent = tmpIsBindAgent == 0 ? null : tmpIsBindAgent == 1;
        if (in.readByte() == 0) {
            this.lotteryResidueDegress = null;
        } else {
            this.lotteryResidueDegress = in.readInt();
        }
        this.pdd = in.readParcelable(PddExtInfo.class.getClassLoader());
        this.jd = in.readParcelable(JdExtInfo.class.getClassLoader());
        this.tbk = in.readParcelable(TbkExtInfo.class.getClassLoader());
    }

    /**
     * Lets Parcel rebuild ExtInfo objects from their parcelled form; newArray supplies typed
     * arrays of a given size.
     */
    public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
        @Override
        public ExtInfo createFromParcel(Parcel source) {
            return new ExtInfo(source);
        }

        @Override
        public ExtInfo[] newArray(int size) {
            return new ExtInfo[size];
        }
    };
}
