/*
 * Groups tag entries under a name, with a total and a group id. The entries may arrive in either
 * the tags list or the tag list. getTag() settles them into tags, and copy() and the Parcel code
 * both work from tags. Only tags is written to a Parcel, so entries still held only in tag are not
 * carried.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.util.format.ValueFormat;

import java.util.List;

public class TagKeywordGroup implements Parcelable {
    public String name;
    public Integer total;//总数量
    public Integer groupId;
    /**
     * Preferred list of entries; getTag() fills it from tag when it is null.
     */
    public List<TagKeyword> tags;
    /**
     * Alternate list of entries; getTag() moves it into tags and then sets it to null.
     */
    public List<TagKeyword> tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return ValueFormat.value(total);
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public int getGroupId() {
        return ValueFormat.value(groupId);
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public List<TagKeyword> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyword> tags) {
        this.tags = tags;
    }

    /**
     * Returns tags when set. Otherwise it moves tag into tags and clears tag, so later calls and
     * getTags() see the same list. If both are null it returns null.
     */
    public List<TagKeyword> getTag() {
        if (tags != null) return tags;
        if (tag != null) {
            tags = tag;
            tag = null;
        }
        return tags;
    }

    /**
     * A null group gives null. name, total and groupId are copied, but tags is the same list
     * object, so edits to that list show in both groups. Calling getTag() here can also move the
     * source's tag list into its tags.
     */
    public static TagKeywordGroup copy(TagKeywordGroup group) {
        if (group == null) return null;
        TagKeywordGroup newGroup = new TagKeywordGroup();
        newGroup.name = group.name;
        newGroup.total = group.total;
        newGroup.groupId = group.groupId;
        newGroup.tags = group.getTag();
        return newGroup;
    }

    @Override
    public String toString() {
        return "TagKeywordGroup{" +
                "name='" + name + '\'' +
                ", total=" + total +
                ", groupId=" + groupId +
                ", tags=" + tags +
                '}';
    }

    public TagKeywordGroup() {
    }

    /**
     * Read order: name, then total and groupId each behind a presence byte, then the entries. Each
     * entry is rebuilt through TagKeyword.CREATOR in TagKeyword's own Parcel layout.
     */
    protected TagKeywordGroup(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        if (in.readByte() == 0) {
            groupId = null;
        } else {
            groupId = in.readInt();
        }
        tags = in.createTypedArrayList(TagKeyword.CREATOR);
    }

    public static final Creator<TagKeywordGroup> CREATOR = new Creator<TagKeywordGroup>() {
        @Override
        public TagKeywordGroup createFromParcel(Parcel in) {
            return new TagKeywordGroup(in);
        }

        @Override
        public TagKeywordGroup[] newArray(int size) {
            return new TagKeywordGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        if (groupId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(groupId);
        }
        dest.writeTypedList(tags);
    }
}
