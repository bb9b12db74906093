/*
 * Holds one menu entry of a list layout: server-supplied fields plus a free-form _extra string map
 * from which request parameters, numeric ids and display styling are read. Style getters such as
 * titleColorInt or btnTxt resolve their value from _extra on first use and cache it in the
 * matching field. For colors, the int sentinel 1 means not yet resolved and 2 means absent or
 * unparsable, and either one leads to a fixed fallback color. Instances travel between components
 * as a Parcelable that carries only the core fields and _extra, so cached styling is rebuilt
 * lazily after unparceling. Sorting puts menus with a larger style.previews first and breaks ties
 * by ascending menuId.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 列表布局里的 菜单实体
 */
public class ListMenu implements Parcelable, Comparable<ListMenu> {

    private String title;//菜单标题
    private String subtitle;//副标题(菜单描述)
    private String orderSource;
    private String api;
    /**
     * Source for most derived values below: keys containing "param." become request parameters,
     * "style." keys drive previews and background group, and others hold styling and ids; it may
     * be null, and the readers below check for that.
     */
    private Map<String, String> _extra;//额外参数
    private String icon;//菜单icon
    private int menuId;
    private String dataType;//列表展示的数据类型

    private String devMark;
    private String bg;//背景图
    /**
     * Exposed only for the "sku" data type; see getCategorys.
     */
    private List<ListCategorys> categorys;

    private String top1;//头一名
    private String top2;//头二名
    private String top3;//头三名
    /**
     * Int style fields start at 1, meaning not yet read from _extra; colorInt yields 2 when the
     * value is absent or unparsable, and both values trigger the fallbacks in the getters.
     */
    private int titleColorInt = 1;//主标题文案颜色
    private String titleIcon = null;//主标题icon
    private int tagBgInt = 1;//tag背景色
    private int tagColorInt = 1;//tag文字颜色
    private String tagTxt = null;//tag文字
    private int subtitleColorInt = 1;//副标题文字颜色
    private int btnColorInt = 1;//按钮文字颜色
    private int btnBgInt = 1;//按钮背景色

    private String btnTxt = null;//按钮文字
    private String subtitleIcon = null;//描述icon

    private String btnIcon = null;//按钮icon

    private int bottomBgInt = 1;//底部提示背景色
    private int bottomColorInt = 1;//底部提示文字颜色
    private String bottomTxt = null;
    private String buttomIcon = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public Map<String, String> get_extra() {
        return _extra;
    }

