/*
 * Shows keyword suggestions under the topic search box, and hides itself whenever there is nothing
 * new to show. keywords() is the entry point: it checks its inputs, remembers the last key it
 * rendered, creates the adapter on first use and hands the rows to it. Tapping a row passes the
 * chosen TagKeyword to the host through the "insertAndCheckTopic" invoke and then hides the list.
 * The overscroll decorator is set up when the view is inflated and is released by onDestory().
 */
package com.jalvadex.app.mrjx.view.choosetopic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.overscroll.VerticalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverViewDecorAdapter;
import com.jalvadex.app.mrjx.ui.topic.adapter.ChooseTopicKeywordAdapter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

public class ChooseTopicKeywordView extends FrameLayout implements View.OnClickListener {
    private ListView lv_keywords;
    private IOverScrollDecor mScrollDecor;

    private ChooseTopicKeywordAdapter mAdapter;

    /**
     * Holds the lastKey of the most recent successful render; it is compared before anything is
     * shown, so a repeated key hides the view instead of refreshing it.
     */
    private String mLastKey;//上次搜索的关键词

    public ChooseTopicKeywordView(@NonNull Context context) {
        this(context, null);
    }

    public ChooseTopicKeywordView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseTopicKeywordView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_keyword, this, true);
        lv_keywords = findViewById(R.id.lv_keywords);
        initScroll();
    }

    private void initScroll(){
        if(mScrollDecor==null){
            // The helper's decorator is detached at once and replaced by a vertical bounce
            // decorator over the same list; the null check keeps this from running on a second
            // call.
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(lv_keywords);
            mScrollDecor.detach();
            mScrollDecor = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(lv_keywords));
        }
        lv_keywords.scrollTo(0,0);
    }


    public void keywords(String keyWord,String lastKey, BaseRespose<List<TagKeyword>> baseRespose){
        // An empty keyword or lastKey, or empty response data, only hides the view; the adapter is
        // not refreshed, so it keeps its previous rows.
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(lastKey)) {
            ViewUtils.visibleStatus(this,View.GONE);
            return;
        }
        if (baseRespose ==null||baseRespose.data ==null||baseRespose.data.isEmpty()) {
            ViewUtils.visibleStatus(this,View.GONE);
            return;
        }
        // Example: two calls in a row with lastKey "abc" show the list on the first call and hide
        // it on the second, because mLastKey is only set once all the checks have passed.
        if (TextUtils.equals(mLastKey,lastKey)) {
            ViewUtils.visibleStatus(this,View.GONE);
            return;
        }
        mLastKey = lastKey;
        ViewUtils.visibleStatus(this,View.VISIBLE);

        if(mAdapter==null){
            mAdapter= new ChooseTopicKeywordAdapter(getContext());
        }
        // The adapter and the item click listener are attached only on the first render; later
        // calls just refresh the same adapter.
        if(lv_keywords.getAdapter()==null){
            lv_keywords.setAdapter(mAdapter);
            lv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(mAdapter!=null){
                        TagKeyword tagKeyword=mAdapter.getData(position);
                        InvokeImpl.invokeAct(getContext(),"insertAndCheckTopic",tagKeyword);
                    }
                    ViewUtils.visibleStatus(ChooseTopicKeywordView.this,View.GONE);
                }
            });
        }
        mAdapter.refresh(lastKey,baseRespose.data);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Only the scroll decorator is released; the adapter and the click listener stay attached to
     * the list.
     */
    public void onDestory() {
        if(mScrollDecor!=null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
    }
}
