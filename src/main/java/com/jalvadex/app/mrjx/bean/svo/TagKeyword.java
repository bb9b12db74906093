/*
 * Holds one tag entry: its name, counts, id, type, background strings, owning user and category
 * list, plus view state such as a selection flag and a lazily chosen background color. The
 * nullable Integer fields are read through getters that turn null into 0. Display helpers derive a
 * category name and id from the first list entry and build a name wrapped in '#'. The object can
 * be written out as a Gson JSON tree and passed through an Android Parcel, and each of the two
 * carries only part of the fields.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.bean.comm.User;

import java.util.List;

public class TagKeyword implements Parcelable {
    /**
     * Delimiter that tempName() places on both sides of the name.
     */
    static final String tagName = "#";

    public String name;
    public Integer followCount;
    public Integer id;
    public Integer type;
    public String subtitle;//一句话简介
    public String bg;
    public String smallBg;

    /**
     * -1 means no color has been picked yet; getBgColor() replaces it on its first call.
     */
    public int bgColorInt = -1;

    public User user;
    public List<TopicCategory> category;
    public int lineCount;

    /**
     * View state only: neither jsonSerialize() nor the Parcel code carries it.
     */
    public boolean isSelect;

    public TagKeyword() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFollowCount() {
        return followCount == null ? 0 : followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public int getId() {
        return id == null ? 0 : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns a boxed Integer, yet never null: a null type comes back as 0.
     */
    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    /**
     * The color is picked once and cached in bgColorInt, so the same object shows the same color
     * on every later call. Any value already stored other than -1 is returned unchanged.
     */
    public int getBgColor() {
        if (bgColorInt == -1)
            bgColorInt = ImgConstant.orderColorInt();

        return bgColorInt;
    }

    public String getSmallBg() {
        return smallBg;
    }

    public void setSmallBg(String smallBg) {
        this.smallBg = smallBg;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Only the first category counts; a null or empty list gives null here and 0 from
     * categoryId().
     */
    public String categoryName() {
        if (category != null && category.size() > 0)
            return category.get(0).name;

        return null;
    }

    public int categoryId() {
        if (category != null && category.size() > 0)
            return category.get(0).getId();

        return 0;
    }

    /**
     * Cache for tempName(); clearing it to null or "" makes the next call rebuild it.
     */
    public String tempName;

    /**
     * For example, name "food" yields "#food#". An empty or null name returns "" and leaves the
     * cache alone. Once cached, the result stays the same after name changes until tempName is
     * cleared.
     */
    public String tempName() {
        if (TextUtils.isEmpty(name))
            return "";

        if (TextUtils.isEmpty(tempName))
            tempName = tagName + name + tagName;

        return tempName;
    }

    /**
     * Matches by id alone. An argument whose id is 0 or null never matches, so two tags without
     * ids are not treated as the same.
     */
    public boolean isSame(TagKeyword tagKeyword) {
        if (tagKeyword == null) return false;
        if (tagKeyword.getId() == 0) return false;
        return tagKeyword.getId() == getId();
    }

    @Override
    public String toString() {
        return "TagKeyword{" +
                "id=" + id +
                ", type=" + type +
                ", followCount=" + followCount +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", bg='" + bg + '\'' +
                ", smallBg='" + smallBg + '\'' +
                ", user=" + user +
                ", category=" + category +
                ", lineCount=" + lineCount +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Gson's addProperty stores a null value as JSON null, so missing fields still appear as keys.
     * The user is nested through its own jsonSerialize(). category, lineCount, isSelect and
     * bgColorInt are not written.
     */
    public JsonElement jsonSerialize() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("followCount", followCount);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("subtitle", subtitle);
        jsonObject.addProperty("bg", bg);
        jsonObject.addProperty("smallBg", smallBg);
        if (user != null) {
            jsonObject.add("user", user.jsonSerialize());
        } else {
            jsonObject.add("user", null);
        }
        return jsonObject;
    }

    /**
     * Reads in exactly the order writeToParcel writes: a presence byte (0 means null) before each
     * of id, type and followCount, then four strings. user, category, lineCount, isSelect and
     * tempName keep their defaults, and bgColorInt starts again at -1.
     */
    protected TagKeyword(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            followCount = null;
        } else {
            followCount = in.readInt();
        }
        name = in.readString();
        subtitle = in.readString();
        bg = in.readString();
        smallBg = in.readString();
    }

    /**
     * The Parcel machinery looks up this static field to rebuild instances; it just calls the
     * protected constructor.
     */
    public static final Creator<TagKeyword> CREATOR = new Creator<TagKeyword>() {
        @Override
        public TagKeyword createFromParcel(Parcel in) {
            return new TagKeyword(in);
        }

        @Override
        public TagKeyword[] newArray(int size) {
            return new TagKeyword[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (followCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(followCount);
        }
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(bg);
        dest.writeString(smallBg);
    }
}
