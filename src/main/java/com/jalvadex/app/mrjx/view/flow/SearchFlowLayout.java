/*
 * Shows search-history keywords as tappable tags, most recent first. update and historys keep
 * mListKey and the child views in the same order: update moves or inserts a keyword at the front,
 * and historys replaces the whole list. clearHistorys empties both the list and the views. Tapping
 * a tag turns its text into a SearchItem and passes it to the host context through
 * InvokeImpl.invokeAct by action name. onDestory saves the list as JSON in MMKV under "his_tag"
 * and drops it; later calls rebuild an empty list through initData.
 */
package com.jalvadex.app.mrjx.view.flow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFlowLayout extends FlowLayout {

    /**
     * Keywords, newest first. It stays null until initData runs (the one-argument constructor does
     * not call it), and becomes null again after clearHistorys or onDestory.
     */
    private List<String> mListKey = null;
    /**
     * Cap on stored keywords: when an insert finds 50 entries, the list is cut to the first 48
     * before the new one goes in front, giving 49.
     */
    private final int maxSize = 50;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
    }

    private void initData() {
        if (mListKey == null) {
            mListKey = new ArrayList<>();
        }
    }

    private void initView() {
        removeAllViews();
    }

    /**
     * Puts tag at the front of the history. A new keyword rebuilds every child view. One already
     * present further down is moved by removing both its entry and its view at that index and
     * reinserting them at 0. One already at index 0 changes nothing, and empty or null tags are
     * ignored.
     */
    public void update(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Recreates the list if clearHistorys or onDestory set it to null.
        initData();
        int index = -1;
        if (mListKey.size() > 0) {
            for (int i = 0; i < mListKey.size(); i++) {
                if (TextUtils.equals(tag, mListKey.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            if (mListKey.size() >= maxSize) {
                // subList returns a view over the first 48 items, and that view becomes mListKey.
                mListKey = mListKey.subList(0, maxSize - 2);
            }
            mListKey.add(0, tag);
            // A full rebuild is needed because trimming may have dropped trailing entries whose
            // views would otherwise remain.
            removeAllViews();
            for (int i = 0; i < mListKey.size(); i++) {
                addView(normalView(mListKey.get(i)));
            }
            requestLayout();
        } else if (index != 0) {
            try {
                mListKey.remove(index);
                mListKey.add(0, tag);
                // Relies on child views matching mListKey order, so the view at index is the one
                // for the moved keyword.
                removeViewAt(index);
                addView(normalView(tag), 0);
                requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearHistorys(String sid) {
        if (mListKey != null) {
            mListKey.clear();
            mListKey = null;
        }
        removeAllViews();
    }

    /**
     * Replaces the history with mList and rebuilds the views. A null list is ignored; an empty one
     * keeps the current keywords but still redraws them.
     */
    public void historys(List<String> mList) {
        if (mList == null) {
            return;
        }
        initData();
        if (mList.size() > 0) {
            mListKey.clear();
            mListKey.addAll(mList);
        }
        removeAllViews();
        for (int i = 0; i < mListKey.size(); i++) {
            addView(normalView(mListKey.get(i)));
        }
        requestLayout();
    }

    private View normalView(String tag) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, null);
        TextView tv_tag = v.findViewById(R.id.tv_tags);
        FontManager.mediumFont(tv_tag, tag);
        lp.gravity = Gravity.CENTER_VERTICAL;
        v.setLayoutParams(lp);
        // Each tag carries its keyword in the TextView tag so the shared click handler can read it
        // back.
        tv_tag.setTag(tag);
        tv_tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword goes into the edit text only if SearchConvert produced an item. show
                // returns early on null, but the SEARCH_HISTORY event is reported either way.
                String ktag = (String) v.getTag();
                SearchItem require = SearchConvert.convert(ktag, null, null, null, null);
                if (require != null) {
                    InvokeImpl.invokeAct(getContext(), "setEditText", ktag);
                }
                show(require);
                umengSearchAction(ktag, "SEARCH_HISTORY");
            }
        });
        return v;
    }

    private View foldUpView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_up, null);
        v.setLayoutParams(lp);
        return v;
    }

    private View expandView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_down, null);
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * Starts a result screen for the item through the "startResult" action. For type 3 with a
     * category, the edit text is first replaced by the category name.
     */
    private void show(SearchItem require) {
        if (require == null) {
            return;
        }
        if (require != null && require.categorys != null && require.type == 3) {
            InvokeImpl.invokeAct(getContext(), "setEditText", require.categorys.getName());
        }
        InvokeImpl.invokeAct(getContext(), "startResult", require);
    }

    private void umengSearchAction(String sid, String type) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        InvokeImpl.invokeAct(context, "umengSearchAction", sid, type);
    }

    /**
     * Saves a non-empty history as a JSON array under "his_tag" in the default MMKV store, then
     * clears and nulls the list. A failed save is printed and the list is still cleared.
     */
    public void onDestory() {
        ViewUtils.empty(this);
        if (mListKey != null && mListKey.size() > 0) {
            try {
                MMKV.defaultMMKV().encode("his_tag", new Gson().toJson(mListKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mListKey.clear();
        }
        mListKey = null;
    }
}
