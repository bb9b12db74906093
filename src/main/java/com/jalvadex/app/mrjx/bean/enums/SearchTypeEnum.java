/*
 * Search input kinds coded 1 to 6, with get(int) turning a code back into a constant.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum SearchTypeEnum {
    TITLE(1),
    CLIP_CONTENT(2),
    CLIP_LINK(3),
    CLIP_JDSKU(4),
    CLIP_TBSKU(5),
    CATE(6);

    final int value;

    SearchTypeEnum(int value){
        this.value = value;
    }

    public int value(){
        return value;
    }

    /**
     * The result does not depend on the constant it is called on. TITLE is reached only through
     * the else, so get(1) and any unknown code such as 0 or 9 all return TITLE.
     */
    public SearchTypeEnum get(int type) {
        if (type == CLIP_CONTENT.value) {
            return CLIP_CONTENT;
        } else if (type == CLIP_LINK.value) {
            return CLIP_LINK;
        } else if (type == CLIP_JDSKU.value) {
            return CLIP_JDSKU;
        } else if (type == CLIP_TBSKU.value) {
            return CLIP_TBSKU;
        } else if (type == CATE.value) {
            return CATE;
        } else {
            return TITLE;
        }
    }
}
