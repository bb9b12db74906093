/*
 * Bundles price figures, a count, a status code, two text fields, a buyer User and a Goods sku,
 * and moves them through a Parcel. The nine values go out and come back in declaration order, with
 * the two nested objects last. Getters and setters expose each field alongside the public fields.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;

public class MonthGoods implements Parcelable {
    /**
     * Prices and commission are float, so they keep only single precision; for example 19.99 is
     * held as the nearest float, not exactly 19.99.
     */
    public float oriPrice;
    public float payPrice;
    public String createTime;
    public String title;
    public int num;
    public float commission;
    public int status;
    public User buyer;
    public Goods sku;

    public float getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(float oriPrice) {
        this.oriPrice = oriPrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Goods getSku() {
        return sku;
    }

    public void setSku(Goods sku) {
        this.sku = sku;
    }
	public float getCommission() {
		return commission;
	}
	public void setCommission(float commission) {
		this.commission = commission;
	}
	public User getBuyer() {
		return buyer;
	}
	public void setBuyer(User buyer) {
		this.buyer = buyer;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "MonthGoods{oriPrice=" + oriPrice + ", payPrice=" + payPrice + ", createTime='" + createTime
				+ "', title='" + title + "', num=" + num + ", commission=" + commission + ", status=" + status
				+ ", buyer=" + buyer + ", sku=" + sku + "}";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The order is oriPrice, payPrice, createTime, title, num, commission, status, buyer, sku. The
	 * constructor reads each position with the same type, so a float and an int must not change
	 * places in only one of the two methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(this.oriPrice);
		dest.writeFloat(this.payPrice);
		dest.writeString(this.createTime);
		dest.writeString(this.title);
		dest.writeInt(this.num);
		dest.writeFloat(this.commission);
		dest.writeInt(this.status);
		// Each nested object is written with its class name, and a null buyer or sku reads back as
		// null.
		dest.writeParcelable(this.buyer, flags);
		dest.writeParcelable(this.sku, flags);
	}
	public MonthGoods() {
	}
	protected MonthGoods(Parcel in) {
		this.oriPrice = in.readFloat();
		this.payPrice = in.readFloat();
		this.createTime = in.readString();
		this.title = in.readString();
		this.num = in.readInt();
		this.commission = in.readFloat();
		this.status = in.readInt();
		// The class loaders of User and Goods let the nested classes named in the parcel be
		// resolved.
		this.buyer = in.readParcelable(User.class.getClassLoader());
		this.sku = in.readParcelable(Goods.class.getClassLoader());
	}
	public static final Parcelable.Creator<MonthGoods> CREATOR = new Parcelable.Creator<MonthGoods>() {
		@Override
		public MonthGoods createFromParcel(Parcel source) {
			return new MonthGoods(source);
		}

		@Override
		public MonthGoods[] newArray(int size) {
			return new MonthGoods[size];
		}
	};
}
