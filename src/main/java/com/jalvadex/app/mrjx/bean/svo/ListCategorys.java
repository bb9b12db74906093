/*
 * Models a category node with a name, a grade, ids, an icon resource id, two image strings and an
 * optional list of child categories. Nodes are built through the static create helpers and passed
 * between Android components as a Parcelable. Children are serialized recursively: writeTypedList
 * calls writeToParcel on each child, and the Parcel constructor rebuilds them through CREATOR, so
 * a whole tree travels in one parcel. img picks which image string to display.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ListCategorys implements Parcelable {
    private String name;
    private int grade;

    private int id; // 原始类型id 或者 dtk的id 或者pdd的id
    /**
     * Nullable so that serialization can tell an unset value from 0; among the factories only
     * createPdd sets it, to 1.
     */
    private Integer catId; // 1pdd 2 jd

    private int drawableId; // 图标

    private String image; // java 指定icon 动态 listpages 图标
    private String image2; // 指定subindex 图标

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private List<ListCategorys> sub;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public List<ListCategorys> getSub() {
        return sub;
    }

    public void setSub(List<ListCategorys> sub) {
        this.sub = sub;
    }

    /**
     * Prefers image2 whenever it is neither null nor empty, otherwise returns image, which may
     * itself be null; for example, image2 "" and image "a" give "a".
     */
    public String img() {
        if (!TextUtils.isEmpty(image2)) {
            return image2;
        } else {
            return image;
        }
    }

    @Override
    public String toString() {
        return "ListCategorys{" +
                "name='" + name + '\'' +
                ", grade=" + grade +
                ", id=" + id +
                ", catId=" + catId +
                ", drawableId=" + drawableId +
                ", image='" + image + '\'' +
                ", image2='" + image2 + '\'' +
                ", sub=" + sub +
                '}';
    }

    public ListCategorys() {
    }

    /**
     * The factories fill only the named fields and leave the rest at defaults: grade and the unset
     * int fields are 0, while catId, the unset images and sub are null.
     */
    public static ListCategorys create(int id, String name) {
        ListCategorys o = new ListCategorys();
        o.id = id;
        o.name = name;
        return o;
    }

    public static ListCategorys create(int id, String name, String image) {
        ListCategorys o = new ListCategorys();
        o.id = id;
        o.name = name;
        o.image = image;
        return o;
    }

    public static ListCategorys createDrawaleId(int drawableId, String name) {
        ListCategorys o = new ListCategorys();
        o.drawableId = drawableId;
        o.name = name;
        return o;
    }

    /**
     * id is unboxed into the int field, so a null id throws NullPointerException here.
     */
    public static ListCategorys createPdd(Integer id, String name) {
        ListCategorys o = new ListCategorys();
        o.id = id;
        o.catId = 1;
        o.name = name;
        return o;
    }

    protected ListCategorys(Parcel in) {
        name = in.readString();
        grade = in.readInt();
        id = in.readInt();
        if (in.readByte() == 0) {
            catId = null;
        } else {
            catId = in.readInt();
        }
        drawableId = in.readInt();
        image = in.readString();
        image2 = in.readString();
        // createTypedArrayList returns null when the written list was null, so a leaf node keeps
        // sub as null instead of gaining an empty list.
        sub = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<ListCategorys> CREATOR = new Creator<ListCategorys>() {
        @Override
        public ListCategorys createFromParcel(Parcel in) {
            return new ListCategorys(in);
        }

        @Override
        public ListCategorys[] newArray(int size) {
            return new ListCategorys[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(grade);
        dest.writeInt(id);
        // catId uses a presence byte because it is an Integer, while the other ints are written
        // directly.
        if (catId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(catId);
        }
        dest.writeInt(drawableId);
        dest.writeString(image);
        dest.writeString(image2);
        // Each child is written through its own writeToParcel, which nests grandchildren the same
        // way; a null sub is written as a length of -1.
        dest.writeTypedList(sub);
    }
}
