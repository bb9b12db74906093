/*
 * Search condition that applies a chosen SearchConditionItem to the inherited sort state.
 * set(item) sends the item's id through set(int), which handles the ZH id itself and passes every
 * other id to setCommon, and then stores the id.
 */
package com.jalvadex.app.mrjx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvadex.app.mrjx.bean.search.SearchCondition;
import com.jalvadex.app.mrjx.bean.search.SearchConditionEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;

public class SearchAllCondition extends SearchCondition {
    public void set(SearchConditionItem item) {
        // A null item or a negative id is ignored, leaving the sort and id unchanged; the id is
        // stored only after set(int) has applied it.
        if(item != null && item.id >= 0) {
            set(item.id);
            this.id = item.id;
        }
    }

    public void set(int id) {
        if(id == SearchConditionEnum.ZH.id()){
            // For ZH, sort and sort type are cleared only when isXL() is false; when it is true
            // they are left as they are.
            if (!isXL()) {
                setSort(null);
                setSortType(null);
            }
        }else {
            setCommon(id);
        }
    }

    public SearchAllCondition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected SearchAllCondition(Parcel in) {
    }

    public static final Parcelable.Creator<SearchAllCondition> CREATOR = new Parcelable.Creator<SearchAllCondition>() {
        @Override
        public SearchAllCondition createFromParcel(Parcel source) {
            return new SearchAllCondition(source);
        }

        @Override
        public SearchAllCondition[] newArray(int size) {
            return new SearchAllCondition[size];
        }
    };
}
