/*
 * Shows search-history keys as tappable tags in an expandable flow layout that is limited to two
 * rows when built from XML. The keys live in mListKey, most recent first, and update, historys and
 * repeateAll each rebuild every child view from that list. A tap on a tag turns its key into a
 * SearchItem, passes it to the host context through InvokeImpl and records an analytics event.
 * onDestory saves the list to MMKV as JSON and drops it, and later calls recreate an empty list
 * through initData.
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

/**
 * @desc 搜索历史流布局
 */
public class JTSearchFlowLayout extends ExpandFlowLayout {

    private List<String> mListKey = null;
    /**
     * Size at which update trims the history before inserting. For example, 50 stored keys are cut
     * to the first 48, and the new key at the front brings the count to 49.
     */
    private final int maxSize = 50;

    /**
     * Unlike the XML constructor, this one sets no row limit and creates no list. update, historys
     * and repeateAll create the list on demand.
     */
    public JTSearchFlowLayout(Context context) {
        super(context);
    }

    public JTSearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
        setMaxRows(2);
    }

    /**
     * Collapsing needs no rebuild here.
     */
    @Override
    protected void clickUp() {
    }

    @Override
    protected View downArror() {
        //展开图标
        return LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_down, null);
    }

    @Override
    protected View upArror() {
        //收起图标
        return LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_up, null);
    }

    @Override
    protected void clickDown() {
        // Expanding re-adds a tag for every stored key.
        repeateAll();
    }

    private void initData() {
        // Lazy creation, because clearHistorys and onDestory set the list back to null.
        if (mListKey == null) {
            mListKey = new ArrayList<>();
        }
    }

    private void initView() {
        removeAllViews();
    }

    public void update(String key) {

        // Null and empty keys are ignored, so no blank tag is ever added.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        initData();

        int pos = -1;
        if (mListKey.size() > 0) {
            for (int i = 0; i < mListKey.size(); i++) {
                String itemKey = mListKey.get(i);
                if (TextUtils.equals(key, itemKey)) {
                    pos = i;
                    break;
                }
            }
        }
        //没有
        if (pos < 0) {
            if (mListKey.size() >= maxSize) {
                // subList keeps the 48 newest keys. The older ones are dropped before the new key
                // is inserted at index 0.
                mListKey = mListKey.subList(0, maxSize - 2);
            }
            mListKey.add(0, key);
        } else {
            // The key is already the newest entry, so both the order and the views stay as they
            // are and no rebuild happens.
            if (pos == 0) {
                return;
            }
            // A repeated key moves to the front instead of being duplicated. For example, with
            // keys [a, b, c], update("c") gives [c, a, b].
            mListKey.remove(pos);
            mListKey.add(0, key);
        }

        try {
            // Every child is rebuilt so the view order matches the list order.
            removeAllViews();
            for (int i = 0; i < mListKey.size(); i++) {
                addView(normalView(mListKey.get(i)));
            }
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearHistorys(String teamKey) {

        // The list is nulled and not only cleared. The next update or historys call creates a new
        // one through initData.
        if (mListKey != null) {
            mListKey.clear();
            mListKey = null;
        }

        removeAllViews();
    }

    /**
     * 展开
     */
    private void repeateAll() {
        initData();

        removeAllViews();
        for (int i = 0; i < mListKey.size(); i++) {
            addView(normalView(mListKey.get(i)));
        }
    }

    /**
     * 设置数据源 历史搜索词
     */
    public void historys(List<String> list) {

        if (list == null) {
            return;
        }

        initData();
        // An empty list leaves the current keys in place and only redraws them. A null list
        // returns before anything changes.
        if (list.size() > 0) {
            mListKey.clear();
            mListKey.addAll(list);
        }

        removeAllViews();
        for (int i = 0; i < mListKey.size(); i++) {
            addView(normalView(mListKey.get(i)));
        }
        requestLayout();
    }

    private View normalView(String key) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, null);
        TextView tv = inflate.findViewById(R.id.tv_tags);
        FontManager.mediumFont(tv, key);
        params.gravity = Gravity.CENTER_VERTICAL;
        inflate.setLayoutParams(params);
        // The key is stored as the tag so the shared click logic can read it back from the clicked
        // view.
        tv.setTag(key);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = (String) v.getTag();
                SearchItem item = SearchConvert.convert(key, null, null, null, null);
                if (item != null) {
                    // The search box text is set only when the key converts to a non-null item.
                    // show returns early on null anyway.
                    InvokeImpl.invokeAct(getContext(), "setEditText", key);
                }
                show(item);
                umengSearchAction(key, "SEARCH_HISTORY");
            }
        });
        return inflate;
    }

    private View foldUpView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_up, null);
        inflate.setLayoutParams(params);
        return inflate;
    }

    private View expandView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.v_item_fold_down, null);
        inflate.setLayoutParams(params);
        return inflate;
    }

    private void show(SearchItem searchItem) {
        if (searchItem == null) {
            return;
        }
        if (searchItem != null && searchItem.categorys != null) {
            // For type 3 items that have categorys, the edit text is replaced with the category
            // name before the result screen is started.
            if (searchItem.type == 3) {
                InvokeImpl.invokeAct(getContext(), "setEditText", searchItem.categorys.getName());
            }
        }
        InvokeImpl.invokeAct(getContext(), "startResult", searchItem);
    }

    // 友盟统计
    private void umengSearchAction(String key, String type) {

        Context context = getContext();
        if (context == null) {
            return;
        }
        InvokeImpl.invokeAct(context, "umengSearchAction", key, type);
    }

    public void onDestory() {
        ViewUtils.empty(this);

        // The list is saved under "his_tag" only when it holds keys. An empty or null list writes
        // nothing, so an earlier saved value stays.
        if (mListKey != null && mListKey.size() > 0) {
            try {
                MMKV.defaultMMKV().encode("his_tag", new Gson().toJson(mListKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mListKey.clear();
        }
        // The view must not be updated after this point without going through initData again.
        mListKey = null;
    }

}
