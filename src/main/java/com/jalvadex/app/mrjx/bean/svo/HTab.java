/*
 * Describes one home tab by its HomeTabEnum type plus optional tag, menu or category data, and
 * gives it an order-source code and an identity check. isSame decides equality per type: some
 * types match on type alone, while others compare an id or title from the matching payload. The TB
 * and PDD factories store their id and name in a ListCategorys, which getTBId and getPDDId later
 * read back.
 */
package com.jalvadex.app.mrjx.bean.svo;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;

public class HTab {

    HomeTabEnum type;
    ListTag tag;
    ListMenu menu;
    ListCategorys categorys;

    public HomeTabEnum getType() {
        return type;
    }

    public void setType(HomeTabEnum type) {
        this.type = type;
    }

    public ListTag getTag() {
        return tag;
    }

    public void setTag(ListTag tag) {
        this.tag = tag;
    }

    public ListMenu getMenu() {
        return menu;
    }

    /**
     * A menu takes priority: its own orderSource string if that is non-empty, otherwise a CMEUN
     * code built from a positive menuId. A tag is consulted only when menu is null, so a menu with
     * neither value yields null.
     */
    public String orderSource(){
        if (menu != null){
            if (!TextUtils.isEmpty(menu.getOrderSource())) return menu.getOrderSource();
            if (menu.getMenuId()>0) return SourceCodeEnum.CMEUN.value(String.valueOf(menu.menuId()));
        }else if (tag != null){
            return SourceCodeEnum.CTAG.value(tag.valueId());
        }
        return null;
    }

    public void setMenu(ListMenu menu) {
        this.menu = menu;
    }

    public ListCategorys getCategorys() {
        return categorys;
    }

    public void setCategorys(ListCategorys categorys) {
        this.categorys = categorys;
    }

    /**
     * Requires equal types first. JX, ZHM and PDD tabs then match on type alone, so two PDD tabs
     * with different category ids count as the same. TB compares getTBId, TAG and CATE compare
     * payload ids, and MENU compares titles with TextUtils.equals. A missing payload on either
     * side makes TAG, MENU and CATE tabs unequal.
     */
    public boolean isSame(HTab o){
        if (o == null)return false;
        if (o.type == this.type){
            if (o.type.id() == HomeTabEnum.JX.id()){
                return true;
            }
            if (o.type.id() == HomeTabEnum.TB.id() && getTBId()==o.getTBId()){
                return true;
            }
            if (o.type.id() == HomeTabEnum.ZHM.id()){
                return true;
            }
            if (o.type.id() == HomeTabEnum.PDD.id()){
                return true;
            }
            if (o.type.id() == HomeTabEnum.TAG.id()){
                if (o.tag !=null && this.tag != null && o.tag.getId() == this.tag.getId()){
                    return true;
                }
            }
            if (o.type.id() == HomeTabEnum.MENU.id()){
                if (o.menu != null && this.menu !=null && TextUtils.equals(o.menu.getTitle(),this.menu.getTitle())){
                    return true;
                }
            }
            if (o.type.id() == HomeTabEnum.CATE.id()){
                if (o.categorys !=null && this.categorys != null && o.categorys.getId() == this.categorys.getId()){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static HTab create(HomeTabEnum type){
        HTab  tab = new HTab();
        tab.setType(type);
        return tab;
    }

    public static HTab create(HomeTabEnum type, ListTag tag, ListMenu menu, ListCategorys categorys){
        HTab  tab = new HTab();
        tab.setType(type);
        tab.setTag(tag);
        tab.setMenu(menu);
        tab.setCategorys(categorys);
        return tab;
    }

    /**
     * Returns 0 for non-TB tabs and for TB tabs without categorys, so the two cases are
     * indistinguishable here.
     */
    public int getTBId(){
        if (getType() == HomeTabEnum.TB && categorys != null){
           return categorys.getId();
        }
        return 0;
    }

    /**
     * Pairs with getTBId: the id passed here is what getTBId and isSame later read back from the
     * category.
     */
    public static HTab createTB(int id, String name){
        HTab  tab = new HTab();
        tab.setType(HomeTabEnum.TB);
        tab.setCategorys(ListCategorys.create(id, name));
        return tab;
    }

    /**
     * Follows the same rule as getTBId, but for PDD tabs; isSame does not use this value.
     */
    public int getPDDId(){
        if (getType() == HomeTabEnum.PDD && categorys != null){
            return categorys.getId();
        }
        return 0;
    }

    public static HTab createPDD(int id, String name,String image){
        HTab  tab = new HTab();
        tab.setType(HomeTabEnum.PDD);
        tab.setCategorys(ListCategorys.create(id, name, image));
        return tab;
    }

    @Override
    public String toString() {
        return "HTab{" +
                "type=" + type +
                ", tag=" + tag +
                ", menu=" + menu +
                ", categorys=" + categorys +
                '}';
    }
}
