/*
 * Click callback that hands the selected SearchItem to its implementer.
 */
package com.jalvadex.app.mrjx.callback.search;

import com.jalvadex.app.mrjx.bean.svo.SearchItem;

public interface IClickSearchItemListener {
    void clickItem(SearchItem item);
}
