/*
 * Parcelable root object that groups a list of ApiStack entries, an AliItem, an AliSeller, an
 * AliWdescContent and the strings sellerId, mockData and propsCut, with getters, setters and a
 * toString. Fields are declared between their accessors in no fixed order, but parceling follows
 * one sequence: apiStack, item, mockData, propsCut, seller, sellerId, wdescContent. writeToParcel
 * and the Parcel constructor both use that sequence and hand each nested object to its own parcel
 * code, so the whole tree is written and rebuilt in one pass.
 */
package com.jalvadex.app.mrjx.bean.ali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public  class AliData implements Parcelable {

    public String sellerId;
    public AliWdescContent wdescContent;

    public AliItem getItem() {
        return item;
    }

    public void setItem(AliItem item) {
        this.item = item;
    }

    public AliItem item;

    public List<ApiStack> getApiStack() {
        return apiStack;
    }

    public void setApiStack(List<ApiStack> apiStack) {

        this.apiStack = apiStack;
    }

    public List<ApiStack> apiStack;

    public String getMockData() {
        return mockData;
    }

    public void setMockData(String mockData) {
        this.mockData = mockData;
    }

    public String mockData;
    public String propsCut;

    public String getPropsCut() {
        return propsCut;
    }

    public void setPropsCut(String propsCut) {
        this.propsCut = propsCut;
    }

    public AliSeller getSeller() {
        return seller;
    }

    public void setSeller(AliSeller seller) {
        this.seller = seller;
    }

    public AliSeller seller;
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public AliWdescContent getWdescContent() {
        return wdescContent;
    }

    public void setWdescContent(AliWdescContent wdescContent) {
        this.wdescContent = wdescContent;
    }

    @Override
    public String toString() {
        return "AliData{" +
                "apiStack=" + apiStack +
                ", item=" + item +
                ", mockData='" + mockData + '\'' +
                ", propsCut='" + propsCut + '\'' +
                ", seller=" + seller +
                ", sellerId='" + sellerId + '\'' +
                ", wdescContent=" + wdescContent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence, not the declaration order, defines the parcel layout, and the Parcel
        // constructor repeats it. apiStack goes first as a typed list without class names, while
        // the single nested objects are written with writeParcelable and may be null.
        dest.writeTypedList(this.apiStack);
        dest.writeParcelable(this.item, flags);
        dest.writeString(this.mockData);
        dest.writeString(this.propsCut);
        dest.writeParcelable(this.seller, flags);
        dest.writeString(this.sellerId);
        dest.writeParcelable(this.wdescContent, flags);
    }

    public AliData() {
    }

    protected AliData(Parcel in) {
        // Reads in the writing sequence. ApiStack.CREATOR rebuilds the list, and the class loaders
        // of AliItem, AliSeller and AliWdescContent let readParcelable instantiate the nested
        // objects.
        this.apiStack = in.createTypedArrayList(ApiStack.CREATOR);
        this.item = in.readParcelable(AliItem.class.getClassLoader());
        this.mockData = in.readString();
        this.propsCut = in.readString();
        this.seller = in.readParcelable(AliSeller.class.getClassLoader());
        this.sellerId = in.readString();
        this.wdescContent = in.readParcelable(AliWdescContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<AliData> CREATOR = new Parcelable.Creator<AliData>() {
        @Override
        public AliData createFromParcel(Parcel source) {
            return new AliData(source);
        }

        @Override
        public AliData[] newArray(int size) {
            return new AliData[size];
        }
    };
}
