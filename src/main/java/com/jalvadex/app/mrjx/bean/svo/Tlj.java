/*
 * Holds one record: itemId, perFace, rightsId, sendUrl, several times kept as strings, total and
 * used counts, vegasCode and adZoneid. Apart from getters and setters, the class only formats
 * itself as text and parcels itself. Its Parcel layout mixes plain values with presence-flagged
 * nullable ones, so the order must stay identical between the constructor and writeToParcel.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

public class Tlj implements Parcelable {
    /**
     * The wrapper types Long and Double let itemId, perFace and adZoneid be null. totalNum and
     * useNum are primitives and default to 0.
     */
    public Long itemId;
    public Double perFace;
    public String rightsId;
    public String sendUrl;
    /**
     * createTime and the send start and end times are stored as plain strings; nothing in this
     * class parses them.
     */
    public String createTime;
    public int totalNum;
    public int useNum;
    public String vegasCode;
    public String sendStartTime;
    public Long adZoneid;
    public String sendEndTime;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Double getPerFace() {
        return perFace;
    }

    public void setPerFace(Double perFace) {
        this.perFace = perFace;
    }

    public String getRightsId() {
        return rightsId;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getVegasCode() {
        return vegasCode;
    }

    public void setVegasCode(String vegasCode) {
        this.vegasCode = vegasCode;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public Long getAdZoneid() {
        return adZoneid;
    }

    public void setAdZoneid(Long adZoneid) {
        this.adZoneid = adZoneid;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null rightsId prints as rightsId='null'.
        return "Tlj{" +
                "itemId=" + itemId +
                ", perFace=" + perFace +
                ", rightsId='" + rightsId + '\'' +
                ", sendUrl='" + sendUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                ", totalNum=" + totalNum +
                ", useNum=" + useNum +
                ", vegasCode='" + vegasCode + '\'' +
                ", sendStartTime='" + sendStartTime + '\'' +
                ", adZoneid=" + adZoneid +
                ", sendEndTime='" + sendEndTime + '\'' +
                '}';
    }

    /**
     * Read order: itemId as a flagged long, perFace as a flagged double, three strings, two ints,
     * two strings, adZoneid as a flagged long, then sendEndTime.
     */
    protected Tlj(Parcel in) {
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readLong();
        }
        if (in.readByte() == 0) {
            perFace = null;
        } else {
            perFace = in.readDouble();
        }
        rightsId = in.readString();
        sendUrl = in.readString();
        createTime = in.readString();
        totalNum = in.readInt();
        useNum = in.readInt();
        vegasCode = in.readString();
        sendStartTime = in.readString();
        if (in.readByte() == 0) {
            adZoneid = null;
        } else {
            adZoneid = in.readLong();
        }
        sendEndTime = in.readString();
    }

    /**
     * A null adZoneid writes only byte 0 before sendEndTime, and the reader sees 0, sets null and
     * reads sendEndTime next. The primitive ints need no flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(itemId);
        }
        if (perFace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(perFace);
        }
        dest.writeString(rightsId);
        dest.writeString(sendUrl);
        dest.writeString(createTime);
        dest.writeInt(totalNum);
        dest.writeInt(useNum);
        dest.writeString(vegasCode);
        dest.writeString(sendStartTime);
        if (adZoneid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(adZoneid);
        }
        dest.writeString(sendEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<Tlj> CREATOR = new Creator<Tlj>() {
        @Override
        public Tlj createFromParcel(Parcel in) {
            return new Tlj(in);
        }

        @Override
        public Tlj[] newArray(int size) {
            return new Tlj[size];
        }
    };
}
