/*
 * Shows keyword suggestions in a bouncing list and turns a tapped suggestion into a search. The
 * owner calls keywords with the current input. Empty or repeated input hides the view; otherwise
 * the input fills SearchKeywordAdapter. Item clicks pass the chosen text to the hosting context
 * through InvokeImpl under the names setEditText and startResult. onDestory releases the
 * over-scroll decorator set up at construction.
 */
package com.jalvadex.app.mrjx.view.search.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.overscroll.VerticalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverViewDecorAdapter;
import com.jalvadex.app.mrjx.ui.search.adapter.SearchKeywordAdapter;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

import java.util.List;

public class SearchKeywordView extends FrameLayout implements View.OnClickListener {
    private ListView lv_keywords;
    private SearchKeywordAdapter mAdapter;
    /**
     * Keywords string last shown. It is never cleared, so calling keywords again with the same
     * string hides the list instead of showing it again.
     */
    private String mLastKey;
    private IOverScrollDecor mScrollDecor;

    public SearchKeywordView(Context context) {
        this(context, null);
    }

    public SearchKeywordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_keyword, this, true);
        lv_keywords = findViewById(R.id.lv_keywords);
        initScroll();
    }

    private void initScroll() {
        if (mScrollDecor == null) {
            // The helper's decorator is detached at once and replaced by a vertical bounce
            // decorator over the list. Only the replacement is kept, and that is the one onDestory
            // detaches.
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(lv_keywords);
            mScrollDecor.detach();
            VerticalOverScrollBounceEffectDecorator dec = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(lv_keywords));
            mScrollDecor = dec;
        }
        lv_keywords.scrollTo(0, 0);
    }

    public void keywords(String key, String keywords,List<String> temp) {
        if (TextUtils.isEmpty(key)||TextUtils.isEmpty(keywords)){
            ViewUtils.visibleStatus(this, View.GONE);
            return;
        }

        if (temp == null||temp.isEmpty()) {
            ViewUtils.visibleStatus(this, View.GONE);
            return;
        }
        // Example: keywords("a", "ab", list) shows the list and stores "ab". A second call with
        // "ab" lands here and hides it, while "abc" would refresh it.
        if (TextUtils.equals(mLastKey,keywords)){
            ViewUtils.visibleStatus(this, View.GONE);
            return;
        }
        mLastKey=keywords;
        ViewUtils.visibleStatus(this, View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new SearchKeywordAdapter(getContext());

        }
        // The adapter and click listener are wired only on the first call that gets this far;
        // later calls just refresh the data.
        if (lv_keywords.getAdapter() == null) {
            lv_keywords.setAdapter(mAdapter);
            lv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mAdapter != null) {
                        String item = mAdapter.getData(position);
                        InvokeImpl.invokeAct(getContext(), "setEditText", item);
                        // The tapped text becomes a SearchItem with every other field null before
                        // startResult is invoked. The list is then hidden whether or not the
                        // adapter existed.
                        SearchItem search = SearchConvert.convert(item, null, null, null, null);
                        InvokeImpl.invokeAct(getContext(),"startResult",search);
                    }
                    ViewUtils.visibleStatus(SearchKeywordView.this, View.GONE);
                }
            });
        }
        mAdapter.refresh(keywords,temp);
    }

    @Override
    public void onClick(View v) {

    }

    public void onDestory() {
        if (mScrollDecor!=null){
            mScrollDecor.detach();
            mScrollDecor=null;
        }
    }
}
