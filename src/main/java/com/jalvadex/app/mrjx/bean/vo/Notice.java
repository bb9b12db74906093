/*
 * A notification record that can carry many optional attached objects, and can be passed between
 * Android components through a Parcel. goods, tbGoods and pddGoods each resolve one kind of
 * product. They look first at the notice itself or its userPoint, then fall back to mapping.
 * skuImg and skuTitle build on those three to choose the first product available and read its
 * image or title. writeToParcel and the protected Parcel constructor must handle the fields in the
 * same order, and CREATOR rebuilds instances from that layout.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.chat.Topic;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NoticeComment;
import com.jalvadex.app.mrjx.bean.svo.NoticeReply;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;

public class Notice implements Parcelable {
    public String date;
    public String typeName;
    public String parentTypeName;
    public boolean isRead;
    public boolean isNew;
    /**
     * Boxed so it can be null; the Parcel code writes a flag byte before it so that null survives
     * the round trip.
     */
    public Long msgId;
    public int type;
    public int parentType;
    public NoticeReply reply;
    public NoticeComment comment;
    public Shaidan orderComment;
    public String content;
    public User user;
    public User inviter;
    public Goods sku;
    public Topic topic;
    public NoticeContent sysContent;
    public Earning trade;
    public UserPoint userPoint;
    public Lottery lottery;
    public OrderInfo mapping;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getInviter() {
        return inviter;
    }

    public void setInviter(User inviter) {
        this.inviter = inviter;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public NoticeContent getSysContent() {
        return sysContent;
    }

    public void setSysContent(NoticeContent sysContent) {
        this.sysContent = sysContent;
    }

    public Earning getTrade() {
        return trade;
    }

    public void setTrade(Earning trade) {
        this.trade = trade;
    }

    public UserPoint getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(UserPoint userPoint) {
        this.userPoint = userPoint;
    }

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public NoticeReply getReply() {
        return reply;
    }

    public void setReply(NoticeReply reply) {
        this.reply = reply;
    }

    public NoticeComment getComment() {
        return comment;
    }

    public void setComment(NoticeComment comment) {
        this.comment = comment;
    }

    public Shaidan getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(Shaidan orderComment) {
        this.orderComment = orderComment;
    }

    public OrderInfo getMapping() {
        return mapping;
    }

    public void setMapping(OrderInfo mapping) {
        this.mapping = mapping;
    }

    /**
     * Picks a Goods by priority: the notice's own sku, then userPoint.sku, and only if both are
     * absent, mapping.goods(). For example, with sku null and userPoint null but mapping holding
     * goods, the mapping's goods are returned. When nothing matches, the result is null.
     */
    public Goods goods() {
        Goods skuTmp = null;
        if (sku != null) {
            skuTmp = sku;
        } else if (userPoint != null && userPoint.sku != null) {
            skuTmp = userPoint.sku;
        }

        // mapping.goods() is called once to test and once to assign, so this relies on it
        // returning the same value on consecutive calls.
        if (skuTmp == null && mapping != null && mapping.goods() != null) {
            skuTmp = mapping.goods();
        }

        return skuTmp;
    }

    /**
     * Takes userPoint.itemPlain only when userPoint.ecType is 2; with any other ecType, itemPlain
     * is ignored and mapping.tbGoods() is tried. The result is null when neither source gives a
     * value.
     */
    public TBGoods tbGoods() {
        TBGoods tbName = null;
        if (userPoint != null && userPoint.ecType == 2 && userPoint.itemPlain != null) {
            tbName = userPoint.itemPlain;
        }

        if (tbName == null && mapping != null && mapping.tbGoods() != null) {
            tbName = mapping.tbGoods();
        }

        return tbName;
    }

    /**
     * Unlike tbGoods, no ecType check applies here: any non-null userPoint.goods wins; otherwise
     * mapping.pddGoodsInfo() is used.
     */
    public PDDGoodsInfo pddGoods() {
        PDDGoodsInfo pdd = null;
        if (userPoint != null && userPoint.goods != null) {
            pdd = userPoint.goods;
        }

        if (pdd == null && mapping != null && mapping.pddGoodsInfo() != null) {
            pdd = mapping.pddGoodsInfo();
        }

        return pdd;
    }

    /**
     * When userPoint is set, it tries goods, then tbGoods, then pddGoods, and returns the image of
     * the first non-null one; Goods contributes shareImg. Example: sku and userPoint.sku are null,
     * userPoint.ecType is 2 and itemPlain is present, so itemPlain.img() is returned. When
     * userPoint is null, the notice's own sku is never consulted here.
     */
    public String skuImg() {
        if (userPoint != null) {
            Goods goods = goods();
            if (goods != null) {
                return goods.shareImg();
            }
            TBGoods tbGoods = tbGoods();
            if (tbGoods != null) {
                return tbGoods.img();
            }
            PDDGoodsInfo pddGoods = pddGoods();
            if (pddGoods != null) {
                return pddGoods.img();
            }
        }

        // Reached when userPoint is null or none of the three lookups resolved. With mapping also
        // null, the result is null.
        if (mapping != null) {
            return mapping.skuImg();
        }

        return null;
    }

    /**
     * Uses the same lookup order as skuImg. TBGoods supplies its title field directly, while the
     * other two go through title() methods; the fallback is mapping.title().
     */
    public String skuTitle() {
        if (userPoint != null) {
            Goods goods = goods();
            if (goods != null) {
                return goods.title();
            }
            TBGoods tbGoods = tbGoods();
            if (tbGoods != null) {
                return tbGoods.title;
            }
            PDDGoodsInfo pddGoods = pddGoods();
            if (pddGoods != null) {
                return pddGoods.title();
            }
        }

        if (mapping != null) {
            return mapping.title();
        }

        return null;
    }

    @Override
    public String toString() {
        return "Notice{" +
                "date='" + date + '\'' +
                ", typeName='" + typeName + '\'' +
                ", parentTypeName='" + parentTypeName + '\'' +
                ", isRead=" + isRead +
                ", isNew=" + isNew +
                ", msgId=" + msgId +
                ", type=" + type +
                ", parentType=" + parentType +
                ", reply=" + reply +
                ", comment=" + comment +
                ", orderComment=" + orderComment +
                ", content='" + content + '\'' +
                ", user=" + user +
                ", inviter=" + inviter +
                ", sku=" + sku +
                ", topic=" + topic +
                ", sysContent=" + sysContent +
                ", trade=" + trade +
                ", userPoint=" + userPoint +
                ", lottery=" + lottery +
                ", mapping=" + mapping +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.typeName);
        dest.writeString(this.parentTypeName);
        // Each boolean is one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        // A 0 byte marks a null msgId, and nothing else follows it. Otherwise a 1 byte is followed
        // by the long value. The constructor checks this same byte before reading, so both sides
        // must change together.
        if (this.msgId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.msgId);
        }
        dest.writeInt(this.type);
        dest.writeInt(this.parentType);
        // writeParcelable stores each nested object's class name and then its data, or a null
        // marker when the field is null. readParcelable then needs a class loader that can find
        // that class.
        dest.writeParcelable(this.reply, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.orderComment, flags);
        // content sits between orderComment and user in the stream, and the constructor reads it
        // at the same position.
        dest.writeString(this.content);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.inviter, flags);
        dest.writeParcelable(this.sku, flags);
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.sysContent, flags);
        dest.writeParcelable(this.trade, flags);
        dest.writeParcelable(this.userPoint, flags);
        dest.writeParcelable(this.lottery, flags);
        dest.writeParcelable(this.mapping, flags);
    }

    public Notice() {
    }

    protected Notice(Parcel in) {
        this.date = in.readString();
        this.typeName = in.readString();
        this.parentTypeName = in.readString();
        this.isRead = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        // Reads the null flag written before msgId; the long is read only when the flag is
        // non-zero.
        if (in.readByte() == 0) {
            this.msgId = null;
        } else {
            this.msgId = in.readLong();
        }
        this.type = in.readInt();
        this.parentType = in.readInt();
        // Each read passes the class loader of the declared type. These reads must stay in the
        // same order as the writes, since the Parcel holds no field names.
        this.reply = in.readParcelable(NoticeReply.class.getClassLoader());
        this.comment = in.readParcelable(NoticeComment.class.getClassLoader());
        this.orderComment = in.readParcelable(Shaidan.class.getClassLoader());
        this.content = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.inviter = in.readParcelable(User.class.getClassLoader());
        this.sku = in.readParcelable(Goods.class.getClassLoader());
        this.topic = in.readParcelable(Topic.class.getClassLoader());
        this.sysContent = in.readParcelable(NoticeContent.class.getClassLoader());
        this.trade = in.readParcelable(Earning.class.getClassLoader());
        this.userPoint = in.readParcelable(UserPoint.class.getClassLoader());
        this.lottery = in.readParcelable(Lottery.class.getClassLoader());
        this.mapping = in.readParcelable(OrderInfo.class.getClassLoader());
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