    public void set_extra(Map<String, String> _extra) {
        this._extra = _extra;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getDevMark() {
        return devMark;
    }

    public void setDevMark(String devMark) {
        this.devMark = devMark;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    /**
     * Returns null for any dataType other than "sku"; for sku, an unset or empty list is replaced
     * by the default list and stored, so later calls return that same list instance.
     */
    public List<ListCategorys> getCategorys() {
        if (!TextUtils.equals("sku", dataType)) {
            return null;
        }

        if (categorys == null || categorys.isEmpty()) {
            categorys = defaultCategory();
        }

        return categorys;
    }

    public void setCategorys(List<ListCategorys> categorys) {
        this.categorys = categorys;
    }

    /**
     * Builds a fresh list of eleven fixed category entries, the first with id 0, each time it is
     * called.
     */
    private synchronized List<ListCategorys> defaultCategory() {
        List<ListCategorys> list = new ArrayList<>();
        list.add(ListCategorys.create(0, "京选"));
        list.add(ListCategorys.create(1620, "日用"));
        list.add(ListCategorys.create(737, "家电"));
        list.add(ListCategorys.create(12218, "生鲜"));
        list.add(ListCategorys.create(652, "数码"));
        list.add(ListCategorys.create(1320, "零食"));
        list.add(ListCategorys.create(6196, "厨具"));
        list.add(ListCategorys.create(1315, "服饰"));
        list.add(ListCategorys.create(6994, "宠物"));
        list.add(ListCategorys.create(1316, "美妆"));
        list.add(ListCategorys.create(1319, "母婴"));
        return list;

    }

    public int getMenuId() {
        return menuId;
    }

    /**
     * String form of the id for request use: 0 or a negative id gives "", so 0 gives "" and 15
     * gives "15".
     */
    public String menuId() {
        return menuId > 0 ? String.valueOf(menuId) : "";
    }


    /**
     * Identity is by menuId alone, so two menus with different titles but the same id, including
     * two fresh instances with id 0, count as the same.
     */
    public boolean isSame(ListMenu menu) {
        if (menu == null) return false;
        return this.menuId == menu.menuId;
    }

    /**
     * Reads through get_extra and returns null when the map is null or lacks the key; a key
     * present with a null value also yields null.
     */
    private String _extraValue(String key) {
        Map<String, String> _extra = get_extra();
        if (_extra != null && _extra.containsKey(key)) {
            return _extra.get(key);
        }

        return null;
    }

    private String stylePreviews() {
        return _extraValue("style.previews");
    }

    public String styleBackgroundGroup(){
        return _extraValue("style.backgroundGroup");
    }


    /**
     * Exact string match, so "02" counts as 2 in previews() but not here.
     */
    public boolean isMenu2() {
        return TextUtils.equals("2", stylePreviews());
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    /**
     * Parses style.previews to an int and falls back to 0 when the key is missing, null or not a
     * number; compareTo relies on this value.
     */
    public int previews() {
        int v = 0;
        try {
            v = Integer.parseInt(stylePreviews());
        } catch (Exception ignored) {
        }
        return v;
    }

    /**
     * Builds request parameters: sessionId only for a non-empty uid, pageNo always, pageSize only
     * when size is given, then every _extra entry whose key contains "param." under the text after
     * its last dot. For uid "u1", page 2, null size and _extra {param.albumId=7,
     * style.previews=2}, the result is {sessionId=u1, pageNo=2, albumId=7}.
     */
    public Map<String, String> createMap(String uid, int page, Integer size) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            map.put("sessionId", uid);
        }
        map.put("pageNo", String.valueOf(page));
        if (size != null) {
            map.put("pageSize", String.valueOf(size));
        }
        Map<String, String> _extra = get_extra();
        if (_extra != null && _extra.size() > 0) {
            Set<String> keys = _extra.keySet();
            // Extra parameters are added last, so a key like "param.pageNo" overrides the paging
            // value, and keys that reduce to the same suffix keep whichever one the map iterates
            // last.
            for (String key : keys) {
                if (!TextUtils.isEmpty(key) && key.contains("param.")) {
                    map.put(sub(key), _extra.get(key));
                }
            }
        }
        return map;
    }

    /**
     * Keeps the text after the last dot: "param.ztcId" gives "ztcId", a key without a dot is
     * returned whole, and null or empty input comes back unchanged.
     */
    private String sub(String full) {
        if (full != null && !"".equals(full)) {
            int index = full.lastIndexOf(".");
            if (index >= 0) {
                full = full.substring(index + 1);
            }
        }
        return full;
    }

    /**
     * Returns null when _extra is null or actId is missing or not an integer; parseInt on a
     * missing value throws, and the exception is swallowed.
     */
    public Integer actId() {
        if (_extra != null) {
            String actIdStr = _extra.get("actId");
            try {
                return Integer.parseInt(actIdStr);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Parses like actId but reads "param.ztcId" and falls back to 2 instead of null.
     */
    public Integer ztcId() {
        Integer def = 2;
        if (_extra != null) {
            String ztcIdStr = _extra.get("param.ztcId");
            try {
                return Integer.parseInt(ztcIdStr);
            } catch (Exception ignored) {
            }
        }
        return def;
    }

    public ListMenu() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. bg, categorys and the cached
     * style fields are not carried, so the style getters re-read _extra on the new copy.
     */
    protected ListMenu(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        orderSource = in.readString();
        api = in.readString();
        _extra = in.readHashMap(HashMap.class.getClassLoader());
        icon = in.readString();
        menuId = in.readInt();
        devMark = in.readString();
        dataType = in.readString();

    }

    public static final Creator<ListMenu> CREATOR = new Creator<ListMenu>() {
        @Override
        public ListMenu createFromParcel(Parcel in) {
            return new ListMenu(in);
        }

        @Override
        public ListMenu[] newArray(int size) {
            return new ListMenu[size];
        }
    };

    /**
     * Caches the first non-null lookup. While the key is absent, the field stays null and _extra
     * is consulted again on each call. Once a value is cached, a later set_extra does not replace
     * it.
     */
    public String btnIcon() {
        if (btnIcon == null && _extra != null) {
            btnIcon = this._extra.get("btnIcon");
        }
        return btnIcon;
    }


    /**
     * Color from the "subtitleColor" key, read once while the field is still 1. When the value is
     * unresolved or invalid, isMyCollect 8, 10 or 11 stores a fixed fallback; any other value
     * returns the sentinel itself, so a later call can still pick a fallback.
     */
    public int subtitleColorInt(int isMyCollect) {
        if (subtitleColorInt == 1 && _extra != null) {
            this.subtitleColorInt = colorInt(this._extra.get("subtitleColor"));
        }

        if (subtitleColorInt == 1 || subtitleColorInt == 2) {
            if (isMyCollect == 8) {
                subtitleColorInt = Color.parseColor("#FF333333");
            } else if (isMyCollect == 10) {
                subtitleColorInt = Color.parseColor("#FF333333");
            } else if (isMyCollect == 11) {
                subtitleColorInt = Color.parseColor("#FF333333");
            }
        }

        return subtitleColorInt;
    }

    /**
     * Resolves "tagColor" the same way as subtitleColorInt. Each of 8, 10 and 11 has its own
     * fallback, and once one is stored it is kept for every later isMyCollect.
     */
    public int tagColorInt(int isMyCollect) {
        if (tagColorInt == 1 && _extra != null) {
            this.tagColorInt = colorInt(this._extra.get("tagColor"));
        }

        if (tagColorInt == 1 || tagColorInt == 2) {
            if (isMyCollect == 8) {
                tagColorInt = Color.parseColor("#FFFFF2F2");
            } else if (isMyCollect == 10) {
                tagColorInt = Color.parseColor("#FFCEFEF6");
            } else if (isMyCollect == 11) {
                tagColorInt = Color.parseColor("#FFD6F4FF");
            }
        }

        return tagColorInt;
    }

    /**
     * Resolves "tagBg" like the other per-type colors; the branches test in a different order, but
     * the cases are exclusive, so each value gets the same result.
     */
    public int tagBgInt(int isMyCollect) {
        if (tagBgInt == 1 && _extra != null) {
            this.tagBgInt = colorInt(this._extra.get("tagBg"));
        }


        if (tagBgInt == 1 || tagBgInt == 2) {
            if (isMyCollect == 10) {
                tagBgInt = Color.parseColor("#FF44CFA5");
            } else if (isMyCollect == 8) {
                tagBgInt = Color.parseColor("#FFFE204D");
            } else if (isMyCollect == 11) {
                tagBgInt = Color.parseColor("#FF2A90DE");
            }
        }

        return tagBgInt;
    }

    /**
     * Without a type argument the fallback applies unconditionally, so this method and btnColorInt
     * never return the sentinels 1 or 2.
     */
    public int btnBgInt() {
        if (btnBgInt == 1 && _extra != null) {
            this.btnBgInt = colorInt(this._extra.get("btnBg"));
        }


        if (btnBgInt == 1 || btnBgInt == 2) {
            btnBgInt = Color.parseColor("#FFF60023");
        }

        return btnBgInt;
    }

    public int btnColorInt() {
        if (btnColorInt == 1 && _extra != null) {
            this.btnColorInt = colorInt(this._extra.get("btnColor"));
        }

        if (btnColorInt == 1 || btnColorInt == 2) {
            btnColorInt = Color.parseColor("#FFFFFFFF");
        }

        return btnColorInt;
    }

    /**
     * Lazy cached read of "btnTxt", with the same caching rules as btnIcon.
     */
    public String btnTxt() {
        if (btnTxt == null && _extra != null) {
            this.btnTxt = this._extra.get("btnTxt");
        }
        return btnTxt;
    }

    public String titleIcon() {
        if (titleIcon == null && _extra != null) {
            this.titleIcon = this._extra.get("titleIcon");
        }
        return titleIcon;
    }

    public int titleColorInt(int isMyCollect) {
        if (titleColorInt == 1 && _extra != null) {
            this.titleColorInt = colorInt(this._extra.get("titleColor"));
        }

        // The fallback is stored in titleColorInt, so the first isMyCollect passed decides it.
        if (titleColorInt == 1 || titleColorInt == 2) {
            if (isMyCollect == 10) {
                titleColorInt = Color.parseColor("#FF38C197");
            } else if (isMyCollect == 8) {
                titleColorInt = Color.parseColor("#FFF60023");
            } else if (isMyCollect == 11) {
                titleColorInt = Color.parseColor("#FF278EE1");
            }
        }
        return titleColorInt;
    }

    public String tagTxt() {
        if (tagTxt == null && _extra != null) {
            this.tagTxt = this._extra.get("tagTxt");
        }
        return tagTxt;
    }

    public String subtitleIcon() {
        if (subtitleIcon == null && _extra != null) {
            this.subtitleIcon = this._extra.get("subtitleIcon");
        }
        return subtitleIcon;
    }

    /**
     * Works like btnBgInt with the key "bottomBg"; its fallback constant is the same one
     * bottomColorInt uses.
     */
    public int bottomBgInt() {
        if (bottomBgInt == 1 && _extra != null) {
            this.bottomBgInt = colorInt(this._extra.get("bottomBg"));
        }

        if (bottomBgInt == 1 || bottomBgInt == 2) {
            bottomBgInt = Color.parseColor("#FFE8F9ED");
        }
        return bottomBgInt;
    }

    public int bottomColorInt() {
        if (bottomColorInt == 1 && _extra != null) {
            this.bottomColorInt = colorInt(this._extra.get("bottomColor"));
        }
        if (bottomColorInt == 1 || bottomColorInt == 2) {
            bottomColorInt = Color.parseColor("#FFE8F9ED");
        }
        return bottomColorInt;
    }

    public String buttomIcon() {
        if (buttomIcon == null && _extra != null) {
            this.buttomIcon = this._extra.get("buttomIcon");
        }
        return buttomIcon;
    }

    public String bottomTxt() {
        if (bottomTxt == null && _extra != null) {
            this.bottomTxt = this._extra.get("bottomTxt");
        }
        return bottomTxt;
    }

    public String rankTop1() {
        if (top1 == null && _extra != null) {
            this.top1 = this._extra.get("top1");
        }
        return top1;
    }

    public String rankTop2() {
        if (top2 == null && _extra != null) {
            this.top2 = this._extra.get("top2");
        }
        return top2;
    }

    public String rankTop3() {
        if (top3 == null && _extra != null) {
            this.top3 = this._extra.get("top3");
        }
        return top3;
    }

    /**
     * Turns a color string into an ARGB int. A 7-character "#RRGGBB" gets an opaque "FF" alpha, so
     * "#12AB34" becomes "#FF12AB34"; other forms go to Color.parseColor as given. Null, empty or
     * unparsable input returns the sentinel 2.
     */
    private int colorInt(String color) {
        int def = 2;
        try {
            if (!TextUtils.isEmpty(color)) {
                if (color.startsWith("#") && color.length() == 7) {
                    color = "#FF" + color.substring(1);
                }
                def = Color.parseColor(color);
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    @Override
    public String toString() {
        return "ListMenu{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", api='" + api + '\'' +
                ", _extra=" + _extra +
                ", icon='" + icon + '\'' +
                ", menuId=" + menuId +
                ", dataType='" + dataType + '\'' +
                ", devMark='" + devMark + '\'' +
                ", bg='" + bg + '\'' +
                '}';
    }

    /**
     * Data-type tests compare dataType exactly, and a null dataType matches none of them.
     */
    public boolean isJD() {
        return TextUtils.equals(dataType, "sku");
    }

    public boolean isDTK() {
        return TextUtils.equals(dataType, "dtkTbItem");
    }

    public boolean isSuperSku() {
        return TextUtils.equals(dataType, "superSku");
    }

    /**
     * Returns 0 when _extra is null or "param.albumId" is missing or not a long; the failure is
     * printed, not thrown.
     */
    public long albumId() {
        if (_extra != null) {
            String albumId = _extra.get("param.albumId");
            try {
                return Long.parseLong(albumId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0L;
    }

    /**
     * Returns the first non-empty value in the map's iteration order, whatever its key, or "" when
     * there is none; which entry wins depends on the map implementation.
     */
    public String value() {
        if (_extra != null) {
            Set<Map.Entry<String, String>> set = _extra.entrySet();
            for (Map.Entry<String, String> entry : set) {
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";

    }

    /**
     * Factory for a tab. The category list is kept only for "sku", and for sku a null list still
     * yields the defaults through getCategorys.
     */
    public static ListMenu createHomeTab(String title, String subtitle, String
            dataType, String orderSource, String devMark, List<ListCategorys> categorys) {
        ListMenu tab = new ListMenu();
        tab.setTitle(title);
        tab.setSubtitle(subtitle);
        tab.setDataType(dataType);
        tab.setOrderSource(orderSource);
        tab.setDevMark(devMark);
        if (TextUtils.equals("sku", dataType)) {
            tab.setCategorys(categorys);
        }
        return tab;
    }

    /**
     * The field order here is the wire format, and any change must be mirrored in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(orderSource);
        dest.writeString(api);
        // A null _extra is written as a null marker and read back as null by readHashMap.
        dest.writeMap(_extra);
        dest.writeString(icon);
        dest.writeInt(menuId);
        dest.writeString(devMark);
        dest.writeString(dataType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sorts by previews descending, then by menuId ascending. With previews 3 here and 1 in o, the
     * result is 1 - 3 = -2, so this menu comes first; with equal previews and ids 5 and 9, the
     * result is -4.
     */
    @Override
    public int compareTo(ListMenu o) {
        int value = o.previews() - previews();
        if (value == 0) {
            return menuId - o.menuId;
        } else {
            return value;
        }
    }
}
