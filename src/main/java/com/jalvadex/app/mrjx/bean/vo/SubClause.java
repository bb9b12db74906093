/*
 * Bundles an image string, a name and a thirdCats string into one Parcelable value. writeToParcel
 * writes the three strings in order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order, so any new field must go into both at the same position.
 */
package com.jalvadex.app.mrjx.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SubClause implements Parcelable {

    private String image;
    private String name;
    private String thirdCats;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThirdCats() {
        return thirdCats;
    }

    public void setThirdCats(String thirdCats) {
        this.thirdCats = thirdCats;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, for example image='null', because string
        // concatenation turns a null reference into the text null.
        return "SubClause{" +
                "image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", thirdCats='" + thirdCats + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.thirdCats);
    }

    public SubClause() {
    }

    protected SubClause(Parcel in) {
        this.image = in.readString();
        this.name = in.readString();
        this.thirdCats = in.readString();
    }

    public static final Parcelable.Creator<SubClause> CREATOR = new Parcelable.Creator<SubClause>() {
        @Override
        public SubClause createFromParcel(Parcel source) {
            return new SubClause(source);
        }

        @Override
        public SubClause[] newArray(int size) {
            // Returns an array of the given size filled with nulls; Parcel calls it when reading
            // arrays of this type.
            return new SubClause[size];
        }
    };
}
